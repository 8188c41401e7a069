/*
 * Walks the bulletin-sending flow under Robolectric, against a stub server started for each test:
 * the main screen, then compose, team selection and finalize. Each screen is built from the intent
 * the previous one started, read back through Robolectric's shadow, so every step receives exactly
 * what the one before passed on. Results from pickers and the gallery are handed back by hand with
 * receiveResult. The sent bulletin is then checked on the server, in the sender's sent list and in
 * a recipient's received feed.
 */
package com.obvivo.valvotra.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.obvivo.valvotra.Gallery;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.WebViewActivity;
import com.obvivo.valvotra.compose.domain.model.BulletinModel;
import com.obvivo.valvotra.compose.teamselect.view.TeamSelectActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ComposeBulletinTest {

    /**
     * The first test changes this title on the last screen and then looks for the edited form.
     */
    private static final String TITLE = "Shelf reset";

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
    public void aBulletinSentToSalesReachesBobsFeed() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ValvotraMainActivity main = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        // The compose button may not exist right after setup, so it is awaited.
        ServerStandIn.waitFor(() -> main.findViewById(R.id.composeButton) != null);
        main.findViewById(R.id.composeButton).performClick();
        Intent toCompose = shadowOf(main).getNextStartedActivity();
        assertEquals(ComposeBulletin.class.getName(), toCompose.getComponent().getClassName());

        ComposeBulletin compose = Robolectric.buildActivity(ComposeBulletin.class, toCompose).setup().get();
        ServerStandIn.waitFor(() -> compose.findViewById(R.id.next) != null);
        View composeNext = compose.findViewById(R.id.next);
        ((EditText) compose.findViewById(com.marketsource.repfirst.R.id.bulletinTitle)).setText(TITLE);
        // With only a title Next stays disabled; the body is needed too.
        assertFalse(composeNext.isEnabled());
        ((EditText) compose.findViewById(R.id.bulletinText)).setText("Aisle 4 moves tomorrow.");
        ServerStandIn.waitFor(composeNext::isEnabled);
        // "Aisle 4 moves tomorrow." has 23 characters, so the counter shows the body length
        // against a limit of 1024.
        assertEquals("23/1024", ((TextView) compose.findViewById(R.id.remaining)).getText().toString());
        composeNext.performClick();
        Intent toTeams = shadowOf(compose).getNextStartedActivity();
        assertEquals(TeamSelectActivity.class.getName(), toTeams.getComponent().getClassName());

        TeamSelectActivity teams = Robolectric.buildActivity(TeamSelectActivity.class, toTeams).setup().get();
        RecyclerView list = teams.findViewById(R.id.teamList);
        ServerStandIn.waitFor(() -> row(list, "Sales") != null);
        row(list, "Sales").performClick();
        View teamsNext = teams.findViewById(R.id.next);
        ServerStandIn.waitFor(teamsNext::isEnabled);
        teamsNext.performClick();
        Intent toFinalize = shadowOf(teams).getNextStartedActivity();
        assertEquals(ComposeFinalize.class.getName(), toFinalize.getComponent().getClassName());

        ComposeFinalize finalize = Robolectric.buildActivity(ComposeFinalize.class, toFinalize).setup().get();
        // Sales reaches three people, so the summary must equal the plural string for 3.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getQuantityString(R.plurals.send_to_people, 3, 3),
                ((TextView) finalize.findViewById(R.id.summary)).getText().toString());
        // The title is changed on this last screen, and send is tapped twice in quick succession.
        ((EditText) finalize.findViewById(com.marketsource.repfirst.R.id.bulletinTitle)).setText(TITLE + " on Monday");
        finalize.findViewById(R.id.send).performClick();
        finalize.findViewById(R.id.send).performClick();
        ServerStandIn.waitFor(finalize::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(finalize).getResultCode());
        // needsResponse returns null while Bob's feed lacks the bulletin, which keeps the wait
        // going until the edited title arrives with needs_response true.
        ServerStandIn.waitFor(() -> Boolean.TRUE.equals(needsResponse("bob", TITLE + " on Monday")));
        // Exactly one POST to /api/bulletins answered 201 shows that the double tap sent the
        // bulletin only once.
        assertEquals(1, server.answered("POST", "/api/bulletins", 201));

        // Alice finds it in her sent list.
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(2);
        RecyclerView sent = main.findViewById(R.id.sentListView);
        // Polls the sent list until a row's body text matches the bulletin's.
        ServerStandIn.waitFor(() -> {
            for (int i = 0; i < sent.getChildCount(); i++) {
                if ("Aisle 4 moves tomorrow.".equals(((TextView) sent.getChildAt(i).findViewById(R.id.tvBody)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aScheduledBulletinWithAPhotoGoesToTwoTeamsFoundBySearch() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ValvotraMainActivity main = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        ServerStandIn.waitFor(() -> main.findViewById(R.id.composeButton) != null);
        main.findViewById(R.id.composeButton).performClick();
        ComposeBulletin compose = Robolectric.buildActivity(ComposeBulletin.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ServerStandIn.waitFor(() -> compose.findViewById(R.id.next) != null);
        ((EditText) compose.findViewById(com.marketsource.repfirst.R.id.bulletinTitle)).setText("Planogram");
        ((EditText) compose.findViewById(R.id.bulletinText)).setText("The new shelf layout, photo attached.");

        // A photo from the gallery is uploaded: its metadata to the server, its bytes to the signed URL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The attach button opens a bottom picker fragment, found by tag; the first child of its
        // view holds the tiles.
        compose.findViewById(R.id.attach).performClick();
        ServerStandIn.waitFor(() -> compose.getSupportFragmentManager().findFragmentByTag("TedBottomPicker") != null
                && compose.getSupportFragmentManager().findFragmentByTag("TedBottomPicker").getView() != null);
        ViewGroup tiles = (ViewGroup) ((ViewGroup) compose.getSupportFragmentManager()
                .findFragmentByTag("TedBottomPicker").getView()).getChildAt(0);
        // The last tile makes a meme; the user looks at it and comes back to pick a photo.
        ServerStandIn.tapOnScreen(tiles.getChildAt(3));
        // The meme tile opens a web view titled "Create Meme"; cancelling it with no data leaves
        // nothing attached.
        Intent meme = ServerStandIn.nextStartedActivity(compose);
        assertEquals("Create Meme", WebViewActivity.Companion.getTitle(meme));
        shadowOf(compose).receiveResult(meme, Activity.RESULT_CANCELED, null);
        // The picker is opened again and its tiles fetched again, since the earlier views belong
        // to the closed picker.
        compose.findViewById(R.id.attach).performClick();
        ServerStandIn.waitFor(() -> compose.getSupportFragmentManager().findFragmentByTag("TedBottomPicker") != null
                && compose.getSupportFragmentManager().findFragmentByTag("TedBottomPicker").getView() != null);
        tiles = (ViewGroup) ((ViewGroup) compose.getSupportFragmentManager()
                .findFragmentByTag("TedBottomPicker").getView()).getChildAt(0);
        // Tile 2 starts an ACTION_GET_CONTENT intent, answered with the photo URI from Gallery.
        tiles.getChildAt(2).performClick();
        Intent gallery = ServerStandIn.nextStartedActivity(compose);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(compose).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Gallery.photo()));
        View composeNext = compose.findViewById(R.id.next);
        // The upload has finished when the progress bar is gone and Next is enabled again.
        ServerStandIn.waitFor(() -> compose.findViewById(com.marketsource.repfirst.R.id.progressbar).getVisibility() == View.GONE
                && composeNext.isEnabled());
        assertEquals(View.VISIBLE, compose.findViewById(R.id.previewGroup).getVisibility());

        // Scheduled for 4:35 PM three days ahead: a day on the calendar, Next, the time on the wheels, Save.
        compose.findViewById(R.id.scheduleButton).performClick();
        ServerStandIn.waitFor(() -> sheet(compose) != null && sheet(compose).getDialog() != null
                && sheet(compose).getDialog().findViewById(com.marketsource.repfirst.R.id.nextButton) != null);
        // Three days from now. The same Calendar is later set to 4:35 PM and gives both the
        // expected label and the expected publish time.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_YEAR, 3);
        ((CalendarView) sheet(compose).getDialog().findViewById(R.id.calendarView)).setDate(when.getTimeInMillis());
        sheet(compose).getDialog().findViewById(com.marketsource.repfirst.R.id.nextButton).performClick();
        ServerStandIn.waitFor(() -> sheet(compose).getDialog().findViewById(com.marketsource.repfirst.R.id.saveButton) != null);
        // Hour, minute and AM/PM are each matched by the text of a wheel item.
        pick(sheet(compose).getDialog().findViewById(R.id.hourPicker), "4");
        pick(sheet(compose).getDialog().findViewById(R.id.minutePicker), "35");
        pick(sheet(compose).getDialog().findViewById(R.id.amPmPicker), "PM");
        sheet(compose).getDialog().findViewById(com.marketsource.repfirst.R.id.saveButton).performClick();
        ServerStandIn.waitFor(() -> compose.findViewById(R.id.scheduledView).getVisibility() == View.VISIBLE);
        // Calendar.HOUR is the 12-hour field, so 4 with AM_PM set to PM gives 16:35 on that day.
        // Seconds and milliseconds stay as they were, so publish times are later compared to the
        // minute.
        when.set(Calendar.HOUR, 4);
        when.set(Calendar.MINUTE, 35);
        when.set(Calendar.AM_PM, Calendar.PM);
        // The pattern gives the short weekday, month and day, then the time as 4:35 PM, in US
        // English.
        assertEquals(new SimpleDateFormat("EEE MMM d, h:mm a", Locale.US).format(when.getTime()),
                ((TextView) compose.findViewById(R.id.scheduledTextView)).getText().toString());
        // Once a time is set, the schedule button is hidden.
        assertEquals(View.GONE, compose.findViewById(R.id.scheduleButton).getVisibility());

        // The recipients stay hidden from the readers.
        compose.findViewById(com.marketsource.repfirst.R.id.settingsButton).performClick();
        // The settings dialog is taken as the latest one shown.
        Dialog settings = ShadowDialog.getLatestDialog();
        ((SwitchCompat) settings.findViewById(R.id.allowRecipientsSwitch)).setChecked(false);
        settings.findViewById(com.marketsource.repfirst.R.id.saveButton).performClick();

        composeNext.performClick();
        Intent toTeams = shadowOf(compose).getNextStartedActivity();
        // The upload's uid is read from the BulletinModel parcelled into the intent for the team
        // screen.
        String uid = ((BulletinModel) toTeams.getParcelableExtra(ComposeBulletin.EXTRA_BULLETIN)).getAttachments().getUid();
        // The server serves the uploaded photo (the call fails unless the answer is a success).
        ServerStandIn.call(server, "alice", "GET", "files/" + uid, null, null);

        // Support is found by a search, Sales in the whole list again; both stay chosen.
        TeamSelectActivity teams = Robolectric.buildActivity(TeamSelectActivity.class, toTeams).setup().get();
        RecyclerView list = teams.findViewById(R.id.teamList);
        // The search field is the action view of the toolbar's search menu item.
        SearchView search = (SearchView) ((Toolbar) teams.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // The organisation's 27 teams come in pages of 20.
        ServerStandIn.waitFor(() -> list.getAdapter().getItemCount() == 27);
        // A lower-case partial query narrows the list to Support and hides Sales.
        search.setQuery("sup", false);
        ServerStandIn.waitFor(() -> row(list, "Support") != null && row(list, "Sales") == null);
        // The current PagedList is kept, so the wait after the click can spot the reloaded list by
        // identity.
        PagedListAdapter<?, ?> adapter = (PagedListAdapter<?, ?>) list.getAdapter();
        Object found = adapter.getCurrentList();
        row(list, "Support").performClick();
        // The choice reloads the list; the next search waits for that.
        ServerStandIn.waitFor(() -> adapter.getCurrentList() != found);
        // Clearing the query brings back the whole list; scrolling to the top on each poll brings
        // Sales into the laid-out rows.
        search.setQuery("", false);
        ServerStandIn.waitFor(() -> {
            list.scrollToPosition(0);
            return row(list, "Sales") != null;
        });
        row(list, "Sales").performClick();
        View teamsNext = teams.findViewById(R.id.next);
        ServerStandIn.waitFor(teamsNext::isEnabled);
        teamsNext.performClick();
        Intent toFinalize = shadowOf(teams).getNextStartedActivity();

        // Alice is in both teams and is counted twice, as the app sums the teams' sizes.
        ComposeFinalize finalize = Robolectric.buildActivity(ComposeFinalize.class, toFinalize).setup().get();
        // Five is the sum of both teams' sizes: three for Sales, as in the first test, so two for
        // Support.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getQuantityString(R.plurals.send_to_people, 5, 5),
                ((TextView) finalize.findViewById(R.id.summary)).getText().toString());
        // The finalize screen shows the scheduled marker carried over from compose.
        assertEquals(View.VISIBLE, finalize.findViewById(R.id.scheduled).getVisibility());
        finalize.findViewById(R.id.send).performClick();
        ServerStandIn.waitFor(finalize::isFinishing);

        // The bulletin is read from Alice's sent list on the server, by title.
        JsonObject sent = ServerStandIn.bulletin(server, "alice", "sent", "Planogram");
        assertEquals("scheduled", sent.get("status").getAsString());
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Both times are cut to whole minutes by dividing milliseconds by 60,000; publish_date is
        // parsed as UTC.
        assertEquals(when.getTimeInMillis() / 60_000, utc.parse(sent.get("publish_date").getAsString()).getTime() / 60_000);
        assertEquals(2, sent.getAsJsonArray("teams").size());
        assertFalse(sent.get("allow_view_recipients").getAsBoolean());
        assertTrue(sent.get("allow_comments").getAsBoolean());
        // The attachment on the server is the same upload whose uid was passed to the team screen.
        assertEquals(uid, sent.getAsJsonArray("attachments").get(0).getAsJsonObject().get("uid").getAsString());
        // Because it is still scheduled, it is absent from Bob's received feed.
        assertEquals(null, ServerStandIn.bulletin(server, "bob", "received", "Planogram"));
    }


    /** A photo that was uploaded and then removed is not in the bulletin handed on to the choice of teams. */
    @Test
    public void aRemovedPhotoIsNotHandedOn() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ComposeBulletin compose = Robolectric.buildActivity(ComposeBulletin.class,
                new Intent(RuntimeEnvironment.getApplication(), ComposeBulletin.class)).setup().get();
        ServerStandIn.waitFor(() -> compose.findViewById(R.id.next) != null);
        ((EditText) compose.findViewById(com.marketsource.repfirst.R.id.bulletinTitle)).setText("Planogram");
        ((EditText) compose.findViewById(R.id.bulletinText)).setText("The new shelf layout.");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        compose.findViewById(R.id.attach).performClick();
        ServerStandIn.waitFor(() -> compose.getSupportFragmentManager().findFragmentByTag("TedBottomPicker") != null
                && compose.getSupportFragmentManager().findFragmentByTag("TedBottomPicker").getView() != null);
        ((ViewGroup) ((ViewGroup) compose.getSupportFragmentManager().findFragmentByTag("TedBottomPicker").getView())
                .getChildAt(0)).getChildAt(2).performClick();
        Intent gallery = ServerStandIn.nextStartedActivity(compose);
        shadowOf(compose).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Gallery.photo()));
        View composeNext = compose.findViewById(R.id.next);
        ServerStandIn.waitFor(() -> compose.findViewById(com.marketsource.repfirst.R.id.progressbar).getVisibility() == View.GONE
                && composeNext.isEnabled());
        assertEquals(View.VISIBLE, compose.findViewById(R.id.previewGroup).getVisibility());

        // Removing the attachment brings back the attach button, and the bulletin passed on then
        // carries null attachments.
        compose.findViewById(com.marketsource.repfirst.R.id.cancelAttachment).performClick();
        assertEquals(View.VISIBLE, compose.findViewById(R.id.attach).getVisibility());
        composeNext.performClick();
        Intent toTeams = shadowOf(compose).getNextStartedActivity();
        assertNull(((BulletinModel) toTeams.getParcelableExtra(ComposeBulletin.EXTRA_BULLETIN)).getAttachments());
    }

    /** Turns the wheel with taps on its lower or upper part, as a user does, until it shows the item. */
    private static void pick(WheelPicker wheel, String item) {
        // Wheel data is turned into strings, so the item is found by its text whatever type the
        // data holds.
        List<String> items = new ArrayList<>();
        wheel.getData().forEach(i -> items.add(String.valueOf(i)));
        int target = items.indexOf(item);
        assertTrue(item + " is on the wheel", target >= 0);
        // Taps the lower part while the target lies further on and the upper part while it lies
        // earlier. Taps are capped at the item count, so a wheel that never reaches the target
        // ends the loop and the assertion below reports it.
        for (int taps = 0; wheel.getCurrentItemPosition() != target && taps < items.size(); taps++) {
            ServerStandIn.tap(wheel, wheel.getWidth() / 2f,
                    wheel.getHeight() * (wheel.getCurrentItemPosition() < target ? 0.9f : 0.1f));
        }
        assertEquals(item, items.get(wheel.getCurrentItemPosition()));
    }

    /**
     * The schedule sheet is the dialog fragment under tag "schedule_bulletin"; null until it is
     * shown.
     */
    private static DialogFragment sheet(ComposeBulletin compose) {
        return (DialogFragment) compose.getSupportFragmentManager().findFragmentByTag("schedule_bulletin");
    }

    /**
     * Lays nothing out and reads teamName on every child without a null check, so each laid-out
     * child must hold that view.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.teamName)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** The user's received feed as the server holds it: whether the titled bulletin needs an answer. */
    private Boolean needsResponse(String user, String title) {
        // Returns null while the bulletin is not in the user's received feed.
        JsonObject b = ServerStandIn.bulletin(server, user, "received", title);
        return b == null ? null : b.get("needs_response").getAsBoolean();
    }
}
