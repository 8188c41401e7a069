/*
 * Opens the search activity with Alice signed in and an emptied chat store, and waits until the
 * store holds at least three channels. It then types into the toolbar's search field and checks
 * the list of matches. The query "CREW" in capitals must find exactly "Store 12 crew".
 */
package com.obvivo.valvotra.chat.v2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.stub.server.StubServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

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
    public void typingFindsTheStoredChannelsByTitle() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The store is cleared, so the search can only work on channels loaded during this test.
        RealmConfiguration store = ServerStandIn.clearChatStore();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        ServerStandIn.waitFor(() -> {
            try (Realm realm = Realm.getInstance(store)) {
                return realm.where(Channel.class).findAll().size() >= 3;
            }
        });

        // The SearchView is found by walking the toolbar's view tree.
        findSearchView(activity.findViewById(com.marketsource.repfirst.R.id.toolbar)).setQuery("CREW", false);
        RecyclerView matches = activity.findViewById(R.id.matches);
        // Polled under a fixed layout because the matches arrive after the query is handled, and
        // only laid-out rows count as children.
        ServerStandIn.waitFor(() -> {
            matches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            matches.layout(0, 0, 1080, 1920);
            return matches.getChildCount() > 0;
        });
        // The adapter holds exactly one match, not just one visible row.
        assertEquals(1, matches.getAdapter().getItemCount());
        assertEquals("Store 12 crew", ((TextView) matches.getChildAt(0).findViewById(R.id.nameText)).getText().toString());
    }

    /**
     * Depth-first walk that returns the first SearchView at or under view, or null if there is
     * none.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
