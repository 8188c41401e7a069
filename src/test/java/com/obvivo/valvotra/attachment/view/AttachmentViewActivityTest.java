/*
 * Robolectric tests of AttachmentViewActivity against a fresh stub server. The viewer is opened
 * either from a drawer row or by open(), which puts a Parcelable built from the server's JSON
 * under the "attachment" or "document" extra. shown() waits for the web, image or video fragment
 * in fragment_container. options() opens the more-button sheet used for share, save to downloads,
 * save to drawer, rename and delete, whose buttons differ for a user who is no drawer admin.
 * Parsing goes through the app's own Gson and the drawers' Mapper, so the objects match what the
 * app builds. pinch() and touch() produce a two-finger gesture to test zooming.
 */
package com.obvivo.valvotra.attachment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvivo.valvotra.ImageAttachmentFragment;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.VideoAttachmentFragment;
import com.obvivo.valvotra.WebAttachmentFragment;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.DocumentDto;
import com.obvivo.valvotra.dockdrawer.domain.Mapper;
import com.obvivo.valvotra.dockdrawer.model.Document;
import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity;
import com.obvivo.valvotra.dockdrawer.view.DrawerActivityTest;
import com.obvivo.valvotra.dockdrawer.view.DrawerDocs;
import com.obvivo.valvotra.dockdrawer.view.DrawerItemActivity;
import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class AttachmentViewActivityTest {

    /**
     * Title of the seeded document; the file served for it is also expected to begin with this
     * text.
     */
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

    /** A drawer document opens from its row; a text file shows in the web viewer with its file's URL. */
    @Test
    public void aDocumentOpensFromItsDrawerInTheWebViewer() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The document's JSON holds its file under attachment_obj, and that object's file_full_url
        // is the address the viewer should use.
        String fileUrl = DrawerDocs.document(server, HANDBOOK).getAsJsonObject("attachment_obj")
                .get("file_full_url").getAsString();
        // The drawer item screen and the row lookup come from DrawerActivityTest's helpers, so the
        // document is reached the way a user would reach it.
        DrawerItemActivity items = DrawerActivityTest.drawer(1);
        RecyclerView docs = items.findViewById(R.id.documentsRecyclerView);
        ServerStandIn.waitFor(() -> DrawerActivityTest.row(DrawerActivityTest.layout(docs), R.id.docTitle, HANDBOOK) != null);
        DrawerActivityTest.row(docs, R.id.docTitle, HANDBOOK).performClick();

        AttachmentViewActivity viewer = Robolectric.buildActivity(AttachmentViewActivity.class,
                ServerStandIn.nextStartedActivity(items)).setup().get();
        assertEquals(HANDBOOK, ((TextView) viewer.findViewById(R.id.title)).getText().toString());
        WebAttachmentFragment web = (WebAttachmentFragment) shown(viewer, WebAttachmentFragment.class);
        // The web viewer is expected to load the file's URL appended, unencoded, to an external
        // embedded-viewer address that has embedded=true.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + fileUrl,
                shadowOf(web.webView).getLastLoadedUrl());
        // For a document, the viewer must keep gradiant_top invisible.
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.gradiant_top).getVisibility());
        // Fetching the URL and finding the title at its start shows that the viewer points at the
        // seeded file.
        assertTrue(new String(DrawerDocs.fetch(fileUrl), StandardCharsets.UTF_8).startsWith(HANDBOOK));

        // A link in the viewed file opens outside the app, a document through the viewer.
        String pdf = server.baseUrl() + "files/seed-handbook/Handbook.pdf";
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, pdf));
        Intent link = ServerStandIn.nextStartedActivity(viewer);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // A document link leaving the app goes to the same external viewer, but without
        // embedded=true.
        assertEquals("https://drive.google.com/viewerng/viewer?url=" + pdf, link.getDataString());
    }

    /** An image attachment, opened as a bulletin opens it, shows zoomable: a pinch scales it up. */
    @Test
    public void anImageShowsZoomable() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The uploaded image's JSON is parsed into an Attachment and passed under the "attachment"
        // extra, as a bulletin passes it.
        AttachmentViewActivity viewer = open("attachment",
                attachment(DrawerDocs.upload(server, "alice", "image", "png", DrawerDocs.png())));
        shown(viewer, ImageAttachmentFragment.class);
        ImageView picture = viewer.findViewById(R.id.ivImage);
        // Frames pass (the picture is sized) and the picture comes from the server.
        ServerStandIn.waitFor(() -> {
            // Each poll moves the main looper's clock 20 ms on, so posted frame callbacks and the
            // image load can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return picture.getDrawable() instanceof BitmapDrawable;
        });
        // The view is measured and laid out at an exact 1080 x 1920, since the touch coordinates
        // assume that size with its middle at (540, 960).
        picture.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picture.layout(0, 0, 1080, 1920);

        pinch(picture);
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        // The fingers spread from 200 to 800 px apart, four times their starting distance, so a
        // scale above 1.5 shows that the pinch reached the image.
        assertTrue("scale " + values[Matrix.MSCALE_X], values[Matrix.MSCALE_X] > 1.5f);
    }

    /** A video attachment plays from its file URL. */
    @Test
    public void aVideoPlaysFromItsFileUrl() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The bytes are not a real video; ShadowVideoView records the path it was given and the
        // last playback call without decoding anything.
        Attachment video = attachment(DrawerDocs.upload(server, "alice", "video", "mp4",
                "a video".getBytes(StandardCharsets.UTF_8)));
        AttachmentViewActivity viewer = open("attachment", video);
        shown(viewer, VideoAttachmentFragment.class);
        ShadowVideoView player = shadowOf((VideoView) viewer.findViewById(R.id.videoView));
        assertEquals(video.getFileFullUrl(), player.getVideoPath());
        // A start or a resume both count as playing.
        assertTrue(player.getCurrentVideoState() == ShadowVideoView.START
                || player.getCurrentVideoState() == ShadowVideoView.RESUME);
    }

    /** The options save the file with a notice, share its URL, and open save-to-drawer with the file and title. */
    @Test
    public void optionsSaveShareAndSaveToDrawer() throws Exception {
        ServerStandIn.signIn(server, "alice");
        Document handbook = document("alice");
        AttachmentViewActivity viewer = open("document", handbook);

        Dialog options = options(viewer);
        options.findViewById(R.id.share).performClick();
        Intent chooser = ServerStandIn.nextStartedActivity(viewer);
        // The chooser wraps the real ACTION_SEND intent, whose text must be the file's full URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(handbook.getAttachment().getFileFullUrl(), send.getStringExtra(Intent.EXTRA_TEXT));

        options.findViewById(R.id.saveToGallery).performClick();
        // The toast marks the end of the save, which must leave a file named "seed-handbook" in
        // the public Downloads folder holding the handbook text.
        ServerStandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "seed-handbook");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith(HANDBOOK));

        options(viewer).findViewById(R.id.saveToDrawer).performClick();
        Intent save = ServerStandIn.nextStartedActivity(viewer);
        assertEquals(DocumentSaveDrawersActivity.class.getName(), save.getComponent().getClassName());
        // The -1 default makes a missing id fail the comparison.
        assertEquals(handbook.getAttachment().getId(), save.getIntExtra(DocumentSaveDrawersActivity.EXTRA_ID, -1));
        assertEquals(HANDBOOK, save.getStringExtra(DocumentSaveDrawersActivity.EXTRA_TITLE));
    }

    /** A drawer admin renames the document (its new title heads the viewer and its options, and goes to save-to-drawer) and deletes it, which closes the viewer. */
    @Test
    public void aDrawerAdminRenamesAndDeletesTheDocument() throws Exception {
        ServerStandIn.signIn(server, "alice");
        AttachmentViewActivity viewer = open("document", document("alice"));

        options(viewer).findViewById(R.id.rename).performClick();
        // Rename is started for a result, so the intent is kept in order to hand the result back
        // later.
        ShadowActivity.IntentForResult toRename = shadowOf(viewer).getNextStartedActivityForResult();
        RenameDocumentActivity rename = Robolectric.buildActivity(RenameDocumentActivity.class, toRename.intent)
                .setup().get();
        Toolbar bar = rename.findViewById(R.id.toolbar);
        // The save item exists only once the toolbar menu has been inflated.
        ServerStandIn.waitFor(() -> bar.getMenu().findItem(R.id.save) != null);
        ((EditText) rename.findViewById(R.id.editTitle)).setText("Staff handbook");
        // Triggers the save item as a tap on it would.
        bar.getMenu().performIdentifierAction(R.id.save, 0);
        ServerStandIn.waitFor(rename::isFinishing);
        // The rename's result goes back to the viewer, which must then show the new title in its
        // header, in the options heading, and in the save-to-drawer extra.
        shadowOf(viewer).receiveResult(toRename.intent, shadowOf(rename).getResultCode(),
                shadowOf(rename).getResultIntent());
        assertEquals("Staff handbook", ((TextView) viewer.findViewById(R.id.title)).getText().toString());
        Dialog renamed = options(viewer);
        assertEquals("Staff handbook", ((TextView) renamed.findViewById(R.id.heading)).getText().toString());
        renamed.findViewById(R.id.saveToDrawer).performClick();
        assertEquals("Staff handbook", ServerStandIn.nextStartedActivity(viewer)
                .getStringExtra(DocumentSaveDrawersActivity.EXTRA_TITLE));

        options(viewer).findViewById(R.id.delete).performClick();
        ServerStandIn.waitFor(viewer::isFinishing);
        // After the delete, no document with the new title may remain on the server.
        assertNull(DrawerDocs.document(server, "Staff handbook"));
    }

    /** Someone who is no drawer admin can neither rename, delete nor file the document elsewhere. */
    @Test
    public void aUserWhoIsNoDrawerAdminCannotRenameDeleteOrSaveToDrawer() throws Exception {
        ServerStandIn.signIn(server, "bob");
        // The same seeded handbook, seen by a user who is no drawer admin.
        Dialog options = options(open("document", document("bob")));
        assertEquals(View.GONE, options.findViewById(R.id.rename).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.saveToDrawer).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.share).getVisibility());
    }

    /**
     * The extra name decides how the viewer reads the item: "attachment" for an Attachment and
     * "document" for a Document.
     */
    private static AttachmentViewActivity open(String extra, Parcelable item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentViewActivity.class);
        intent.putExtra(extra, item);
        return Robolectric.buildActivity(AttachmentViewActivity.class, intent).setup().get();
    }

    /**
     * Waits until the container holds a fragment of the given type, then returns it for the caller
     * to cast.
     */
    private static Fragment shown(AttachmentViewActivity viewer, Class<? extends Fragment> type) throws Exception {
        ServerStandIn.waitFor(() -> type.isInstance(
                viewer.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return viewer.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Each call taps the more button again and takes the latest dialog, which must be showing.
     */
    private static Dialog options(AttachmentViewActivity viewer) {
        viewer.findViewById(R.id.moreButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static Gson gson() {
        // Uses the Gson of the app's API component so the JSON is mapped with the app's own
        // settings.
        return ((ValvotraApp) RuntimeEnvironment.getApplication()).getApiComponent().gson();
    }

    private static Attachment attachment(JsonObject json) {
        return gson().fromJson(json, Attachment.class);
    }

    /** The seeded handbook as the drawers list gives it to the viewer, seen by the user. */
    private Document document(String user) throws Exception {
        // Fetches the handbook as the given user sees it, parses it as the drawers' DTO and maps
        // it with Mapper, keeping the single result.
        DocumentDto dto = gson().fromJson(DrawerDocs.document(server, user, HANDBOOK), DocumentDto.class);
        return new Mapper().mapDocuments(List.of(dto)).get(0);
    }

    /** Two fingers spreading from 200 to 800 pixels apart. */
    private static void pinch(View view) {
        // Every event shares this down time as the start of the gesture.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 1, 100));
        // The pointer index shifted into the action's high bits marks the second finger as the one
        // going down; the first finger is already at 440 and the second lands at 640.
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100));
        // Half-distances 120, 140 ... 400 give 15 moves, taking the fingers from 240 to 800 px
        // apart.
        for (int half = 120; half <= 400; half += 20) {
            view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 2, half));
        }
        // The second finger lifts at index 1, then the first lifts alone at half 400, that is at x
        // = 140.
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_UP
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 400));
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 1, 400));
    }

    /** Fingers at equal distances left and right of the middle of a 1080 x 1920 view. */
    private static MotionEvent touch(long down, int action, int fingers, int half) {
        // Finger 0 goes at 540 - half and finger 1 at 540 + half, both at y = 960; the event time
        // is down + half, so the timestamps grow as the fingers spread, and the remaining
        // MotionEvent.obtain arguments are neutral values with the touchscreen as the source.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 540 + (i == 0 ? -half : half);
            coords[i].y = 960;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, down + half, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
