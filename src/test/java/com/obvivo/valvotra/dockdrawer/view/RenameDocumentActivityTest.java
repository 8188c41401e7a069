/*
 * Drives the rename screen for a drawer document against a StubServer that is started for each
 * test and signed in as alice. The test reads the document's id over the REST API, opens drawer 1,
 * and taps rename in the row's settings. It then builds RenameDocumentActivity from the intent the
 * drawer started. Four saves are tried while stderr, where the server logs the requests it
 * answers, is captured. The test checks that one PATCH reached the document and that the screen
 * returned the new title.
 */
package com.obvivo.valvotra.dockdrawer.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenameDocumentActivityTest {

    private static final String HANDBOOK = "Employee handbook";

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

    /**
     * Saving the unchanged, an empty or a blank title sends nothing; a new title is PATCHed once,
     * and the screen closes with it.
     */
    @Test
    public void onlyANonBlankTitleThatDiffersIsSent() throws Exception {
        // The id is read before the rename so that the lookup by the new title at the end can show
        // the same document was renamed.
        int id = DrawerDocs.document(server, HANDBOOK).get("id").getAsInt();
        DrawerItemActivity items = DrawerActivityTest.drawer(1);
        RecyclerView docs = items.findViewById(R.id.documentsRecyclerView);
        // The rename button is in the row's settings, so the handbook row has to be bound in the
        // list before it can be clicked.
        ServerStandIn.waitFor(() -> DrawerActivityTest.row(DrawerActivityTest.layout(docs), R.id.docTitle, HANDBOOK) != null);
        DrawerActivityTest.settings(docs, HANDBOOK).findViewById(R.id.rename).performClick();

        RenameDocumentActivity rename = Robolectric.buildActivity(RenameDocumentActivity.class,
                ServerStandIn.nextStartedActivity(items)).setup().get();
        Toolbar bar = rename.findViewById(R.id.toolbar);
        EditText title = rename.findViewById(R.id.editTitle);
        // Saves are only tried once the toolbar menu has a save item, because
        // performIdentifierAction does nothing for an item that is not there.
        ServerStandIn.waitFor(() -> bar.getMenu().findItem(R.id.save) != null);
        assertEquals(HANDBOOK, title.getText().toString());

        // The server stand-in logs each request it answers on stderr.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // stderr is swapped only around the saves and is put back in finally, so the count below
        // sees just these requests and later tests keep the real stream.
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            // The three saves that follow use the unchanged title, then the empty field left by
            // reset, then three spaces. None of them may send a PATCH.
            bar.getMenu().performIdentifierAction(R.id.save, 0);
            rename.findViewById(R.id.resetTitle).performClick();
            assertEquals("", title.getText().toString());
            bar.getMenu().performIdentifierAction(R.id.save, 0);
            title.setText("   ");
            bar.getMenu().performIdentifierAction(R.id.save, 0);
            title.setText("Staff handbook");
            bar.getMenu().performIdentifierAction(R.id.save, 0);
            ServerStandIn.waitFor(rename::isFinishing);
        } finally {
            System.setErr(err);
        }

        assertEquals(Activity.RESULT_OK, shadowOf(rename).getResultCode());
        assertEquals("Staff handbook", shadowOf(rename).getResultIntent().getStringExtra("title"));
        assertEquals(id, DrawerDocs.document(server, "Staff handbook").get("id").getAsInt());
        // The trailing space stops a longer id from also matching, for example 12 when id is 1.
        String patch = "PATCH /api/drawer-items/" + id + " ";
        assertEquals(1, Arrays.stream(log.toString(StandardCharsets.UTF_8).split("\n"))
                .filter(line -> line.contains(patch)).count());
    }
}
