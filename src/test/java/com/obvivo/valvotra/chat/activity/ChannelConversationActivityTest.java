/*
 * Drives ChannelConversationActivity through whole chat scenarios against a StubServer started per
 * test, with the Screens rule opening activities and the Foreground rule setting whether the app
 * counts as in the foreground. The server is read and written through ServerStandIn.call as a
 * named user, and pushes queued for a device reach the app only through deliverPushes, so any
 * change the app learns by push needs that call before the wait. The local Realm store is read
 * through the session's RealmConfiguration, and the screen through messageView, laid out at a
 * fixed size and walked for the text of every TextView.
 */
package com.obvivo.valvotra.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipDescription;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.Foreground;
import com.obvivo.valvotra.Gallery;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.Screens;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.data.LinkPreview;
import com.obvivo.valvotra.chat.v2.PayloadAdapter;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.dockdrawer.view.DrawerDocs;
import com.obvivo.valvotra.stub.server.StubServer;
import com.obvivo.valvotra.ui.LinkPreviewView;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChannelConversationActivityTest {

    private StubServer server;
    @Rule
    public final Screens screens = new Screens();
    @Rule
    public final Foreground foreground = new Foreground();

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aliceAndBobTalkInTheirDirectChannel() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // Starts with an empty chat store, so whatever the screen shows has to come from this
        // test's fetches.
        ServerStandIn.clearChatStore();
        // The device registration the app makes with its FCM token (PUT /api/users/me).
        ServerStandIn.call(server, "alice", "PUT", "api/users/me", "application/x-www-form-urlencoded", "fcm_registration_id=alice-device");
        // Stays -1 if no channel matches; the last direct chat whose JSON contains that reply
        // wins.
        int channelId = -1;
        for (JsonElement c : JsonParser.parseString(ServerStandIn.call(server, "bob", "GET", "chat/channels/recent", null, null)).getAsJsonArray()) {
            if ("chat".equals(c.getAsJsonObject().get("category").getAsString())
                    && c.toString().contains("Great, thanks Bob!")) {
                channelId = c.getAsJsonObject().get("id").getAsInt();
            }
        }

        ChannelConversationActivity activity = screens.open(ChannelConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelConversationActivity.class)
                        .putExtra(ChannelConversationActivity.EXTRA_CHANNEL_ID, channelId)).get();
        // The screen first loads bob's existing message, which confirms the channel id found above
        // is the right one.
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Hi Alice, I am at store 12 now."));

        ((EditText) activity.findViewById(R.id.messageEdit)).setText("On my way to the back room.");
        activity.findViewById(R.id.sendButton).performClick();
        String messagesPath = "chat/channels/" + channelId + "/messages";
        // The sent text is checked as bob reads it over the API, which shows the send reached the
        // server and did not only appear locally.
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "bob", "GET", messagesPath, null, null).contains("On my way to the back room."));

        ServerStandIn.call(server, "bob", "POST", messagesPath, "application/json", "{\"body\":\"Meet you there.\"}");
        // Bob's post reaches the open screen only once the pushes queued for alice-device are
        // delivered.
        ServerStandIn.deliverPushes(server, "alice-device");
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Meet you there."));
        assertTrue(shownTexts(activity).contains("On my way to the back room."));
        // Alice's own message sits at the right, Bob's at the left.
        RecyclerView list = activity.findViewById(R.id.messageView);
        Rect own = bodyRect(list, "On my way to the back room.");
        Rect bobs = bodyRect(list, "Meet you there.");
        // An eighth of the width as margin: at the 1080 px layout that is 135, so alice's message
        // must end right of 945 and start at least 135 further right than bob's, which must start
        // left of 135.
        int edge = list.getWidth() / 8;
        assertTrue("own message at the right: " + own, own.right > list.getWidth() - edge && own.left > bobs.left + edge);
        assertTrue("received message at the left: " + bobs, bobs.left < edge);

        // A link in a message shows a preview with the site and the address.
        String link = "Planogram: https://example.com/planogram";
        ServerStandIn.call(server, "bob", "POST", messagesPath, "application/json", "{\"body\":\"" + link + "\"}");
        ServerStandIn.deliverPushes(server, "alice-device");
        // The row only exists once the pushed message is stored and bound.
        ServerStandIn.waitFor(() -> row(list, link) != null);
        View preview = row(list, link).findViewById(R.id.link_preview_view);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.text_container).getVisibility());
        assertEquals("example.com", ((TextView) preview.findViewById(R.id.title_view)).getText().toString());
        assertEquals("https://example.com/planogram", ((TextView) preview.findViewById(R.id.url_view)).getText().toString());
        // A preview with a picture but no media type shows the picture, with no play button.
        LinkPreview.SourceContent untyped = new LinkPreview.SourceContent();
        untyped.setImages(new ArrayList<>(List.of("https://media.example/shelf.png")));
        untyped.setFinalUrl("https://media.example/shelf.png");
        ((LinkPreviewView) preview).applySourceContent(untyped);
        // The picture may load asynchronously, hence the wait before the play button is checked.
        ServerStandIn.waitFor(() -> preview.findViewById(R.id.image_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, preview.findViewById(R.id.play_button).getVisibility());

        // A GIF picked on the keyboard goes out as its link and shows as the picture, not as a site.
        String gif = "https://media.example/dance.gif";
        EditText edit = activity.findViewById(R.id.messageEdit);
        EditorInfo info = new EditorInfo();
        // commitContent hands the GIF to the EditText as a keyboard would, with a content URI, a
        // description of type image/gif and the link; the send button then posts the link as the
        // body.
        InputConnectionCompat.commitContent(edit.onCreateInputConnection(info), info, new InputContentInfoCompat(
                Uri.parse("content://keyboard.example/dance.gif"), new ClipDescription("GIF", new String[]{"image/gif"}),
                Uri.parse(gif)), 0, null);
        activity.findViewById(R.id.sendButton).performClick();
        ServerStandIn.waitFor(() -> row(list, gif) != null
                && row(list, gif).findViewById(R.id.link_preview_view).getVisibility() == View.VISIBLE);
        // The body on the server is exactly the GIF link, with no other text.
        assertTrue(ServerStandIn.call(server, "bob", "GET", messagesPath, null, null).contains("\"body\":\"" + gif + "\""));
        View picture = row(list, gif).findViewById(R.id.link_preview_view);
        // With the text container hidden, the row shows the picture alone, without a site title or
        // address.
        assertEquals(View.GONE, picture.findViewById(R.id.text_container).getVisibility());
        ServerStandIn.waitFor(() -> row(list, gif).findViewById(R.id.image_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRoomDeletedOnTheServerClosesTheScreenAndLeavesTheStore() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The room is created by bob, with "90" passed as its member list.
        int roomId = ServerStandIn.newRoom(server, "bob", "90");
        ActivityController<ChannelConversationActivity> controller = screens.open(ChannelConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelConversationActivity.class)
                        .putExtra(ChannelConversationActivity.EXTRA_CHANNEL_ID, roomId));
        // The session's own Realm configuration, so stored() reads the same store the app writes
        // to.
        RealmConfiguration store = ((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent().realmConfiguration();
        // Waiting until the room is stored first means the later assertFalse shows removal, not a
        // room that was never stored.
        ServerStandIn.waitFor(() -> stored(store, roomId));

        // Bob, the room's admin, deletes it; Alice comes back to the screen.
        ServerStandIn.call(server, "bob", "DELETE", "chat/channels/" + roomId, null, null);
        // The pause and resume cycle is the only thing the test does after the deletion, so the
        // screen has to notice the deleted room when it resumes.
        controller.pause().resume();
        ServerStandIn.waitFor(() -> controller.get().isFinishing());
        assertFalse(stored(store, roomId));
    }

    @Test
    public void olderMessagesLoadWhenTheListIsScrolledToTheTop() throws Exception {
        ServerStandIn.signIn(server, "alice");
        RealmConfiguration store = ServerStandIn.clearChatStore();
        int channelId = ServerStandIn.directChannelOfAliceAndBob(server);
        for (int i = 1; i <= 70; i++) {
            ServerStandIn.call(server, "bob", "POST", "chat/channels/" + channelId + "/messages", "application/json", "{\"body\":\"Line " + i + "\"}");
        }

        ChannelConversationActivity activity = open(channelId).get();
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.messageView) != null);
        RecyclerView list = activity.findViewById(R.id.messageView);
        // A height of 800 keeps the list short, so only some rows are bound and there is room to
        // scroll.
        ServerStandIn.waitFor(() -> texts(list, 800).contains("Line 70"));
        // The first pages hold only the newest messages.
        assertFalse(storedBody(store, "Line 1"));

        ServerStandIn.waitFor(() -> {
            texts(list, 800);
            list.scrollBy(0, -100_000);
            return storedBody(store, "Line 1");
        });
        ServerStandIn.waitFor(() -> {
            list.scrollBy(0, -100_000);
            return texts(list, 800).contains("Line 1");
        });
    }

    @Test
    public void aVideoIsUploadedToS3AndSentOnceTheServerHasProcessedIt() throws Exception {
        ServerStandIn.signIn(server, "alice");
        RealmConfiguration store = ServerStandIn.clearChatStore();
        ServerStandIn.call(server, "alice", "PUT", "api/users/me", "application/x-www-form-urlencoded", "fcm_registration_id=alice-device");
        int channelId = ServerStandIn.directChannelOfAliceAndBob(server);
        String messagesPath = "chat/channels/" + channelId + "/messages";
        // A video in the Download folder, picked through the app's file provider.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        File clip = new File(Environment.getExternalStorageDirectory(), "Download/shelves.mp4");
        clip.getParentFile().mkdirs();
        // 4096 zero bytes give the upload a file body to read.
        Files.write(clip.toPath(), new byte[4096]);
        Uri picked = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.obvivo.valvotra.provider", clip);
        // (The provider's file descriptors need JVM access this test run lacks: the bytes are served directly.)
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked,
                () -> {
                    try {
                        return new FileInputStream(clip);
                    } catch (IOException e) {
                        // Failing to open the clip fails the test at once instead of uploading
                        // nothing.
                        throw new AssertionError(e);
                    }
                });

        ChannelConversationActivity activity = open(channelId).get();
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Great, thanks Bob!"));
        ConversationFragment fragment = (ConversationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // onImageSelected is called directly with the picked URI, skipping the picker screen.
        fragment.onImageSelected(picked);
        activity.findViewById(R.id.sendButton).performClick();

        // Uploaded, and parked until the server has transcoded the video.
        ServerStandIn.waitFor(() -> {
            try (Realm realm = Realm.getInstance(store)) {
                Message waiting = realm.where(Message.class).equalTo("channel", channelId)
                        .equalTo("status", "waiting").findFirst();
                return waiting != null && waiting.getAttachment() != null;
            }
        });
        assertFalse(ServerStandIn.call(server, "bob", "GET", messagesPath, null, null).contains("\"file_type\":\"video\""));

        // Delivering alice-device's pushes is what lets the waiting message go out; only then does
        // the video message appear on the server.
        ServerStandIn.deliverPushes(server, "alice-device");
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "bob", "GET", messagesPath, null, null).contains("\"file_type\":\"video\""));
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsPreviewedUploadedAndSentWithTheMessage() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ServerStandIn.clearChatStore();
        int channelId = ServerStandIn.directChannelOfAliceAndBob(server);
        String messagesPath = "chat/channels/" + channelId + "/messages";
        Uri photo = Gallery.photo();
        // The picker needs camera, audio and storage permissions, so all four are granted before
        // the attach button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ChannelConversationActivity activity = open(channelId).get();
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Great, thanks Bob!"));
        // The attach button opens the picker; its gallery tile asks the gallery for a photo.
        activity.findViewById(R.id.attachButton).performClick();
        ServerStandIn.waitFor(() -> picker(activity) != null && picker(activity).getView() != null);
        // The picker's first child holds the tiles; index 2, the third tile, is the gallery tile.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) picker(activity).getView()).getChildAt(0);
        tiles.getChildAt(2).performClick();
        Intent gallery = ServerStandIn.nextStartedActivity(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery's result returns the photo URI as its data, after which the preview image
        // must show.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.previewImage).getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(R.id.messageEdit)).setText("The new shelf.");
        activity.findViewById(R.id.sendButton).performClick();
        // Uploaded (the metadata to the server, the bytes to the signed URL), then sent with the message.
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "bob", "GET", messagesPath, null, null).contains("\"body\":\"The new shelf.\""));
        // Exactly one attachment was created on the server with status 201.
        assertEquals(1, server.answered("POST", "/api/attachments", 201));
        JsonObject sent = JsonParser.parseString(ServerStandIn.call(server, "bob", "GET", messagesPath, null, null))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("The new shelf.", sent.get("body").getAsString());
        JsonObject attachment = sent.getAsJsonObject("attachment");
        assertEquals("image", attachment.get("file_type").getAsString());
        // The file bytes went in exactly one PUT to the S3 path named by the attachment's uid,
        // answered with status 200.
        assertEquals(1, server.answered("PUT", "/s3/" + attachment.get("uid").getAsString(), 200));
        // The full file URL must serve a non-empty file.
        assertTrue(DrawerDocs.fetch(attachment.get("file_full_url").getAsString()).length > 0);
        // On screen: the message with its picture.
        ServerStandIn.waitFor(() -> {
            View row = row(activity.findViewById(R.id.messageView), "The new shelf.");
            return row != null && row.findViewById(R.id.link_preview_view).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void typingAndReadMarksGoBothWaysInAnOpenRoom() throws Exception {
        ServerStandIn.signIn(server, "alice");
        RealmConfiguration store = ServerStandIn.clearChatStore();
        ServerStandIn.call(server, "alice", "PUT", "api/users/me", "application/x-www-form-urlencoded", "fcm_registration_id=alice-device");
        ServerStandIn.call(server, "bob", "PUT", "api/users/me", "application/x-www-form-urlencoded", "fcm_registration_id=bob-device");
        // Four members: typing shows as a line of text.
        int roomId = ServerStandIn.newRoom(server, "bob", "90, 3, 4");
        // Bob's message id is kept to find the read mark the app later sends him.
        int bobsMessage = JsonParser.parseString(ServerStandIn.call(server, "bob", "POST", "chat/channels/" + roomId + "/messages",
                "application/json", "{\"body\":\"Stock count at 3?\"}")).getAsJsonObject().get("id").getAsInt();
        server.takePushes(null);

        ActivityController<ChannelConversationActivity> alicesScreen = open(roomId);
        ChannelConversationActivity activity = alicesScreen.get();
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Stock count at 3?"));
        // The header tells the room's size, in the colour of the toolbar's title.
        Toolbar bar = activity.findViewById(com.marketsource.repfirst.R.id.toolbar);
        ServerStandIn.waitFor(() -> bar.getMenu().findItem(R.id.conversation_info) != null
                && "4 people".equals(String.valueOf(bar.getMenu().findItem(R.id.conversation_info).getTitle())));
        Spanned size = (Spanned) bar.getMenu().findItem(R.id.conversation_info).getTitle();
        // The span over the title carries its colour; it must equal the current text colour of the
        // toolbar's title.
        TextAppearanceSpan look = size.getSpans(0, size.length(), TextAppearanceSpan.class)[0];
        TextView title = null;
        // The last TextView child of the toolbar is taken as its title.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) {
                title = (TextView) bar.getChildAt(i);
            }
        }
        assertEquals(title.getCurrentTextColor(), look.getTextColor().getDefaultColor());
        // Collects pushes across the polls, so a push taken in an earlier pass is still counted in
        // later checks.
        List<Map<String, String>> toBob = new ArrayList<>();
        // Seeing Bob's message marks it read for him.
        ServerStandIn.waitFor(() -> {
            toBob.addAll(server.takePushes("bob-device"));
            // The read mark is recognised by bobsMessage's id in a push to bob's device.
            return toBob.toString().contains("\"message_id\":" + bobsMessage);
        });
        // Alice types: Bob is told.
        ((EditText) activity.findViewById(R.id.messageEdit)).setText("Yes");
        ServerStandIn.waitFor(() -> {
            toBob.addAll(server.takePushes("bob-device"));
            // Setting the text alone, with nothing sent, must produce a CHAT_TYPING push with
            // is_typing true.
            return toBob.toString().contains("CHAT_TYPING") && toBob.toString().contains("\"is_typing\":true");
        });

        // Bob types: Alice's open room shows it. The screen is open, so the app is in the foreground.
        foreground.set(true);
        // Bob reports typing over the API; the push to alice's device carries it to her open room.
        ServerStandIn.call(server, "bob", "POST", "chat/channels/" + roomId + "/typing", "application/x-www-form-urlencoded", "is_typing=true");
        ServerStandIn.deliverPushes(server, "alice-device");
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Bob Baker is typing…"));

        // Bob reads Alice's message: her copy is marked read by him.
        activity.findViewById(R.id.sendButton).performClick();
        // A one-element array lets the lambda keep the last response, which is parsed for the new
        // message's id.
        String[] sent = new String[1];
        ServerStandIn.waitFor(() -> (sent[0] = ServerStandIn.call(server, "bob", "GET", "chat/channels/" + roomId + "/messages", null, null)).contains("\"body\":\"Yes\""));
        int alicesMessage = JsonParser.parseString(sent[0]).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        // The local copy must be stored and still unread before bob's read mark is posted, or the
        // final wait would prove nothing.
        ServerStandIn.waitFor(() -> storedMessage(store, alicesMessage) != null);
        assertFalse(storedMessage(store, alicesMessage).isParticipantRead());
        ServerStandIn.call(server, "bob", "POST", "chat/messages/" + alicesMessage + "/read", null, null);
        ServerStandIn.deliverPushes(server, "alice-device");
        ServerStandIn.waitFor(() -> storedMessage(store, alicesMessage).isParticipantRead());

        // Carol opens the room on her phone: Alice types, and Carol sees it (the app hides only the
        // system bot's typing, user id 1).
        alicesScreen.pause().stop().destroy();
        ((ValvotraApp) RuntimeEnvironment.getApplication()).closeSession();
        ServerStandIn.signIn(server, "carol");
        ServerStandIn.clearChatStore();
        ServerStandIn.call(server, "carol", "PUT", "api/users/me", "application/x-www-form-urlencoded", "fcm_registration_id=carol-device");
        ChannelConversationActivity carols = open(roomId).get();
        ServerStandIn.waitFor(() -> shownTexts(carols).contains("Stock count at 3?"));
        ServerStandIn.call(server, "alice", "POST", "chat/channels/" + roomId + "/typing", "application/x-www-form-urlencoded", "is_typing=true");
        ServerStandIn.deliverPushes(server, "carol-device");
        ServerStandIn.waitFor(() -> shownTexts(carols).contains("Alice Archer is typing…"));
    }

    @Test
    public void anAtMentionIsPickedFromTheRoomsMembersAndSentInTheWireForm() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ServerStandIn.clearChatStore();
        // Members "90, 3": user 3 is the one the mention names, written as user#3 in the wire
        // form.
        int roomId = ServerStandIn.newRoom(server, "bob", "90, 3");
        ChannelConversationActivity activity = open(roomId).get();
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.messageEdit) != null);
        MultiAutoCompleteTextView edit = activity.findViewById(R.id.messageEdit);
        ServerStandIn.waitFor(() -> edit.getAdapter() != null);

        edit.requestFocus();
        edit.setText("Ask ");
        // The caret is moved to the end, so the appended "@ca" follows the text as typing would.
        edit.setSelection(edit.length());
        edit.append("@ca");
        // The suggestions come from the room's members on the server.
        ServerStandIn.waitFor(() -> edit.getAdapter().getCount() == 1);
        // Tapping the suggestion in the drop-down.
        edit.showDropDown();
        // The drop-down is AutoCompleteTextView's private mPopup field, read by reflection to
        // click its first item as a tap would.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        assertTrue(((ListPopupWindow) popup.get(edit)).performItemClick(0));
        // The picked name replaces "@ca" and is followed by a space.
        assertEquals("Ask @Carol Chen ", edit.getText().toString());
        edit.append("please");

        activity.findViewById(R.id.sendButton).performClick();
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "bob", "GET", "chat/channels/" + roomId + "/messages", null, null)
                .contains("\"body\":\"Ask [@Carol Chen](user#3) please\""));
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Ask @Carol Chen please"));
    }

    @Test
    public void botOptionsAreButtonsUpToFourAndAWheelBeyondAndBothSendTheirPostback() throws Exception {
        User alice = ServerStandIn.signIn(server, "alice");
        RealmConfiguration store = ServerStandIn.clearChatStore();
        ServerStandIn.call(server, "alice", "PUT", "api/users/me", "application/x-www-form-urlencoded", "fcm_registration_id=alice-device");
        // The bot channel id comes from the signed-in user.
        int botChannel = alice.getRodiobotChannel();
        String messagesPath = "chat/channels/" + botChannel + "/messages";
        // Two options, few enough to show as buttons.
        botSays(botChannel, "Which store?", "Store 7", "Store 12");

        ChannelConversationActivity activity = open(botChannel).get();
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Store 12"));
        // Fetched again, the question is stored with a new, equal payload; its buttons stay.
        RealmList<?> shownOptions = ((PayloadAdapter) visibleOptions(activity.findViewById(R.id.messageView)).getAdapter()).getOptions();
        ((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent().lassoChatService().getLatestMessages(botChannel).subscribe();
        // The old option list turning invalid shows the stored payload was replaced; the buttons
        // must still number two.
        ServerStandIn.waitFor(() -> !shownOptions.isValid()
                && visibleOptions(activity.findViewById(R.id.messageView)).getAdapter().getItemCount() == 2);
        RecyclerView buttons = visibleOptions(activity.findViewById(R.id.messageView));
        // Position 1 is the second button, Store 12.
        View store12 = buttons.getLayoutManager().findViewByPosition(1);
        // Tapped at the button's centre, in the coordinates of the buttons list.
        ServerStandIn.tap(buttons, store12.getLeft() + store12.getWidth() / 2f, store12.getTop() + store12.getHeight() / 2f);
        // The option's postback, with its biscuit "pick:Store 12", reaches the server with the
        // message.
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "alice", "GET", messagesPath, null, null).contains("\"biscuit\":\"pick:Store 12\""));
        // Sent messages are stamped when the app takes the answer: the bot answers after that.
        ServerStandIn.waitFor(() -> {
            try (Realm realm = Realm.getInstance(store)) {
                return realm.where(Message.class).equalTo("body", "Store 12").equalTo("status", "sent").findFirst() != null;
            }
        });

        // Six options, more than four, so a wheel shows instead of buttons and the compose bar
        // hides.
        botSays(botChannel, "Which aisle?", "Aisle 1", "Aisle 2", "Aisle 3", "Aisle 4", "Aisle 5", "Aisle 6");
        ServerStandIn.deliverPushes(server, "alice-device");
        View picker = activity.findViewById(R.id.pickerLayout);
        ServerStandIn.waitFor(() -> picker.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.composeBar).getVisibility());
        WheelPicker wheel = activity.findViewById(R.id.wheelPicker);
        assertEquals(6, wheel.getData().size());
        // Position 4 is the fifth entry, Aisle 5.
        wheel.setSelectedItemPosition(4);
        activity.findViewById(R.id.done).performClick();
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "alice", "GET", messagesPath, null, null).contains("\"biscuit\":\"pick:Aisle 5\""));
        // Done sends the pick and hides the picker again.
        assertEquals(View.GONE, picker.getVisibility());
    }

    @Test
    public void anUnsentDraftIsKeptForItsOwnChannel() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ServerStandIn.clearChatStore();
        // Two channels, so the draft can be shown to stay with the channel it was typed in.
        int direct = ServerStandIn.directChannelOfAliceAndBob(server);
        int room = ServerStandIn.newRoom(server, "bob", "90");

        ActivityController<ChannelConversationActivity> first = open(direct);
        ServerStandIn.waitFor(() -> first.get().findViewById(R.id.messageEdit) != null);
        ((EditText) first.get().findViewById(R.id.messageEdit)).setText("Half a thought");
        // The screen is fully torn down before another opens, so the draft must survive
        // destruction.
        first.pause().stop().destroy();

        ActivityController<ChannelConversationActivity> other = open(room);
        ServerStandIn.waitFor(() -> other.get().findViewById(R.id.messageEdit) != null);
        // The other channel opens with an empty field, not with the draft.
        assertEquals("", ((EditText) other.get().findViewById(R.id.messageEdit)).getText().toString());
        other.pause().stop().destroy();

        ActivityController<ChannelConversationActivity> again = open(direct);
        ServerStandIn.waitFor(() -> again.get().findViewById(R.id.messageEdit) != null);
        assertEquals("Half a thought", ((EditText) again.get().findViewById(R.id.messageEdit)).getText().toString());
    }

    /** The bot of Alice's company writes in her bot channel, with one postback option per choice. */
    private void botSays(int channelId, String body, String... choices) throws Exception {
        // Builds a comma-separated JSON array with one option per choice: its text, and a postback
        // whose body is the choice and whose biscuit is "pick:" plus the choice. Choices go into
        // the JSON as they stand, so they must hold no quotes or backslashes.
        StringBuilder options = new StringBuilder();
        for (String choice : choices) {
            options.append(options.length() == 0 ? "" : ",").append("{\"text\":\"").append(choice)
                    .append("\",\"action\":\"postback\",\"postback\":{\"body\":\"").append(choice)
                    .append("\",\"biscuit\":\"pick:").append(choice).append("\"}}");
        }
        // Posted with no signed-in user through the stub/ path, as user 1; no empty choices means
        // an empty options array.
        ServerStandIn.call(server, null, "POST", "stub/channels/" + channelId + "/messages", "application/json",
                "{\"user\":1,\"body\":\"" + body + "\",\"options\":[" + options + "]}");
    }

    /**
     * Lays the list out 4000 tall, then returns the visible responses list of the first row that
     * has one, failing the test if there is none.
     */
    private static RecyclerView visibleOptions(RecyclerView list) {
        texts(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView options = list.getChildAt(i).findViewById(R.id.responses);
            if (options != null && options.getVisibility() == View.VISIBLE) {
                return options;
            }
        }
        throw new AssertionError("no reply options shown");
    }

    private static Fragment picker(ChannelConversationActivity activity) {
        // The picker fragment is found by its tag, "TedBottomPicker"; null until the attach button
        // has shown it.
        return activity.getSupportFragmentManager().findFragmentByTag("TedBottomPicker");
    }

    /** The row of the message with that body, in the laid-out list, or null. */
    private static View row(RecyclerView list, String body) {
        // Lays the list out first so rows are bound; only a visible message TextView whose text
        // equals the body exactly matches.
        texts(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.message);
            if (text != null && text.getVisibility() == View.VISIBLE && body.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Where the body of the message is shown, in the list's coordinates. */
    private static Rect bodyRect(RecyclerView list, String body) {
        TextView text = row(list, body).findViewById(R.id.message);
        // Starts as the text view's own bounds and is moved into the list's coordinates, so rows
        // can be compared against the list's width.
        Rect rect = new Rect(0, 0, text.getWidth(), text.getHeight());
        list.offsetDescendantRectToMyCoords(text, rect);
        return rect;
    }

    private ActivityController<ChannelConversationActivity> open(int channelId) {
        return screens.open(ChannelConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelConversationActivity.class)
                        .putExtra(ChannelConversationActivity.EXTRA_CHANNEL_ID, channelId));
    }

    private static boolean storedBody(RealmConfiguration store, String body) {
        // Each store helper opens its own Realm instance and closes it through try-with-resources.
        try (Realm realm = Realm.getInstance(store)) {
            return realm.where(Message.class).equalTo("body", body).findFirst() != null;
        }
    }

    private static Message storedMessage(RealmConfiguration store, int id) {
        try (Realm realm = Realm.getInstance(store)) {
            Message m = realm.where(Message.class).equalTo("id", id).findFirst();
            // Copied out of Realm, so the message can still be read after the instance closes.
            return m == null ? null : realm.copyFromRealm(m);
        }
    }

    /**
     * Lays the list out at 1080 by the given height, so the rows within that height are bound,
     * then gathers every TextView's text.
     */
    private static List<String> texts(RecyclerView list, int height) {
        List<String> texts = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        collect(list, texts);
        return texts;
    }

    private static boolean stored(RealmConfiguration store, int channelId) {
        try (Realm realm = Realm.getInstance(store)) {
            return realm.where(Channel.class).equalTo("id", channelId).findFirst() != null;
        }
    }

    private static List<String> shownTexts(ChannelConversationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.messageView);
        List<String> texts = new ArrayList<>();
        // Returns an empty list while messageView is not yet inflated, so waits can start polling
        // before the screen is ready.
        if (list == null) {
            return texts;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Depth-first walk: a TextView, and so any EditText or Button, adds its text; a ViewGroup
        // recurses over its children in order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
