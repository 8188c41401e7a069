package com.obvivo.valvotra.sso.view;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.IOException;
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

@RunWith(RobolectricTestRunner.class)
public class OnboardConversationActivityTest {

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
    public void onboardingStartsTheBotConversation() throws Exception {
        User erin = ServerStandIn.signIn(server, "erin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardConversationActivity.class)
                .putExtra("channel", new Channel(erin.getRodiobotChannel()))
                .putExtra("modal", true);

        OnboardConversationActivity onboarding =
                Robolectric.buildActivity(OnboardConversationActivity.class, intent).setup().get();

        // POST onboard makes the bot greet the user with the option that starts onboarding.
        String path = "chat/channels/" + erin.getRodiobotChannel() + "/messages";
        ServerStandIn.waitFor(() -> botMessagesOfErin(path).contains("onboard:ready"));
        assertNotNull(onboarding.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    private String botMessagesOfErin(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", "Token " + server.token("erin"));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "";
        }
    }
}
