/*
 * Opens each activity the app's manifest declares through Robolectric's full lifecycle, with a
 * stub server running and a user signed in, and collects every RuntimeException rather than
 * stopping at the first. The server is started and the session set up before each test and stopped
 * after it. intentFor runs only inside the test, once that session exists, because several of its
 * branches read data from the server to build extras. The test fails once, with all collected
 * faults joined line by line in the message.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.api.DocumentDto;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.chat.activity.MessageReactionActivity;
import com.obvivo.valvotra.chat.activity.RoomInfoActivity;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.compose.ComposeFinalize;
import com.obvivo.valvotra.compose.domain.model.BulletinModel;
import com.obvivo.valvotra.dockdrawer.domain.Mapper;
import com.obvivo.valvotra.sso.model.CompanyAuth;
import com.obvivo.valvotra.sso.view.LoginPasswordActivity;
import com.obvivo.valvotra.sso.view.LoginUsernameActivity;
import com.obvivo.valvotra.sso.view.MultiLoginActivity;
import com.obvivo.valvotra.sso.view.OnboardConversationActivity;
import com.obvivo.valvotra.sso.view.PhoneCodeActivity;
import com.obvivo.valvotra.sso.view.PhoneLoginActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opens every activity of the manifest, signed in and with its extras, without a fault (missing resource, layout...). */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    /**
     * Fresh for each test: created in signIn and stopped in stop, so no data carries over between
     * tests.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = ServerStandIn.start();
        // Screens open as this account, while intentFor fetches some extras as other accounts
        // through direct calls.
        ServerStandIn.signIn(server, "alice");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The intent of a screen, with the extras that the app puts in when it opens that screen. */
    private Intent intentFor(Class<? extends Activity> type) {
        Context app = RuntimeEnvironment.getApplication();
        // The Gson from the app's API component, so server JSON becomes the app's models the same
        // way the app itself converts it.
        Gson gson = ((ValvotraApp) app).getApiComponent().gson();
        Intent intent = new Intent(app, type);
        // Each branch supplies the extras one screen expects; any other activity gets a bare
        // intent.
        if (type == WebViewActivity.class) {
            WebViewActivity.Companion.setUrl(intent, server.baseUrl() + "integrations/1");
            WebViewActivity.Companion.setTitle(intent, "Integration");
        } else if (type == PhoneLoginActivity.class || type == PhoneCodeActivity.class) {
            intent.putExtra("company", new CompanyAuth.MobileAuth(1, "Valvotra Demo Co", ""));
        } else if (type == LoginUsernameActivity.class || type == LoginPasswordActivity.class) {
            intent.putExtra("company", new CompanyAuth.UserPasswordAuth(1, "Valvotra Demo Co", ""))
                    .putExtra("username", "alice");
        } else if (type == MultiLoginActivity.class) {
            intent.putExtra("company", new CompanyAuth.Oauth.Azure(2, "Acme Field Services", "", "acme-mobile",
                    server.baseUrl() + "oauth/authorize", server.baseUrl() + "oauth/token", null, null));
        } else if (type == BulletinDetailActivity.class) {
            // Takes the first bulletin of another account's received feed. An empty feed makes
            // get(0) throw, and that is recorded as this screen's fault because intentFor runs
            // inside the try.
            JsonObject feed = JsonParser.parseString(ServerStandIn.call(server, "bob", "GET",
                    "api/bulletins?version=2&feed=received", null, null)).getAsJsonObject();
            intent.putExtra("message", gson.fromJson(feed.getAsJsonArray("objects").get(0), Bulletin.class));
        } else if (type == ComposeFinalize.class) {
            intent.putExtra("extra_bulletin", new BulletinModel());
        } else if (type == AttachmentViewActivity.class) {
            DocumentDto[] documents = gson.fromJson(
                    ServerStandIn.call(server, "alice", "GET", "api/drawer-items", null, null), DocumentDto[].class);
            intent.putExtra("document", new Mapper().mapDocuments(Arrays.asList(documents)).get(0));
        } else if (type == RoomInfoActivity.class || type == OnboardConversationActivity.class
                || type == MessageReactionActivity.class) {
            JsonObject channel = JsonParser.parseString(ServerStandIn.call(server, "alice", "GET", "chat/channels/recent", null, null))
                    .getAsJsonArray().get(0).getAsJsonObject();
            // The messageId extra holds a whole Message, the first recent message of the first
            // recent channel.
            intent.putExtra("channel", gson.fromJson(channel, Channel.class)).putExtra("messageId",
                    gson.fromJson(channel.getAsJsonArray("recent_messages").get(0), Message.class));
        }
        return intent;
    }

    @Test
    public void everyScreenInflatesItsLayout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> faults = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // This line is outside the try, so a class that is not found or is not an Activity
            // stops the whole test instead of becoming one fault.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            try {
                // setup drives the activity to its resumed state, and pause, stop and destroy then
                // run the closing callbacks, so faults in either half are caught.
                Robolectric.buildActivity(type, intentFor(type)).setup().pause().stop().destroy();
            } catch (RuntimeException e) {
                // Only RuntimeException is collected; an Error, such as a failed assertion, still
                // ends the test at once.
                faults.add(info.name + ": " + e);
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
