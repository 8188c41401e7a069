/*
 * Exercises the screen that files a document's attachment into a drawer, driven through
 * Robolectric against a StubServer that setUp starts and tearDown stops around each test. The
 * first test reaches that screen from a drawer's document settings and captures the intent that
 * starts it. It then builds the activity from that intent, edits the title, taps a drawer row and
 * checks the server's new document record. The second test builds the intent by hand for "bob" and
 * checks that the drawer list loads empty. Rows are found through DrawerActivityTest's static
 * helpers, and state reads the label that a drawer row's ViewFlipper shows.
 */
package com.obvivo.valvotra.dockdrawer.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentSaveDrawersActivityTest {

    private static final String HANDBOOK = "Employee handbook";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The drawers show whether they hold the document's file; a tap files it, under the title as
     * edited, in the chosen drawer.
     */
    @Test
    public void theDocumentIsFiledInTheChosenDrawerUnderTheEditedTitle() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The attachment id is read from the server before any screen opens, so both the intent
        // extra and the copy's attachmentId can be compared with it.
        int attachment = DrawerDocs.document(server, HANDBOOK).get("attachmentId").getAsInt();
        DrawerItemActivity items = DrawerActivityTest.drawer(1);
        RecyclerView docs = items.findViewById(R.id.documentsRecyclerView);
        // The row is null until the paged list has delivered the handbook and layout has attached
        // its view, so the wait must pass before settings can be opened.
        ServerStandIn.waitFor(() -> DrawerActivityTest.row(DrawerActivityTest.layout(docs), R.id.docTitle, HANDBOOK) != null);
        DrawerActivityTest.settings(docs, HANDBOOK).findViewById(R.id.saveToDrawer).performClick();
        // The started intent is captured rather than launched, so it can be handed to
        // buildActivity below.
        Intent opened = ServerStandIn.nextStartedActivity(items);
        assertEquals(attachment, opened.getIntExtra(DocumentSaveDrawersActivity.EXTRA_ID, -1));

        DocumentSaveDrawersActivity save = Robolectric.buildActivity(DocumentSaveDrawersActivity.class, opened)
                .setup().get();
        RecyclerView drawers = save.findViewById(R.id.drawersRecyclerView);
        // Policies already holds the handbook's file and shows Added, while Training shows Add, so
        // membership is shown per drawer.
        ServerStandIn.waitFor(() -> "Added".equals(state(drawers, "Policies")) && "Add".equals(state(drawers, "Training")));
        EditText title = save.findViewById(R.id.editTitle);
        assertEquals(HANDBOOK, title.getText().toString());
        title.setText("Handbook for trainees");

        // The wait needs both the row turning to Added and a toast, so the filing call has
        // finished before the server is queried.
        DrawerActivityTest.row(drawers, R.id.drawerTitle, "Training").performClick();
        ServerStandIn.waitFor(() -> "Added".equals(state(drawers, "Training")) && ShadowToast.getLatestToast() != null);
        // The copy is looked up by the edited title, so finding it shows that the field's text was
        // sent, not the original title.
        JsonObject copy = DrawerDocs.document(server, "Handbook for trainees");
        assertEquals(2, copy.get("drawer").getAsInt());
        assertEquals(attachment, copy.get("attachmentId").getAsInt());
    }

    /** Only drawers the user can edit are offered: none to a user who is no drawer admin. */
    @Test
    public void aUserWhoCannotEditDrawersIsOfferedNone() throws Exception {
        ServerStandIn.signIn(server, "bob");
        // The intent carries the same two extras the settings action supplies, so the drawer
        // screen is skipped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentSaveDrawersActivity.class)
                .putExtra(DocumentSaveDrawersActivity.EXTRA_ID,
                        DrawerDocs.document(server, HANDBOOK).get("attachmentId").getAsInt())
                .putExtra(DocumentSaveDrawersActivity.EXTRA_TITLE, HANDBOOK);
        DocumentSaveDrawersActivity save = Robolectric.buildActivity(DocumentSaveDrawersActivity.class, intent)
                .setup().get();
        PagedListAdapter<?, ?> adapter = (PagedListAdapter<?, ?>)
                ((RecyclerView) save.findViewById(R.id.drawersRecyclerView)).getAdapter();
        // getCurrentList stays null until the first page arrives, so this wait tells "not loaded
        // yet" apart from "loaded empty".
        ServerStandIn.waitFor(() -> adapter.getCurrentList() != null);
        assertEquals(0, adapter.getItemCount());
    }

    /** The label the drawer's row shows: Add, Added, or Failed. */
    private static String state(RecyclerView drawers, String title) {
        View row = DrawerActivityTest.row(DrawerActivityTest.layout(drawers), R.id.drawerTitle, title);
        // A missing row gives null rather than an exception, which keeps the waitFor predicates
        // simply false until the row appears.
        if (row == null) return null;
        ViewFlipper flipper = row.findViewById(R.id.viewFlipper);
        // Null unless the flipper's shown child is a TextView, so only a text label counts as a
        // state.
        return flipper.getCurrentView() instanceof TextView
                ? ((TextView) flipper.getCurrentView()).getText().toString() : null;
    }
}
