/*
 * Robolectric tests of the profile-editing screen against a StubServer that is started before each
 * test and stopped after it. Each test signs in alice, builds EditProfile, and waits until the
 * server's email shows in the form and the toolbar has its save item. It then edits the fields,
 * fires the save action and checks which dialog appears and whether the screen finishes. Finally
 * it reads the stored profile back from the server through me(). The avatar test also plays the
 * picker and cropper results back into the screen's paused and restarted lifecycle.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.stub.server.StubServer;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * A fresh server for every test; ServerStandIn.start also writes its base URL into the app's
     * BaseUrl preference, so the screen talks to this instance.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        // Stopping it after each test lets the next one start a new server on a free port.
        server.stop();
    }

    @Test
    public void anInvalidEmailIsRefusedAndAFreeOneIsSaved() throws Exception {
        ServerStandIn.signIn(server, "alice");
        EditProfile activity = Robolectric.buildActivity(EditProfile.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfile.class)).setup().get();
        Toolbar toolbar = activity.findViewById(com.marketsource.repfirst.R.id.toolbar);
        EditText email = activity.findViewById(R.id.email);
        EditText last = activity.findViewById(R.id.lastName);
        // Both conditions are needed: the edits below must overwrite values already loaded from
        // the server, and the save action must already be on the menu.
        ServerStandIn.waitFor(() -> "alice@demo.example".contentEquals(email.getText())
                && toolbar.getMenu().findItem(R.id.save) != null);

        email.setText("alice-at-nowhere");
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        // No wait comes before this read, so the malformed address is refused at once and no
        // server reply is involved.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.invalid_email_body),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        dialog.dismiss();

        email.setText("alice.new@demo.example");
        last.setText("Archer-Smith");
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        // A valid email and a new last name close the screen. The server's profile is then polled,
        // because the update reaches it through the app's background call.
        ServerStandIn.waitFor(activity::isFinishing);
        ServerStandIn.waitFor(() -> "alice.new@demo.example".equals(me().get("email").getAsString()));
        assertEquals("Archer-Smith", me().get("last_name").getAsString());
    }

    @Test
    public void aTakenEmailShowsTheInUseDialogAndAnUnchangedOneSavesAtOnce() throws Exception {
        ServerStandIn.signIn(server, "alice");
        EditProfile activity = Robolectric.buildActivity(EditProfile.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfile.class)).setup().get();
        Toolbar toolbar = activity.findViewById(com.marketsource.repfirst.R.id.toolbar);
        EditText email = activity.findViewById(R.id.email);
        EditText first = activity.findViewById(R.id.firstName);
        ServerStandIn.waitFor(() -> "alice@demo.example".contentEquals(email.getText())
                && toolbar.getMenu().findItem(R.id.save) != null);

        // This address belongs to the seeded bob, so it is one the server reports as taken. The
        // dialog therefore only shows after a waitFor lets that reply reach the main thread.
        email.setText("bob@demo.example");
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        ServerStandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView body = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.email_in_use_body), body.getText().toString());
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        email.setText("alice@demo.example");
        first.setText("Alicia");
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        // This is asserted with no wait: keeping the loaded email unchanged finishes the screen at
        // once, with no in-use check. Only the name update is then awaited on the server.
        assertTrue(activity.isFinishing());
        ServerStandIn.waitFor(() -> "Alicia".equals(me().get("first_name").getAsString()));
        assertEquals("alice@demo.example", me().get("email").getAsString());
    }

    /** A picked and cropped avatar is uploaded and shown; a name typed before picking it stays. */
    @Test
    public void aPickedAndCroppedAvatarIsUploadedAndShown() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ActivityController<EditProfile> screen = Robolectric.buildActivity(EditProfile.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfile.class)).setup();
        EditProfile activity = screen.get();
        EditText email = activity.findViewById(R.id.email);
        ServerStandIn.waitFor(() -> "alice@demo.example".contentEquals(email.getText()));
        EditText first = activity.findViewById(R.id.firstName);
        first.setText("Alicia");

        // The picker returns a 300 x 200 photo; the cropper makes it square.
        activity.findViewById(R.id.avatarLayout).performClick();
        // Pausing and stopping mirror the screen going behind the picker, so the typed name must
        // outlive that lifecycle.
        screen.pause().stop();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picked photo comes back as a file URI of the 300 x 200 JPEG written to the cache
        // directory above.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The cropper is only created. Whatever result code and intent its shadow then holds are
        // handed back to the profile screen.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        // Restart, result, resume: the order in which a screen regains the foreground after
        // another activity returns a result.
        screen.restart();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        screen.resume();

        // The wait lasts until the server holds a non-null small-avatar URL under /files/, which
        // shows the upload reached it.
        ServerStandIn.waitFor(() -> me().has("small_avatar_full_url") && !me().get("small_avatar_full_url").isJsonNull()
                && me().get("small_avatar_full_url").getAsString().contains("/files/"));
        ImageView avatar = activity.findViewById(com.marketsource.repfirst.R.id.avatar);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // A 300 x 200 photo cropped square keeps its shorter side, 200 x 200.
        assertEquals(200, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // The progress bar being gone marks the end of the upload on screen.
        ServerStandIn.waitFor(() -> activity.findViewById(com.marketsource.repfirst.R.id.progressbar).getVisibility() == View.GONE);
        assertEquals("Alicia", first.getText().toString());
        // The URL the server reports must serve a non-empty file.
        HttpURLConnection file = (HttpURLConnection) new URL(me().get("small_avatar_full_url").getAsString()).openConnection();
        try (InputStream in = file.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /**
     * The profile is re-read on every call as alice with her own token. Polls therefore see the
     * server's current state, and ServerStandIn.call throws AssertionError on any status of 300 or
     * more.
     */
    private JsonObject me() {
        return JsonParser.parseString(ServerStandIn.call(server, "alice", "GET", "api/users/me", null, null))
                .getAsJsonObject();
    }
}
