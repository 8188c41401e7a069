/*
 * Robolectric tests of the sign-in routes against the stub server: company search, phone number
 * with a typed or SMS-retrieved code, username and password, and company OAuth with its refresh
 * token. Each test opens a screen with open(), acts on its views, then waits with next() for the
 * activity it starts and checks its class. That intent usually feeds the next open(). Results are
 * judged by the started activity, by the app's session component, and by the user JSON kept in the
 * app's preferences. Each test gets its own server from setUp and tearDown.
 */
package com.obvivo.valvotra.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.onboarding.v2.activity.ApprovedActivity;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.login.PurgatoryActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private StubServer server;
    private ValvotraApp app;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        app = (ValvotraApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through creation to a resumed, visible state before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another one and returns that intent. */
    private static Intent next(Activity activity, Class<?> expected) throws Exception {
        // Passing null for expected skips the class check, as for the browser intent, which names
        // no component.
        Intent intent = ServerStandIn.nextStartedActivity(activity);
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** The user the app keeps for its session. */
    private String storedUser() {
        // Gives "" when no user is stored, so the contains checks fail instead of throwing.
        return app.getSharedPreferences("ValvotraApp", Context.MODE_PRIVATE).getString("user", "");
    }

    /** The demo company (phone sign-in) as AuthActivity resolves it from its id. */
    private Intent phoneLoginOfDemoCompany() throws Exception {
        // Company id 1 resolves to phone sign-in, so AuthActivity goes straight to
        // PhoneLoginActivity.
        AuthActivity auth = open(AuthActivity.class,
                new Intent(app, AuthActivity.class).putExtra("companyId", 1));
        return next(auth, PhoneLoginActivity.class);
    }

    @Test
    public void searchedCompanyTapOpensAuthActivity() throws Exception {
        CompanySelectTableActivity select = open(CompanySelectTableActivity.class,
                new Intent(app, CompanySelectTableActivity.class));
        RecyclerView list = select.findViewById(R.id.companyList);
        // Two companies are listed before any search, and "Acme" narrows the list to one.
        ServerStandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);

        ((EditText) select.findViewById(R.id.companySearch)).setText("Acme");
        ServerStandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list needs an exact layout before it has a child to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();

        Intent auth = next(select, AuthActivity.class);
        // The default of 0 makes a missing extra fail the check, as does any id other than 2.
        assertEquals(2, auth.getIntExtra("companyId", 0));
    }

    /**
     * Signs in by phone at the demo company and returns the code screen once the code is typed,
     * or, with bySms, once the SMS retriever delivered the text the server sent.
     */
    private PhoneCodeActivity signInByPhone(String typed, String phone, boolean bySms) throws Exception {
        // typed is what the user enters, in any format; phone is the bare digits under which the
        // server keeps the code and the SMS.
        PhoneLoginActivity login = open(PhoneLoginActivity.class, phoneLoginOfDemoCompany());
        ((EditText) login.findViewById(R.id.phoneEditText)).setText(typed);
        View send = login.findViewById(R.id.sendButton);
        // The send button only becomes visible for a number the screen accepts.
        ServerStandIn.waitFor(() -> send.getVisibility() == View.VISIBLE);
        send.performClick();
        Intent codeIntent = next(login, PhoneCodeActivity.class);

        // The server's record of the code; a null means no code was sent for that number.
        String code = server.smsCode(phone);
        assertNotNull(code);
        // The code screen is opened before the broadcast below, so the screen exists when the SMS
        // arrives.
        PhoneCodeActivity codeScreen = open(PhoneCodeActivity.class, codeIntent);
        if (bySms) {
            JsonObject sms;
            // Fetches the text the server sent from the stub/sms endpoint by plain HTTP, outside
            // the app.
            try (Reader body = new InputStreamReader(
                    new URL(server.baseUrl() + "stub/sms?phone=" + phone).openStream(), StandardCharsets.UTF_8)) {
                sms = JsonParser.parseReader(body).getAsJsonObject();
            }
            // Mimics the SMS Retriever's result: a SUCCESS status and the message text, carried as
            // the extras that Play services uses.
            app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                    .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms.get("text").getAsString()));
        } else {
            ((EditText) codeScreen.findViewById(R.id.codeText)).setText(code);
        }
        return codeScreen;
    }

    @Test
    public void aPhoneNumberCanBeSentOnlyWithTenDigitsLessTheCountryCode() throws Exception {
        PhoneLoginActivity login = open(PhoneLoginActivity.class, phoneLoginOfDemoCompany());
        EditText phone = login.findViewById(R.id.phoneEditText);
        View send = login.findViewById(R.id.sendButton);
        // Ten digits show the button. "1 555 010 000" is a country code 1 plus only nine digits,
        // so the button is hidden again.
        phone.setText("555 010 0002");
        ServerStandIn.waitFor(() -> send.getVisibility() == View.VISIBLE);
        phone.setText("1 555 010 000");
        ServerStandIn.waitFor(() -> send.getVisibility() == View.INVISIBLE);

        // The keyboard's action key sends the number as the button does.
        phone.setText("555 010 0002");
        ServerStandIn.waitFor(() -> send.getVisibility() == View.VISIBLE);
        pressKeyboardAction(phone);
        next(login, PhoneCodeActivity.class);
    }

    /** The action key that the keyboard shows for the field (as its input connection reports it). */
    private static void pressKeyboardAction(EditText field) {
        // The mask keeps only the action bits of the field's options. For example, IME_ACTION_DONE
        // with IME_FLAG_NO_EXTRACT_UI leaves 6, the done action, which is passed on as if that key
        // were pressed.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    @Test
    public void phoneNumberAndSmsCodeSignInOpenTheMainScreen() throws Exception {
        // A number typed with brackets and a dash still reaches the server as the ten bare digits.
        next(signInByPhone("(555) 010-0002", "5550100002", false), ValvotraMainActivity.class);
        assertNotNull(app.getSessionComponent());
        assertTrue(storedUser().contains("\"bob\""));
    }

    @Test
    public void userNotOnboardedGoesToTheOnboardingChat() throws Exception {
        // A leading country code 1 is accepted and dropped before the number is sent.
        Intent onboarding = next(signInByPhone("1 555 010 0005", "5550100005", false), OnboardConversationActivity.class);
        assertNotNull(onboarding.getParcelableExtra("channel"));
        assertTrue(onboarding.getBooleanExtra("modal", false));
    }

    @Test
    public void userNotVerifiedSignedInBySmsWaitsInPurgatoryUntilApprovedThenEntersTheMainScreen() throws Exception {
        // This sign-in takes the code from the SMS broadcast instead of typing it.
        next(signInByPhone("555-010-0004", "5550100004", true), PurgatoryActivity.class);
        // The controller is kept so the screen can be destroyed after the approval below.
        ActivityController<PurgatoryActivity> screen =
                Robolectric.buildActivity(PurgatoryActivity.class, new Intent(app, PurgatoryActivity.class)).setup();
        PurgatoryActivity purgatory = screen.get();

        // Approves the pending request of user id 4 on the server; the retry button then makes the
        // waiting screen check again.
        approvePendingRequestOf(4);
        purgatory.findViewById(R.id.retry).performClick();
        ApprovedActivity approved = open(ApprovedActivity.class, next(purgatory, ApprovedActivity.class));
        // Its timed check would go on in the tests after this one.
        screen.pause().stop().destroy();

        approved.findViewById(R.id.nextButton).performClick();
        next(approved, ValvotraMainActivity.class);
    }

    /** The manager alice approves the user's pending role request, which verifies the user. */
    private void approvePendingRequestOf(int userId) {
        JsonArray pending = JsonParser.parseString(
                ServerStandIn.call(server, "alice", "GET", "api/userroles/pending", null, null)).getAsJsonArray();
        for (JsonElement request : pending) {
            JsonObject r = request.getAsJsonObject();
            JsonElement user = r.get("user");
            // The request's user field may be a nested object or a bare id, and both forms are
            // read.
            int id = user.isJsonObject() ? user.getAsJsonObject().get("id").getAsInt() : user.getAsInt();
            if (id == userId) {
                ServerStandIn.call(server, "alice", "POST", "api/userroles/" + r.get("id").getAsInt() + "/approve",
                        "application/x-www-form-urlencoded", "approve=true");
                return;
            }
        }
        throw new AssertionError("no pending request of user " + userId);
    }

    @Test
    public void companySingleSignOnOpensTheMainScreenAndItsRefreshWorks() throws Exception {
        AuthActivity auth = open(AuthActivity.class, new Intent(app, AuthActivity.class).putExtra("companyId", 2));
        // Company id 2 offers more than one sign-in, so AuthActivity routes to MultiLoginActivity.
        MultiLoginActivity multi = open(MultiLoginActivity.class, next(auth, MultiLoginActivity.class));
        // The company's own sign-in is the OAuth button; the other is phone login.
        assertEquals("Sign in with Acme", ((TextView) multi.findViewById(R.id.repText)).getText().toString());
        assertEquals("Sign in with phone", ((TextView) multi.findViewById(R.id.clientText)).getText().toString());
        multi.findViewById(R.id.repLogin).performClick();
        // The OAuth button opens a browser view intent, which has no component to check.
        Intent browser = next(multi, null);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        // The browser's part: the identity provider answers the authorize URL with the redirect.
        HttpURLConnection authorize = (HttpURLConnection) new URL(browser.getData().toString()).openConnection();
        // Redirects are not followed, so that the 302 and its Location header can be read. That
        // header is handed back to AuthActivity as a view intent.
        authorize.setInstanceFollowRedirects(false);
        assertEquals(302, authorize.getResponseCode());
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(authorize.getHeaderField("Location")));

        next(open(AuthActivity.class, redirect), ValvotraMainActivity.class);
        assertTrue(storedUser().contains("\"frank\""));
        // Holds the company id and refresh token kept after the OAuth sign-in; reopening
        // AuthActivity with them signs in again.
        Pair<Integer, String> refresh = app.getOauthRefresh();
        assertEquals(Integer.valueOf(2), refresh.first);

        next(open(AuthActivity.class, new Intent(app, AuthActivity.class)
                .putExtra("companyId", refresh.first).putExtra("token", refresh.second)), ValvotraMainActivity.class);
    }

    @Test
    public void failedOauthRefreshReturnsToLaunch() throws Exception {
        // A token the server does not know sends the user back to LaunchActivity.
        next(open(AuthActivity.class, new Intent(app, AuthActivity.class)
                .putExtra("companyId", 2).putExtra("token", "unknown-refresh")), LaunchActivity.class);
    }

    @Test
    public void userNameAndPasswordSignInRefusesAWrongPassword() throws Exception {
        PhoneLoginActivity phone = open(PhoneLoginActivity.class, phoneLoginOfDemoCompany());
        phone.findViewById(R.id.usernameButton).performClick();
        LoginUsernameActivity username = open(LoginUsernameActivity.class, next(phone, LoginUsernameActivity.class));
        EditText usernameText = username.findViewById(R.id.usernameText);
        usernameText.setText("bob");
        pressKeyboardAction(usernameText);
        LoginPasswordActivity password = open(LoginPasswordActivity.class, next(username, LoginPasswordActivity.class));

        EditText passwordText = password.findViewById(R.id.passwordText);
        passwordText.setText("not-bobs");
        password.findViewById(R.id.loginButton).performClick();
        View error = password.findViewById(R.id.errorText);
        ServerStandIn.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // A wrong password starts no activity and creates no session.
        assertNull(shadowOf(password).peekNextStartedActivity());
        assertNull(app.getSessionComponent());

        passwordText.setText("bob-pass");
        // The second attempt uses the keyboard's action key, which must sign in as the button
        // does.
        pressKeyboardAction(passwordText);
        next(password, ValvotraMainActivity.class);
        assertNotNull(app.getSessionComponent());
        assertTrue(storedUser().contains("\"bob\""));
    }
}
