/*
 * Drives the drawer list and the documents screen through Robolectric against a StubServer that is
 * started and stopped around each test. Tests sign in as "alice" or "bob", seed extra documents
 * with file(), open screens directly or through drawer and allDocuments, and poll with
 * ServerStandIn.waitFor until the paged lists show the expected rows. The public static helpers
 * layout, row, titles, settings and drawer are also used by DocumentSaveDrawersActivityTest. A
 * RecyclerView only has child views after a measure and layout pass, so layout has to run before
 * row can find anything; titles runs it itself.
 */
package com.obvivo.valvotra.dockdrawer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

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

    /** The drawers load; opening "Policies" lists its document. */
    @Test
    public void drawersLoadAndPoliciesListsItsDocument() throws Exception {
        ServerStandIn.signIn(server, "alice");
        DrawerActivity drawers = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        RecyclerView list = drawers.findViewById(R.id.drawersRecyclerView);
        // Only the first check lays the list out; the second reuses that pass, so both rows must
        // be attached after the same layout.
        ServerStandIn.waitFor(() -> row(layout(list), R.id.drawerTitle, "Policies") != null
                && row(list, R.id.drawerTitle, "Training") != null);
        row(list, R.id.drawerTitle, "Policies").performClick();
        // shadowOf records started activities instead of launching them, so the intent is taken
        // here and used to build DrawerItemActivity by hand.
        Intent opened = shadowOf(drawers).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(DrawerItemActivity.class.getName(), opened.getComponent().getClassName());

        DrawerItemActivity items = Robolectric.buildActivity(DrawerItemActivity.class, opened).setup().get();
        RecyclerView documents = items.findViewById(R.id.documentsRecyclerView);
        ServerStandIn.waitFor(() -> row(layout(documents), R.id.docTitle, HANDBOOK) != null);
    }

    /** Searching the drawers narrows the list; clearing the search lists them all again. */
    @Test
    public void searchNarrowsTheDrawers() throws Exception {
        ServerStandIn.signIn(server, "alice");
        DrawerActivity drawers = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        RecyclerView list = drawers.findViewById(R.id.drawersRecyclerView);
        Toolbar bar = drawers.findViewById(R.id.toolbar);
        // The search item is waited on as well, since two attached rows say nothing about whether
        // the toolbar menu holds the search action yet.
        ServerStandIn.waitFor(() -> layout(list).getChildCount() == 2 && bar.getMenu().findItem(R.id.search) != null);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.search).getActionView();

        // With submit false, the list narrows on the query text alone: the lower-case "train"
        // still leaves just the "Training" row.
        search.setQuery("train", false);
        ServerStandIn.waitFor(() -> layout(list).getChildCount() == 1 && row(list, R.id.drawerTitle, "Training") != null);
        search.setQuery("", false);
        ServerStandIn.waitFor(() -> layout(list).getChildCount() == 2);
    }

    /**
     * A drawer lists only its own documents and offers no "all drawers" entry; the documents
     * screen of the profile lists every drawer's documents, newest first, and opens the drawers.
     */
    @Test
    public void aDrawerListsItsOwnDocumentsAndAllDocumentsListsEveryDrawer() throws Exception {
        ServerStandIn.signIn(server, "alice");
        file("text", "plain", 2, "Route plan");
        DrawerItemActivity training = drawer(2);
        RecyclerView trainingDocs = training.findViewById(R.id.documentsRecyclerView);
        ServerStandIn.waitFor(() -> titles(trainingDocs).equals(List.of("Route plan")));
        Toolbar trainingBar = training.findViewById(R.id.toolbar);
        ServerStandIn.waitFor(() -> trainingBar.getMenu().findItem(R.id.allDrawers) != null);
        // The allDrawers item is in the menu but hidden when one drawer is open.
        assertFalse(trainingBar.getMenu().findItem(R.id.allDrawers).isVisible());

        DrawerItemActivity all = allDocuments();
        RecyclerView allDocs = all.findViewById(R.id.documentsRecyclerView);
        // Route plan was created just now, so newest first puts it ahead of the handbook.
        ServerStandIn.waitFor(() -> titles(allDocs).equals(List.of("Route plan", HANDBOOK)));
        Toolbar allBar = all.findViewById(R.id.toolbar);
        ServerStandIn.waitFor(() -> allBar.getMenu().findItem(R.id.allDrawers) != null);
        assertTrue(allBar.getMenu().findItem(R.id.allDrawers).isVisible());
        // performIdentifierAction runs the item's handler as a tap would, and the activity it
        // starts is then read from the shadow.
        allBar.getMenu().performIdentifierAction(R.id.allDrawers, 0);
        assertEquals(DrawerActivity.class.getName(),
                ServerStandIn.nextStartedActivity(all).getComponent().getClassName());
    }

    /** The sort label re-orders the documents by title, by type and back by date created. */
    @Test
    public void documentsSortByTitleTypeAndDate() throws Exception {
        ServerStandIn.signIn(server, "alice");
        file("image", "png", 2, "Zone map");
        file("video", "mp4", 1, "Safety video");
        DrawerItemActivity all = allDocuments();
        RecyclerView docs = all.findViewById(R.id.documentsRecyclerView);
        // By date, newest first: the seeded handbook (two days old) comes last.
        ServerStandIn.waitFor(() -> titles(docs).size() == 3 && titles(docs).get(2).equals(HANDBOOK));

        sort(all, R.id.title);
        // A to Z: "Employee handbook" < "Safety video" < "Zone map".
        ServerStandIn.waitFor(() -> titles(docs).equals(List.of(HANDBOOK, "Safety video", "Zone map")));
        assertEquals(all.getString(R.string.sort_a_to_z),
                ((TextView) all.findViewById(R.id.sortText)).getText().toString());

        sort(all, R.id.type);
        // By type, Zone map (image/png) comes first and Safety video (video/mp4) last, with the
        // handbook between them.
        ServerStandIn.waitFor(() -> titles(docs).equals(List.of("Zone map", HANDBOOK, "Safety video")));

        sort(all, R.id.date);
        // Only the handbook's last place is checked, since both seeded files are newer than it;
        // their order relative to each other is not asserted.
        ServerStandIn.waitFor(() -> titles(docs).size() == 3 && titles(docs).get(2).equals(HANDBOOK));
    }

    /** Typing in the search field narrows the documents; clearing it lists them all again. */
    @Test
    public void searchNarrowsTheDocumentsAndClearingItListsAllAgain() throws Exception {
        ServerStandIn.signIn(server, "alice");
        file("image", "png", 2, "Zone map");
        DrawerItemActivity all = allDocuments();
        RecyclerView docs = all.findViewById(R.id.documentsRecyclerView);
        ServerStandIn.waitFor(() -> titles(docs).size() == 2);
        Toolbar bar = all.findViewById(R.id.toolbar);
        ServerStandIn.waitFor(() -> bar.getMenu().findItem(R.id.search) != null);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.search).getActionView();

        // Upper-case "ZONE" still matches "Zone map", so a match does not depend on letter case.
        search.setQuery("ZONE", false);
        ServerStandIn.waitFor(() -> titles(docs).equals(List.of("Zone map")));
        search.setQuery("", false);
        // With the query cleared, date order returns and the newer Zone map is listed first.
        ServerStandIn.waitFor(() -> titles(docs).equals(List.of("Zone map", HANDBOOK)));
    }

    /**
     * A document's settings share its file's URL, download the file to the device with a notice,
     * and delete it only once the confirmation is accepted.
     */
    @Test
    public void aDocumentIsSharedDownloadedAndDeletedAfterConfirmation() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The URL comes from the record's nested attachment_obj, so the shared text can be
        // compared with it.
        String fileUrl = DrawerDocs.document(server, HANDBOOK)
                .getAsJsonObject("attachment_obj").get("file_full_url").getAsString();
        DrawerItemActivity items = drawer(1);
        RecyclerView docs = items.findViewById(R.id.documentsRecyclerView);
        ServerStandIn.waitFor(() -> row(layout(docs), R.id.docTitle, HANDBOOK) != null);

        // This sheet serves share and save; each delete attempt below opens the sheet again
        // through settings.
        Dialog settings = settings(docs, HANDBOOK);
        settings.findViewById(R.id.share).performClick();
        // Sharing starts a chooser; the ACTION_SEND intent it wraps is read from its EXTRA_INTENT
        // extra.
        Intent chooser = ServerStandIn.nextStartedActivity(items);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(fileUrl, send.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.saveToGallery).performClick();
        // The toast marks the download as finished before the saved file is read.
        ServerStandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The file is expected in the public Downloads folder under the name "seed-handbook", with
        // text that begins with the title.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "seed-handbook");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith(HANDBOOK));

        settings(docs, HANDBOOK).findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(String.format(items.getString(R.string.delete_document), HANDBOOK),
                ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Cancelling closes the dialog without deleting, so the server record must still exist.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ServerStandIn.waitFor(() -> !confirm.isShowing());
        assertNotNull(DrawerDocs.document(server, HANDBOOK));

        settings(docs, HANDBOOK).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerStandIn.waitFor(() -> titles(docs).isEmpty());
        assertNull(DrawerDocs.document(server, HANDBOOK));
    }

    /** A user who cannot administer drawers gets no settings on a document. */
    @Test
    public void aUserWhoIsNoDrawerAdminGetsNoDocumentSettings() throws Exception {
        ServerStandIn.signIn(server, "bob");
        RecyclerView docs = drawer(1).findViewById(R.id.documentsRecyclerView);
        ServerStandIn.waitFor(() -> row(layout(docs), R.id.docTitle, HANDBOOK) != null);
        // For bob the row is shown but its settings button is GONE.
        assertEquals(View.GONE, row(docs, R.id.docTitle, HANDBOOK).findViewById(R.id.settingsButton).getVisibility());
    }

    /** The documents of one drawer, opened the way the drawers list opens them. */
    public static DrawerItemActivity drawer(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerItemActivity.class);
        intent.putExtra(DrawerItemActivity.EXTRA_DRAWER_ID, id);
        return Robolectric.buildActivity(DrawerItemActivity.class, intent).setup().get();
    }

    /** All documents, opened the way the profile's Documents row opens them. */
    private static DrawerItemActivity allDocuments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerItemActivity.class);
        // No drawer id is passed; CAN_SHOW_ALL alone gives the list of every drawer's documents
        // along with the visible allDrawers item.
        intent.putExtra(DrawerItemActivity.CAN_SHOW_ALL, true);
        return Robolectric.buildActivity(DrawerItemActivity.class, intent).setup().get();
    }

    /** Opens the settings sheet of a document row. */
    public static Dialog settings(RecyclerView docs, String title) {
        // The list is laid out first so the row exists; if the title isn't shown, row returns null
        // and this line throws.
        row(layout(docs), R.id.docTitle, title).findViewById(R.id.settingsButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static void sort(DrawerItemActivity activity, int order) {
        activity.findViewById(R.id.sortText).performClick();
        // The latest popup is the one the sort label just opened, and picking title, type or date
        // in it re-sorts the list.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(order, 0);
    }

    /**
     * Uploads the text "<title> bytes" as type/subtype for alice, then files that attachment in
     * the given drawer under the title; for example file("image", "png", 2, "Zone map") uploads
     * "Zone map bytes" into drawer 2.
     */
    private void file(String type, String subtype, int drawer, String title) throws IOException {
        JsonObject attachment = DrawerDocs.upload(server, "alice", type, subtype,
                (title + " bytes").getBytes(StandardCharsets.UTF_8));
        DrawerDocs.addToDrawer(server, "alice", drawer, attachment, title);
    }

    public static RecyclerView layout(RecyclerView list) {
        // A zero measure spec is unspecified with size 0; the fixed 1080 by 4000 layout then gives
        // the list room to attach a view for each row that fits.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Scans only attached children and returns the first whose view with the given id holds
     * exactly the title, or null; rows never laid out are not found.
     */
    public static View row(RecyclerView list, int id, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The document titles shown, top to bottom. */
    public static List<String> titles(RecyclerView docs) {
        // Lays the list out itself, so callers can poll it directly inside waitFor.
        layout(docs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < docs.getChildCount(); i++) {
            // Each child must have a docTitle TextView, or this throws, so it suits only document
            // lists.
            titles.add(((TextView) docs.getChildAt(i).findViewById(R.id.docTitle)).getText().toString());
        }
        return titles;
    }
}
