package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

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
    public void anInvalidEmailIsRefusedAndAFreeOneIsSaved() throws Exception {
        ServerStandIn.signIn(server, "alice");
        EditProfile activity = Robolectric.buildActivity(EditProfile.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfile.class)).setup().get();
        Toolbar toolbar = activity.findViewById(com.marketsource.repfirst.R.id.toolbar);
        EditText email = activity.findViewById(R.id.email);
        EditText last = activity.findViewById(R.id.lastName);
        ServerStandIn.waitFor(() -> "alice@demo.example".contentEquals(email.getText())
                && toolbar.getMenu().findItem(R.id.save) != null);

        email.setText("alice-at-nowhere");
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.invalid_email_body),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        dialog.dismiss();

        email.setText("alice.new@demo.example");
        last.setText("Archer-Smith");
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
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
        assertTrue(activity.isFinishing());
        ServerStandIn.waitFor(() -> "Alicia".equals(me().get("first_name").getAsString()));
        assertEquals("alice@demo.example", me().get("email").getAsString());
    }

    private JsonObject me() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/users/me").openConnection();
            connection.setRequestProperty("Authorization", "Token " + server.token("alice"));
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
