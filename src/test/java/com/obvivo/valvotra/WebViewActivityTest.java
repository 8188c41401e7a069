/*
 * Robolectric tests of WebViewActivity in which the shadow WebView loads nothing: the tests read
 * the URL and extra headers the activity passed to the web view, and call its WebViewClient and
 * WebChromeClient by hand. loaded() stands in for the engine finishing a page, and follow() for a
 * link tapped in the page, so the activity's callbacks run in the order a real load would trigger
 * them. Each intent is built through WebViewActivity.Companion setters for URL, title, auth, type,
 * id and headers. The cases cover auth and integration headers, the three ways a survey may be
 * left, call-report titles and links that leave the app, a meme handed through the JavaScript
 * bridge into bulletin compose, and the file chooser with and without permissions.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.Header;
import com.obvivo.valvotra.compose.ComposeBulletin;
import com.obvivo.valvotra.compose.domain.model.BulletinModel;
import com.obvivo.valvotra.dockdrawer.view.DrawerDocs;
import com.obvivo.valvotra.stub.server.StubServer;
import gun0912.tedbottompicker.TedBottomPicker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        ServerStandIn.signIn(server, "alice");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An integration page opens with the session's auth header and the integration's own headers. */
    @Test
    public void opensTheUrlWithTheAuthAndIntegrationHeaders() {
        // The webview_title query parameter is part of the URL the page is opened with; this test
        // checks only that the URL is loaded unchanged.
        String url = server.baseUrl() + "integrations/1?webview_title=Orders";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        WebViewActivity.Companion.setUrl(intent, url);
        WebViewActivity.Companion.setTitle(intent, "Integration");
        WebViewActivity.Companion.setNeedsAuth(intent, true);
        ArrayList<Header> headers = new ArrayList<>();
        headers.add(new Header("X-Store", "12"));
        // Each Header given to the intent should become one extra HTTP header on the load.
        WebViewActivity.Companion.setHeaders(intent, headers);

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        // The URL must reach the web view exactly as given, query string included.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        Map<String, String> sent = shadowOf(webView).getLastAdditionalHttpHeaders();
        assertEquals("Token " + server.token("alice"), sent.get("Authorization"));
        assertEquals("12", sent.get("X-Store"));
        // A size of 2 proves that only Authorization and X-Store are sent, with nothing added
        // besides them.
        assertEquals(2, sent.size());
    }

    /**
     * A survey page says how it may be left: PREVENT ignores back, WARN asks first, and
     * IMMEDIATE closes the survey as completed once its page has loaded.
     */
    @Test
    public void aSurveyIsLeftAsItsPageSays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // The close type is given here in lower case as "prevent" and later in upper case, so the
        // activity is expected to match it regardless of case.
        WebViewActivity.Companion.setUrl(intent, server.baseUrl() + "surveys/1?webview_close_type=prevent");
        WebViewActivity.Companion.setNeedsAuth(intent, true);
        WebViewActivity.Companion.setTitle(intent, "Survey");
        WebViewActivity.Companion.setType(intent, WebViewActivity.TYPE_SURVEY);
        WebViewActivity.Companion.setId(intent, 1);
        WebViewActivity survey = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = survey.findViewById(R.id.webView);

        // With PREVENT in force, the action bar must show no up arrow, and back must leave the
        // activity open.
        loaded(page);
        assertFalse(upShown(survey));
        survey.onBackPressed();
        assertFalse(survey.isFinishing());

        follow(page, server.baseUrl() + "surveys/1/2?webview_close_type=WARN");
        survey.onBackPressed();
        // The cast is to the framework AlertDialog, so the warning is expected to be of that class
        // and not the AppCompat one.
        android.app.AlertDialog warning = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // Pressing the dialog's positive button must leave the survey open.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(survey.isFinishing());

        follow(page, server.baseUrl() + "surveys/1/done?webview_close_type=IMMEDIATE");
        // follow() has already run loaded() for the IMMEDIATE page, so the activity must have
        // finished and set its result by the time it returns.
        assertTrue(survey.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(survey).getResultCode());
        // The result intent has to carry COMPLETED_SURVEY as true; the default of false makes a
        // missing extra fail.
        assertTrue(shadowOf(survey).getResultIntent().getBooleanExtra(WebViewActivity.COMPLETED_SURVEY, false));
    }

    /**
     * A call report, opened as a shift's link opens it, has no "up" and takes the page's title;
     * back steps back within the page first; links to documents and mail leave the web view.
     */
    @Test
    public void aCallReportHasNoUpAndTakesThePagesTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // The encoded title "Store%2012%20visit" is expected to show decoded as "Store 12 visit"
        // once the page has loaded.
        WebViewActivity.Companion.setUrl(intent, server.baseUrl() + "call-report?shift=shift-alice-1&webview_title=Store%2012%20visit");
        WebViewActivity.Companion.setTitle(intent, "Call report");
        WebViewActivity.Companion.setType(intent, WebViewActivity.TYPE_CALL_REPORT);
        WebViewActivity.Companion.setNeedsAuth(intent, true);
        WebViewActivity report = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = report.findViewById(R.id.webView);
        // Before any page has loaded, the title comes from the intent.
        assertEquals("Call report", report.getSupportActionBar().getTitle().toString());

        loaded(page);
        assertEquals("Store 12 visit", report.getSupportActionBar().getTitle().toString());
        assertFalse(upShown(report));

        String pdf = server.baseUrl() + "files/seed-handbook/Handbook.PDF";
        // The ".PDF" extension is in capitals, so document links are expected to be recognised
        // whatever their case; returning true keeps the link out of the web view, and an
        // ACTION_VIEW intent carries it instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, pdf));
        Intent view = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(pdf, view.getDataString());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:ops@demo.example"));
        // A mail link is expected to leave through ACTION_SENDTO.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(report).getNextStartedActivity().getAction());

        shadowOf(page).setCanGoBack(true);
        report.onBackPressed();
        // While the page can go back, back must call goBack exactly once and keep the activity
        // open; once it cannot, back finishes the activity.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(report.isFinishing());
        shadowOf(page).setCanGoBack(false);
        report.onBackPressed();
        assertTrue(report.isFinishing());
    }

    /**
     * The meme page hands its image back through the JavaScript bridge; compose downloads it and
     * uploads it again as the bulletin's attachment.
     */
    @Test
    public void aMemeFromThePageBecomesTheBulletinsAttachment() throws Exception {
        JsonObject meme = DrawerDocs.upload(server, "alice", "image", "png", DrawerDocs.png());
        // The name "/meme.png" is appended to the uploaded file's full URL to form the image
        // address the page hands back.
        String memeUrl = meme.get("file_full_url").getAsString() + "/meme.png";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComposeBulletin compose = Robolectric.buildActivity(ComposeBulletin.class,
                new Intent(RuntimeEnvironment.getApplication(), ComposeBulletin.class)).setup().get();
        ((EditText) compose.findViewById(com.marketsource.repfirst.R.id.bulletinTitle)).setText("Friday fun");
        ((EditText) compose.findViewById(R.id.bulletinText)).setText("Our meme of the week.");
        // Both a null check and an enabled check are made, since the next button may not be in the
        // layout yet.
        ServerStandIn.waitFor(() -> compose.findViewById(R.id.next) != null && compose.findViewById(R.id.next).isEnabled());
        compose.findViewById(R.id.attach).performClick();
        // The picker's "Meme" tile shows only once its fragment has a view; memeTile returns null
        // until then.
        ServerStandIn.waitFor(() -> memeTile(compose) != null);
        memeTile(compose).performClick();

        // Robolectric records started activities without creating them, so the meme page is built
        // by hand from the intent compose started.
        Intent toMeme = ServerStandIn.nextStartedActivity(compose);
        WebViewActivity memePage = Robolectric.buildActivity(WebViewActivity.class, toMeme).setup().get();
        WebView page = memePage.findViewById(R.id.webView);
        // The meme page opened from compose must also send the session's token.
        assertEquals("Token " + server.token("alice"), shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));
        ((WebViewActivity.myJsInterface) shadowOf(page).getJavascriptInterface("appInterface")).postMessage(memeUrl);
        assertTrue(memePage.isFinishing());

        // Hands the meme page's result code and intent back to compose, keyed by the same intent,
        // as the platform would on return.
        shadowOf(compose).receiveResult(toMeme, shadowOf(memePage).getResultCode(), shadowOf(memePage).getResultIntent());
        View next = compose.findViewById(R.id.next);
        View progress = compose.findViewById(com.marketsource.repfirst.R.id.progressbar);
        // Compose is ready when next is enabled again and its progress bar is gone, which is when
        // the download and upload have ended.
        ServerStandIn.waitFor(() -> next.isEnabled() && progress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, compose.findViewById(R.id.previewGroup).getVisibility());
        next.performClick();
        BulletinModel bulletin = ServerStandIn.nextStartedActivity(compose).getParcelableExtra(ComposeBulletin.EXTRA_BULLETIN);
        Attachment uploaded = bulletin.getAttachments();
        assertEquals("image", uploaded.getFileType());
        // A uid different from the original upload shows that the attachment was uploaded again as
        // a new file and not merely linked.
        assertNotEquals(meme.get("uid").getAsString(), uploaded.getUid());
        assertTrue(DrawerDocs.fetch(uploaded.getFileFullUrl()).length > 0);
    }

    /**
     * The page's file chooser without the camera and storage permissions is answered with no
     * files; asked again once they are granted, it opens the image picker.
     */
    @Test
    public void aRefusedFileChooserIsAnsweredAndCanBeAskedAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        WebViewActivity.Companion.setUrl(intent, server.baseUrl() + "integrations/1?webview_title=Orders");
        WebViewActivity.Companion.setTitle(intent, "Integration");
        WebViewActivity.Companion.setNeedsAuth(intent, true);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.webView);
        // FileChooserParams is abstract, so an anonymous subclass asks to open a single image with
        // capture off; createIntent returns null, so the activity cannot rely on it to build its
        // picker.
        WebChromeClient.FileChooserParams pickImage = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        // Collects every value the page's callback receives, in order.
        List<Uri[]> answers = new ArrayList<>();

        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, pickImage));
        // Without the permissions, the chooser must still answer the page exactly once, with null
        // meaning no files, and start nothing; returning true says that the request was handled.
        assertEquals(Collections.singletonList(null), answers);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only camera and storage are granted here, without RECORD_AUDIO, which is enough for the
        // second request to open a chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, pickImage));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The engine has loaded the page it was last asked for. */
    private static void loaded(WebView page) {
        // Uses the last loaded URL so the callbacks get the same address the activity asked for.
        String url = shadowOf(page).getLastLoadedUrl();
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
    }

    /** The engine follows a link in the page: the app's client loads it in the web view. */
    private static void follow(WebView page, String url) {
        // Returning true and then showing the URL as the last one loaded means the client loaded
        // the link itself, in the same web view.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        loaded(page);
    }

    private static boolean upShown(WebViewActivity activity) {
        // Tests the DISPLAY_HOME_AS_UP bit of the action bar's display options.
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /** The meme tile of the attachment picker compose shows. */
    private static View memeTile(ComposeBulletin compose) {
        // Searches the fragments in the compose activity's support fragment manager for a
        // TedBottomPicker whose view exists; null until the picker is showing.
        for (Fragment fragment : compose.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TedBottomPicker && fragment.getView() != null) {
                return find(fragment.getView(), "Meme");
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * contentEquals compares the text with any CharSequence type, styled text included.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
