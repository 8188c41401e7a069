package com.obvivo.valvotra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.firebase.MessagingService;
import com.obvivo.valvotra.stub.server.StubServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test helper: the server stand-in on a free 127.0.0.1 port with the app's BaseUrl setting
 * pointed at it, a session opened the way the app opens one after sign-in, and a wait for the
 * app's background calls to come back to the main thread; also what the tests share beside: REST
 * calls as a second user, the chat store reset, push delivery and a tap.
 */
public final class ServerStandIn {

    private static final HttpClient HTTP = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    private ServerStandIn() { }

    public static StubServer start() throws IOException {
        StubServer server = StubServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("ValvotraApp", Context.MODE_PRIVATE)
                .edit().putString("BaseUrl", server.baseUrl()).commit();
        return server;
    }

    /** Opens the session of a seeded user, with the user the server returns for its token. */
    public static User signIn(StubServer server, String username) throws IOException {
        String token = server.token(username);
        HttpURLConnection connection = (HttpURLConnection)
                new URL(server.baseUrl() + "api/users/me").openConnection();
        connection.setRequestProperty("Authorization", "Token " + token);
        ValvotraApp app = (ValvotraApp) RuntimeEnvironment.getApplication();
        try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            User user = app.getApiComponent().gson().fromJson(body, User.class);
            app.createSession(user, token);
            return user;
        }
    }

    /**
     * Opens the session of a seeded user as after a sign-out. What a session keeps open for the
     * process until a sign-out closes it (the schedule database) then starts anew.
     */
    public static User signInAfterSignOut(StubServer server, String username) throws IOException {
        signIn(server, username);
        ((ValvotraApp) RuntimeEnvironment.getApplication()).closeSession();
        return signIn(server, username);
    }

    /**
     * A REST call of a seeded user with its own token, as a second client of the server would
     * make it. The answer must be a success; its body is returned. A null body sends none.
     */
    public static String call(StubServer server, String user, String method, String path, String type, String body) {
        HttpResponse<String> answer = send(server, user, method, path, type, body);
        if (answer.statusCode() >= 300) {
            throw new AssertionError(method + " " + path + ": " + answer.statusCode());
        }
        return answer.body();
    }

    /**
     * The same call, whatever the answer (to read a refusal). A null user sends no token, as the
     * tests' controls under stub/ need none.
     */
    public static HttpResponse<String> send(StubServer server, String user, String method, String path, String type, String body) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (user != null) {
            request.header("Authorization", "Token " + server.token(user));
        }
        if (body != null) {
            request.header("Content-Type", type);
        }
        try {
            return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh install: the chat store of this JVM holds nothing from other tests. Returns the store. */
    public static RealmConfiguration clearChatStore() {
        RealmConfiguration store = ((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent().realmConfiguration();
        try (Realm realm = Realm.getInstance(store)) {
            realm.executeTransaction(r -> {
                r.where(Message.class).findAll().deleteAllFromRealm();
                r.where(Channel.class).findAll().deleteAllFromRealm();
            });
        }
        return store;
    }

    /**
     * The host's part: the server stand-in's queued pushes for a device go to the app's messaging
     * service on a worker thread, as FCM hands them over, the main looper running after each.
     * Returns how many were delivered.
     */
    public static int deliverPushes(StubServer server, String device) {
        ServiceController<MessagingService> service = Robolectric.buildService(MessagingService.class).create();
        List<Map<String, String>> pushes = server.takePushes(device);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            for (Map<String, String> push : pushes) {
                Bundle data = new Bundle();
                push.forEach(data::putString);
                worker.submit(() -> service.get().onMessageReceived(new RemoteMessage(data))).get();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (ExecutionException e) {
            throw new AssertionError("push not handled", e.getCause());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            worker.shutdown();
        }
        service.destroy();
        return pushes.size();
    }

    /** The direct channel of the seeded Alice and Bob, found by Bob's reply in it. */
    public static int directChannelOfAliceAndBob(StubServer server) {
        for (JsonElement c : JsonParser.parseString(call(server, "bob", "GET", "chat/channels/recent", null, null)).getAsJsonArray()) {
            if ("chat".equals(c.getAsJsonObject().get("category").getAsString())
                    && c.toString().contains("Great, thanks Bob!")) {
                return c.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError("no direct channel of Alice and Bob");
    }

    /** A room that the user makes with the given members (user ids, comma-separated); returns its id. */
    public static int newRoom(StubServer server, String creator, String members) {
        return JsonParser.parseString(call(server, creator, "POST", "chat/channels", "application/json",
                "{\"users\":[" + members + "]}")).getAsJsonObject().get("id").getAsInt();
    }

    /** The titled bulletin of the user's feed ("received" or "sent") as the server holds it, or null. */
    public static JsonObject bulletin(StubServer server, String user, String feed, String title) {
        String answer = call(server, user, "GET", "api/bulletins?version=2&feed=" + feed, null, null);
        for (JsonElement e : JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("objects")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the main screen's bottom navigation tab (0 bulletins, 1 chats, 2 teams, 3 profile) once it is there. */
    public static void openTab(Activity main, int tab) throws InterruptedException {
        ViewGroup bar = (ViewGroup) ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        waitFor(() -> bar.getChildCount() > tab);
        bar.getChildAt(tab).performClick();
    }

    /** A finger pressed and lifted at a point of the view. */
    public static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(press);
        view.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
    }

    /**
     * A finger pressed and lifted on the view where the screen shows it, through the view's window
     * (as a user taps it), once a pending layout pass has run: the view must be on screen.
     */
    public static void tapOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            throw new AssertionError("not on screen: " + view);
        }
        tap(view.getRootView(), shown.exactCenterX(), shown.exactCenterY());
    }

    /** Waits until the activity starts another one, and returns that intent. */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met within 10 s");
    }
}
