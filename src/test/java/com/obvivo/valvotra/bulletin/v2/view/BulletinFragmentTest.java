/*
 * Exercises the bulletin deck and the viewed and sent lists of ValvotraMainActivity against a
 * StubServer started per test, as users "bob", "carol" and "alice". Each test signs a user in,
 * builds the activity, then polls with ServerStandIn.waitFor until the screen or the server
 * reaches the expected state. The deck is read through its top card, the lists through rows laid
 * out at a fixed 1080 by 1920 size, and the server through needsResponse, which looks a bulletin
 * up by title in the user's received feed. tenNotesFromAliceToSales posts ten bulletins as
 * "alice", so paging by cursor can be observed.
 */
package com.obvivo.valvotra.bulletin.v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daprlabs.cardstack.SwipeDeck;
import com.google.gson.JsonObject;
import com.obvivo.valvotra.BulletinDetailActivity;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.WebViewActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BulletinFragmentTest {

    /**
     * Title the first test expects on bob's top card; WELCOME_BODY is the body the viewed list
     * must show in its first row for carol.
     */
    private static final String WELCOME = "Welcome to the new season";
    private static final String WELCOME_BODY = "Please read the updated handbook in Documents before Monday.";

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
    public void gotItOnTheTopCardPostsTheResponseAndTheCardLeaves() throws Exception {
        ServerStandIn.signIn(server, "bob");
        ValvotraMainActivity activity = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        SwipeDeck deck = activity.findViewById(R.id.swipeDeck);
        ServerStandIn.waitFor(() -> WELCOME.equals(topTitle(deck)));
        // The server must still list the bulletin as unanswered before Got it is tapped, so the
        // later FALSE shows the tap posted the response.
        assertEquals(Boolean.TRUE, needsResponse("bob", WELCOME));
        // Robolectric's TabHost shadow leaves every tab's content shown; a device shows the New tab's alone.
        activity.findViewById(R.id.tabArchive).setVisibility(View.GONE);
        activity.findViewById(R.id.tabSent).setVisibility(View.GONE);
        // A tap on the card's text opens the bulletin.
        ServerStandIn.tapOnScreen(topCard(deck).findViewById(R.id.tvMsgDetailBody));
        assertEquals(BulletinDetailActivity.class.getName(),
                ServerStandIn.nextStartedActivity(activity).getComponent().getClassName());
        // The Refresh button lies beneath the cards, drawn and touched after them.
        View refresh = activity.findViewById(R.id.refreshButton);
        ViewGroup tab = activity.findViewById(R.id.tabNew);
        // Both conditions are checked because elevation can reorder drawing: the button must come
        // earlier among the tab's children and be raised no higher than the deck.
        assertTrue(tab.indexOfChild(refresh) < tab.indexOfChild(deck) && refresh.getZ() <= deck.getZ());

        topCard(deck).findViewById(R.id.gotIt).performClick();

        // Two separate waits: the card leaving the deck happens on screen, while the response may
        // reach the server later.
        ServerStandIn.waitFor(() -> !WELCOME.equals(topTitle(deck)));
        ServerStandIn.waitFor(() -> Boolean.FALSE.equals(needsResponse("bob", WELCOME)));

        // The deck is empty; Refresh shows there and fetches what arrived since.
        tenNotesFromAliceToSales();
        ServerStandIn.tapOnScreen(refresh);
        // Note 10 is the last and newest of the ten posted notes, so it is the one expected on top
        // once the fetch lands.
        ServerStandIn.waitFor(() -> "Note 10".equals(topTitle(deck)));
    }

    @Test
    public void theDeckFetchesTheNextPageByCursorOnceItsCardsAreAnswered() throws Exception {
        // The ten notes are posted before bob signs in, so all of them exist when the first page
        // is fetched.
        tenNotesFromAliceToSales();
        ServerStandIn.signIn(server, "bob");
        ValvotraMainActivity activity = open();
        SwipeDeck deck = activity.findViewById(R.id.swipeDeck);
        // The first page holds the 8 newest; the last answer empties the deck and the next page comes.
        for (int i = 10; i >= 3; i--) {
            String title = "Note " + i;
            ServerStandIn.waitFor(() -> title.equals(topTitle(deck)));
            topCard(deck).findViewById(R.id.gotIt).performClick();
        }
        // Note 2 can only come from a second page, which is fetched after Note 3, the first page's
        // last card, was answered.
        ServerStandIn.waitFor(() -> "Note 2".equals(topTitle(deck)));
        // The last card's answer must have reached the server even though the next page replaced
        // the card on screen.
        assertEquals(Boolean.FALSE, needsResponse("bob", "Note 3"));
    }

    @Test
    public void aSurveyCardOpensItsWebViewAndLeavesOnceTheSurveyIsDone() throws Exception {
        ServerStandIn.signIn(server, "carol");
        ValvotraMainActivity activity = open();
        SwipeDeck deck = activity.findViewById(R.id.swipeDeck);
        ServerStandIn.waitFor(() -> "Support survey".equals(topTitle(deck)));
        Button takeSurvey = topCard(deck).findViewById(R.id.gotIt);
        // For a survey, the gotIt button carries the take-survey label instead of Got it.
        assertEquals(activity.getString(R.string.bulletin_take_survey), takeSurvey.getText().toString());

        takeSurvey.performClick();
        Intent toSurvey = ServerStandIn.nextStartedActivity(activity);
        assertEquals(WebViewActivity.class.getName(), toSurvey.getComponent().getClassName());
        // The survey address is the server's base URL plus "surveys/1"; the WebViewActivity
        // companion reads the address, the type and the auth flag back from the intent.
        assertEquals(server.baseUrl() + "surveys/1", WebViewActivity.Companion.getUrl(toSurvey));
        assertEquals("survey", WebViewActivity.Companion.getType(toSurvey));
        assertTrue(WebViewActivity.Companion.getNeedsAuth(toSurvey));

        // The survey page reports completion: the card is answered and the next one shows.
        shadowOf(activity).receiveResult(toSurvey, Activity.RESULT_OK, new Intent());
        // Support rota is the card carol's feed holds after the survey, so its appearance shows
        // the answered survey card has left.
        ServerStandIn.waitFor(() -> "Support rota".equals(topTitle(deck)));
        ServerStandIn.waitFor(() -> Boolean.FALSE.equals(needsResponse("carol", "Support survey")));
    }

    @Test
    public void whoCannotPostHasNoComposeButtonNorSentTabAndFindsAnsweredBulletinsInViewed() throws Exception {
        // A first page of 8 unanswered bulletins holds nothing for the viewed list: the next page is fetched.
        tenNotesFromAliceToSales();
        ServerStandIn.signIn(server, "carol");
        ValvotraMainActivity activity = open();
        TabHost tabs = activity.findViewById(R.id.tabHost);
        // The compose button is hidden for carol, and the Sent tab is not registered at all, so
        // getSpecByTag finds no spec for it.
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.composeButton).getVisibility() == View.GONE);
        assertNull(shadowOf(tabs).getSpecByTag("Sent"));

        // With no Sent tab, index 1 is the viewed list.
        tabs.setCurrentTab(1);
        RecyclerView viewed = activity.findViewById(R.id.archiveListView);
        ServerStandIn.waitFor(() -> WELCOME_BODY.equals(rowBody(viewed, 0)));
        // Exactly one row: the answered bulletin is listed, while none of the ten unanswered notes
        // is.
        assertEquals(1, viewed.getAdapter().getItemCount());
    }

    @Test
    public void theSentListShowsTheScheduledBulletinFirstAndPagesByCursor() throws Exception {
        ServerStandIn.signIn(server, "alice");
        tenNotesFromAliceToSales();
        ValvotraMainActivity activity = open();
        TabHost tabs = activity.findViewById(R.id.tabHost);
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.composeButton).getVisibility() == View.VISIBLE);

        // Index 2 is Sent only because alice can post; the tag check confirms the index reached
        // that tab.
        tabs.setCurrentTab(2);
        assertEquals("Sent", tabs.getCurrentTabTag());
        RecyclerView sent = activity.findViewById(R.id.sentListView);
        ServerStandIn.waitFor(() -> "The quarterly meeting is on Friday at 10:00.".equals(rowBody(sent, 0)));
        // The scheduled bulletin comes first and is the only row this test expects to show its
        // scheduledContainer.
        assertEquals(View.VISIBLE, row(sent, 0).findViewById(R.id.scheduledContainer).getVisibility());
        // 14 bulletins: the first page holds 8, scrolling to its end fetches the rest by cursor.
        ServerStandIn.waitFor(() -> {
            // Each poll scrolls to the current last item; as more rows load, the count grows and
            // the next pass scrolls further, until row 13, the fourteenth, is bound.
            sent.scrollToPosition(sent.getAdapter().getItemCount() - 1);
            return "Carol covers the support line this week.".equals(rowBody(sent, 13));
        });
        // After the wait the adapter must hold exactly 14 items: the 10 notes alice posted plus
        // the other bulletins her sent list holds.
        assertEquals(14, sent.getAdapter().getItemCount());
    }

    private ValvotraMainActivity open() {
        return Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
    }

    /** The row at a position of a list, laid out as on a phone screen, or null. */
    private static View row(RecyclerView list, int position) {
        // Measured and laid out at exactly 1080 by 1920 on every call, so the layout manager binds
        // rows at a definite size before the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null both while no layout manager is set and while the position is not laid out, so
        // callers can poll on it.
        return list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(position);
    }

    private static String rowBody(RecyclerView list, int position) {
        View row = row(list, position);
        // Null passes through, so waitFor compares the expected body against null until the row
        // exists.
        return row == null ? null : ((TextView) row.findViewById(R.id.tvBody)).getText().toString();
    }

    /** Alice sends "Note 1" to "Note 10" to Sales (Bob and Carol) from another device, the last one newest. */
    private void tenNotesFromAliceToSales() {
        for (int i = 1; i <= 10; i++) {
            // Posted as "alice" with titles "Note i" (which topTitle matches) and bodies "Body i",
            // each to team 1.
            ServerStandIn.call(server, "alice", "POST", "api/bulletins", "application/json",
                    "{\"title\":\"Note " + i + "\",\"body\":\"Body " + i + "\",\"teams\":[1]}");
        }
    }

    private static View topCard(SwipeDeck deck) {
        // SwipeDeck adds cards as children with the top one last; null for an empty deck.
        return deck.getChildCount() == 0 ? null : deck.getChildAt(deck.getChildCount() - 1);
    }

    private static String topTitle(SwipeDeck deck) {
        View card = topCard(deck);
        // The title read from the top card, or null for an empty deck, which callers compare
        // against the expected title.
        return card == null ? null : ((TextView) card.findViewById(R.id.bulletinTitle)).getText().toString();
    }

    /** The user's received feed as the server holds it: whether the titled bulletin still needs an answer. */
    private Boolean needsResponse(String user, String title) {
        JsonObject b = ServerStandIn.bulletin(server, user, "received", title);
        // Null when the feed holds no bulletin with that title, so callers compare with
        // Boolean.TRUE or Boolean.FALSE instead of unboxing.
        return b == null ? null : b.get("needs_response").getAsBoolean();
    }
}
