/*
 * Drives the bulletin detail screen, and the screens it hands off to, against a stub server that
 * setUp starts and tearDown stops for each test. Data is created or changed by direct HTTP calls
 * made as one account through ServerStandIn.call, while signIn sets the account the app itself
 * uses. Each next screen is built from the intent the previous one started, so the hand-offs are
 * checked along with the display. Checks on loaded content go through ServerStandIn.waitFor with a
 * condition instead of reading once. The private helpers open a bulletin as a feed passes it, open
 * the author's settings sheet, confirm the latest alert and read bulletins back from the server.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.daprlabs.cardstack.SwipeDeck;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.compose.ComposeBulletin;
import com.obvivo.valvotra.compose.ComposeFinalize;
import com.obvivo.valvotra.compose.domain.model.BulletinModel;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BulletinDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMessageTabShowsTheBulletinAsTheServerHoldsItAndOpensItsAttachment() throws Exception {
        // Registers a 3-byte JPEG as the author; the reply carries the attachment's uid and a
        // signed upload URL.
        JsonObject attachment = JsonParser.parseString(ServerStandIn.call(server, "alice", "POST", "api/attachments",
                "application/x-www-form-urlencoded", "file_size=3&file_type=image&file_subtype=jpeg&width=1&height=1"))
                .getAsJsonObject();
        // The signed URL is absolute while call takes a path, so the base URL's length is cut off
        // the front. The body "jpg" is 3 bytes, matching file_size=3.
        ServerStandIn.call(server, "alice", "PUT",
                attachment.get("signed_upload_url").getAsString().substring(server.baseUrl().length()), "image/jpeg", "jpg");
        // Sends the bulletin to team 1 with the uploaded attachment and keeps the id the server
        // assigns.
        int id = JsonParser.parseString(ServerStandIn.call(server, "alice", "POST", "api/bulletins", "application/json",
                "{\"title\":\"Planogram\",\"body\":\"See the photo.\",\"teams\":[1],\"attachments\":[\""
                + attachment.get("uid").getAsString() + "\"]}")).getAsJsonObject().get("id").getAsInt();

        // From here the app runs as the recipient, and the feed check below expects the new
        // bulletin there.
        ServerStandIn.signIn(server, "bob");
        ValvotraMainActivity main = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        SwipeDeck deck = main.findViewById(R.id.swipeDeck);
        // The deck's last child is read as the top card, so this waits until the new bulletin is
        // on top.
        ServerStandIn.waitFor(() -> deck.getChildCount() > 0 && "Planogram".equals(((TextView) deck.getChildAt(
                deck.getChildCount() - 1).findViewById(R.id.bulletinTitle)).getText().toString()));
        // The author corrects the title after Bob's feed was loaded; the detail fetches the bulletin anew.
        ServerStandIn.call(server, "alice", "PATCH", "api/bulletins/" + id, "application/json", "{\"title\":\"New planogram\"}");
        deck.getChildAt(deck.getChildCount() - 1).performClick();
        // The intent the card click started is reused below, so the detail gets exactly what the
        // feed passed.
        Intent toDetail = shadowOf(main).getNextStartedActivity();

        BulletinDetailActivity detail = Robolectric.buildActivity(BulletinDetailActivity.class, toDetail).setup().get();
        TextView title = detail.findViewById(R.id.bulletinTitle);
        ServerStandIn.waitFor(() -> "New planogram".equals(title.getText().toString()));
        // An image attachment shows a thumbnail, and tapping it opens the viewer with that
        // attachment's uid.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivThumbnail).getVisibility());
        detail.findViewById(R.id.ivThumbnail).performClick();
        Intent toViewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(AttachmentViewActivity.class.getName(), toViewer.getComponent().getClassName());
        assertEquals(attachment.get("uid").getAsString(), ((Attachment) toViewer.getParcelableExtra("attachment")).getUid());

        // Acknowledging closes the screen with RESULT_OK, and the server then reports that the
        // bulletin no longer needs a response from the recipient.
        detail.findViewById(R.id.got_it).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        ServerStandIn.waitFor(() -> !bulletin(id, "bob").get("needs_response").getAsBoolean());

        // Answered, the detail shows when, on the button that can no longer be tapped.
        TextView completed = open(bulletin(id, "bob")).findViewById(R.id.got_it);
        // The detail is reopened from the server's current JSON rather than the feed intent used
        // above, and its button should read "Completed …" while disabled.
        ServerStandIn.waitFor(() -> completed.getText().toString().startsWith("Completed "));
        assertEquals(View.VISIBLE, completed.getVisibility());
        assertFalse(completed.isEnabled());

        // A PDF, no image, shows as well and opens in the viewer.
        JsonObject pdf = JsonParser.parseString(ServerStandIn.call(server, "alice", "POST", "api/attachments",
                "application/x-www-form-urlencoded", "file_size=4&file_type=application&file_subtype=pdf")).getAsJsonObject();
        // Uploads the body "%PDF", 4 bytes to match file_size=4, to the signed path; the bulletin
        // made next has no title.
        ServerStandIn.call(server, "alice", "PUT",
                pdf.get("signed_upload_url").getAsString().substring(server.baseUrl().length()), "application/pdf", "%PDF");
        int withPdf = JsonParser.parseString(ServerStandIn.call(server, "alice", "POST", "api/bulletins", "application/json",
                "{\"body\":\"The new policy.\",\"teams\":[1],\"attachments\":[\"" + pdf.get("uid").getAsString() + "\"]}"))
                .getAsJsonObject().get("id").getAsInt();
        BulletinDetailActivity pdfDetail = open(bulletin(withPdf, "bob"));
        // Waits for the thumbnail to become visible before tapping it, then checks that the viewer
        // intent carries the PDF's uid.
        ServerStandIn.waitFor(() -> pdfDetail.findViewById(R.id.ivThumbnail).getVisibility() == View.VISIBLE);
        pdfDetail.findViewById(R.id.ivThumbnail).performClick();
        assertEquals(pdf.get("uid").getAsString(),
                ((Attachment) shadowOf(pdfDetail).getNextStartedActivity().getParcelableExtra("attachment")).getUid());
    }

    @Test
    public void theReactionsTabShowsWhoRespondedWithTheCounts() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // Reactions are on tab index 2 of this screen.
        BulletinDetailActivity detail = open(bulletinNamed("Welcome to the new season", "alice"));
        TabHost tabs = detail.findViewById(R.id.tab_host);
        // Choosing tab 2 starts the response grid as a separate activity.
        tabs.setCurrentTab(2);
        Intent toGrid = ServerStandIn.nextStartedActivity(detail);
        assertEquals(BulletinResponseGridActivity.class.getName(), toGrid.getComponent().getClassName());

        BulletinResponseGridActivity grid = Robolectric.buildActivity(BulletinResponseGridActivity.class, toGrid).setup().get();
        // Seeded counts for this bulletin: sent to 2 and seen by 1, with 2 entries in the grid.
        ServerStandIn.waitFor(() -> "2".equals(((TextView) grid.findViewById(R.id.sentTo)).getText().toString()));
        assertEquals("1", ((TextView) grid.findViewById(R.id.seenBy)).getText().toString());
        RecyclerView users = grid.findViewById(R.id.gridView);
        ServerStandIn.waitFor(() -> users.getAdapter().getItemCount() == 2);

        // Closing the grid goes back to the tab shown before.
        shadowOf(detail).receiveResult(toGrid, Activity.RESULT_CANCELED, null);
        // The cancelled result for the grid intent returns the tab host to index 0, the tab that
        // was current before tab 2 was chosen.
        assertEquals(0, tabs.getCurrentTab());
    }

    /** A change of the bulletin pushed while its comments show reloads it and leaves the comments tab selected. */
    @Test
    public void anUpdatePushedWhileTheCommentsShowKeepsTheCommentsTab() throws Exception {
        ServerStandIn.signIn(server, "bob");
        // Registers a device id for the recipient; deliverPushes later uses the same id to hand
        // pushes to the app.
        ServerStandIn.call(server, "bob", "PUT", "api/users/me", "application/x-www-form-urlencoded",
                "fcm_registration_id=bob-device");
        JsonObject welcome = bulletinNamed("Welcome to the new season", "bob");
        String path = "api/bulletins/" + welcome.get("id").getAsInt();
        // Changed after the feed JSON was read, so seeing the Monday body shows that the detail
        // fetches the bulletin on open.
        ServerStandIn.call(server, "alice", "PATCH", path, "application/json", "{\"body\":\"Read the handbook by Monday.\"}");
        BulletinDetailActivity detail = open(welcome);
        TextView body = detail.findViewById(R.id.tvMsgDetailBody);
        ServerStandIn.waitFor(() -> "Read the handbook by Monday.".equals(body.getText().toString()));
        TabHost tabs = detail.findViewById(R.id.tab_host);
        // Index 1 is the comments tab, and the last check expects it still selected after the
        // reload.
        tabs.setCurrentTab(1);

        ServerStandIn.call(server, "alice", "PATCH", path, "application/json", "{\"body\":\"Read the handbook by Tuesday.\"}");
        // With the screen already open, this test expects the delivered push to bring in the
        // Tuesday body.
        ServerStandIn.deliverPushes(server, "bob-device");
        ServerStandIn.waitFor(() -> "Read the handbook by Tuesday.".equals(body.getText().toString()));
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void aBulletinWithoutCommentsOrVisibleRecipientsOpensNeither() throws Exception {
        ServerStandIn.signIn(server, "carol");
        BulletinDetailActivity detail = open(bulletinNamed("Support rota", "carol"));
        // Both notices must be visible before the tabs are tried, so the screen has loaded the
        // bulletin's turned-off comments and hidden recipients.
        ServerStandIn.waitFor(() -> detail.findViewById(R.id.recipientsHidden).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.commentsUnavailable).getVisibility() == View.VISIBLE);
        TabHost tabs = detail.findViewById(R.id.tab_host);

        // Tab 2 would start the grid and tab 1 would attach the chat fragment; neither may happen
        // here.
        tabs.setCurrentTab(2);
        tabs.setCurrentTab(1);
        // Runs the work posted to the main looper, so a late activity start or fragment commit
        // would show up in the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNull(detail.getSupportFragmentManager().findFragmentById(R.id.tab_chat));
    }

    @Test
    public void aSurveyIsTakenFromItsDetailAndItsAuthorCannotCopyOrEditIt() throws Exception {
        ServerStandIn.signIn(server, "carol");
        BulletinDetailActivity detail = open(bulletinNamed("Support survey", "carol"));
        TextView takeSurvey = detail.findViewById(R.id.got_it);
        // For a survey, the acknowledge button waits to read as take survey.
        ServerStandIn.waitFor(() -> detail.getString(R.string.bulletin_take_survey).equals(takeSurvey.getText().toString()));
        takeSurvey.performClick();
        Intent toSurvey = shadowOf(detail).getNextStartedActivity();
        // Tapping it opens the survey in the web view with the type "survey".
        assertEquals(WebViewActivity.class.getName(), toSurvey.getComponent().getClassName());
        assertEquals(server.baseUrl() + "surveys/1", WebViewActivity.Companion.getUrl(toSurvey));
        assertEquals("survey", WebViewActivity.Companion.getType(toSurvey));

        ServerStandIn.signIn(server, "alice");
        // As author, the sheet hides both duplicate and edit for a survey.
        Dialog sheet = settings(open(bulletinNamed("Support survey", "alice")));
        assertEquals(View.GONE, sheet.findViewById(R.id.duplicate).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.editButton).getVisibility());
    }

    @Test
    public void theAuthorTurnsCommentsOffAndRenotifiesAPublishedBulletin() throws Exception {
        ServerStandIn.signIn(server, "alice");
        JsonObject welcome = bulletinNamed("Welcome to the new season", "alice");
        int id = welcome.get("id").getAsInt();
        BulletinDetailActivity detail = open(welcome);

        Dialog sheet = settings(detail);
        // Delete is hidden for this published bulletin, unlike the scheduled one in the next test.
        assertEquals(View.GONE, sheet.findViewById(R.id.deleteButton).getVisibility());
        ((SwitchCompat) sheet.findViewById(R.id.allowCommentsSwitch)).setChecked(false);
        sheet.findViewById(R.id.saveButton).performClick();
        // Only comments were turned off; recipients stay visible on the server.
        ServerStandIn.waitFor(() -> !bulletin(id, "alice").get("allow_comments").getAsBoolean());
        assertTrue(bulletin(id, "alice").get("allow_view_recipients").getAsBoolean());
        // The open screen refreshes to show the comments notice after the save.
        ServerStandIn.waitFor(() -> detail.findViewById(R.id.commentsUnavailable).getVisibility() == View.VISIBLE);

        sheet = settings(detail);
        // Re-notifying needs the alert confirmed, after which the screen closes.
        sheet.findViewById(R.id.reNotifyButton).performClick();
        confirm();
        ServerStandIn.waitFor(detail::isFinishing);
    }

    @Test
    public void theAuthorDeletesAScheduledBulletin() throws Exception {
        ServerStandIn.signIn(server, "alice");
        JsonObject quarterly = bulletinNamed("Quarterly meeting", "alice");
        BulletinDetailActivity detail = open(quarterly);
        // A scheduled bulletin shows its scheduled banner, and its sheet offers delete but not
        // re-notify.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scheduledContainer).getVisibility());

        Dialog sheet = settings(detail);
        assertEquals(View.GONE, sheet.findViewById(R.id.reNotifyButton).getVisibility());
        sheet.findViewById(R.id.deleteButton).performClick();
        confirm();
        ServerStandIn.waitFor(detail::isFinishing);
        // After the confirmed delete, the server answers 404 for the bulletin's path.
        assertEquals(404, ServerStandIn.send(server, "alice", "GET", "api/bulletins/" + quarterly.get("id").getAsInt(), null, null).statusCode());
    }

    @Test
    public void theAuthorDuplicatesOrEditsABulletinInTheComposerKeepingItsSettings() throws Exception {
        ServerStandIn.signIn(server, "alice");
        JsonObject rota = bulletinNamed("Support rota", "alice");
        int id = rota.get("id").getAsInt();
        BulletinDetailActivity detail = open(rota);

        // Duplicate starts the composer in DUPLICATE mode with the bulletin, title included.
        settings(detail).findViewById(R.id.duplicate).performClick();
        Intent toDuplicate = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComposeBulletin.class.getName(), toDuplicate.getComponent().getClassName());
        assertEquals(ComposeBulletin.ComposeMode.DUPLICATE, toDuplicate.getSerializableExtra(ComposeBulletin.EXTRA_COMPOSE_MODE));
        assertEquals("Support rota", ((BulletinModel) toDuplicate.getParcelableExtra(ComposeBulletin.EXTRA_BULLETIN)).getTitle());

        settings(detail).findViewById(R.id.editButton).performClick();
        Intent toEdit = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComposeBulletin.ComposeMode.EDIT, toEdit.getSerializableExtra(ComposeBulletin.EXTRA_COMPOSE_MODE));

        // An edit skips the team choice and saves the bulletin in place, comments and recipients still hidden.
        ComposeBulletin compose = Robolectric.buildActivity(ComposeBulletin.class, toEdit).setup().get();
        // Waits until the composer's next button exists before the new title is typed.
        ServerStandIn.waitFor(() -> compose.findViewById(R.id.next) != null);
        ((EditText) compose.findViewById(com.marketsource.repfirst.R.id.bulletinTitle)).setText("Support rota, week 2");
        compose.findViewById(R.id.next).performClick();
        Intent toFinalize = shadowOf(compose).getNextStartedActivity();
        assertEquals(ComposeFinalize.class.getName(), toFinalize.getComponent().getClassName());
        ComposeFinalize finalize = Robolectric.buildActivity(ComposeFinalize.class, toFinalize).setup().get();
        // In edit mode the finalize button carries the update_bulletin label; tapping it saves and
        // closes with RESULT_OK.
        TextView update = finalize.findViewById(R.id.send);
        assertEquals(finalize.getString(R.string.update_bulletin), update.getText().toString());
        update.performClick();
        ServerStandIn.waitFor(finalize::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(finalize).getResultCode());
        // Read back from the server: the new title is saved and both hidden settings stay false.
        JsonObject saved = bulletin(id, "alice");
        assertEquals("Support rota, week 2", saved.get("title").getAsString());
        assertFalse(saved.get("allow_comments").getAsBoolean());
        assertFalse(saved.get("allow_view_recipients").getAsBoolean());

        // Feeding RESULT_OK back for the edit intent makes the detail reload the new title and
        // stay open.
        shadowOf(detail).receiveResult(toEdit, Activity.RESULT_OK, null);
        TextView title = detail.findViewById(R.id.bulletinTitle);
        ServerStandIn.waitFor(() -> "Support rota, week 2".equals(title.getText().toString()));
        assertFalse(detail.isFinishing());
    }

    /** The detail screen of a bulletin as the feeds hand it over. */
    private BulletinDetailActivity open(JsonObject bulletin) {
        // Converted with the app's own Gson and passed under the message key, as a feed does.
        Bulletin message = ((ValvotraApp) RuntimeEnvironment.getApplication()).getApiComponent().gson()
                .fromJson(bulletin, Bulletin.class);
        return Robolectric.buildActivity(BulletinDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BulletinDetailActivity.class).putExtra("message", message))
                .setup().get();
    }

    /** Opens the author's settings sheet. */
    private static Dialog settings(BulletinDetailActivity detail) throws InterruptedException {
        View button = detail.findViewById(R.id.settingsButton);
        // Fails the test if the button is hidden, so this helper suits only the author's view.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Waits until the newest dialog is showing; ShadowDialog tracks the latest one, so the
        // returned sheet is the one just opened.
        ServerStandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm() throws InterruptedException {
        // Waits for an alert to exist, then taps its positive button to accept the action.
        ServerStandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A bulletin of the user's received or sent feed, as the server sends it. */
    private JsonObject bulletinNamed(String title, String user) {
        // Searches received before sent, so a title in both returns the received copy; if neither
        // holds it, an AssertionError names the title.
        for (String feed : new String[] {"received", "sent"}) {
            JsonObject bulletin = ServerStandIn.bulletin(server, user, feed, title);
            if (bulletin != null) {
                return bulletin;
            }
        }
        throw new AssertionError("no bulletin " + title);
    }

    private JsonObject bulletin(int id, String user) {
        // The bulletin as the server returns it to this user, read fresh on every call so that
        // waitFor conditions see changes.
        return JsonParser.parseString(ServerStandIn.call(server, user, "GET", "api/bulletins/" + id, null, null))
                .getAsJsonObject();
    }
}
