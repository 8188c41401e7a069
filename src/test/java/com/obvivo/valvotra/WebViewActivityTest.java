package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.obvivo.valvotra.api.Header;
import com.obvivo.valvotra.stub.server.StubServer;
import java.util.ArrayList;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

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

    /** An integration page opens with the session's auth header and the integration's own headers. */
    @Test
    public void opensTheUrlWithTheAuthAndIntegrationHeaders() {
        String url = server.baseUrl() + "integrations/1?webview_title=Orders";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        WebViewActivity.Companion.setUrl(intent, url);
        WebViewActivity.Companion.setTitle(intent, "Integration");
        WebViewActivity.Companion.setNeedsAuth(intent, true);
        ArrayList<Header> headers = new ArrayList<>();
        headers.add(new Header("X-Store", "12"));
        WebViewActivity.Companion.setHeaders(intent, headers);

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        Map<String, String> sent = shadowOf(webView).getLastAdditionalHttpHeaders();
        assertEquals("Token " + server.token("alice"), sent.get("Authorization"));
        assertEquals("12", sent.get("X-Store"));
        assertEquals(2, sent.size());
    }
}
