package com.zalreren.szzbbox.ui.activity.view;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import stubserver.CatalogServer;

/** Results with a code other than 0, from a server at the base URL that answers so. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityErrorTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), CatalogServer.PORT);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void indexErrorShowsItsMsg() {
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"服务器维护中\"}"));

        MainActivity main = AppRunner.startHome();

        AppRunner.waitUntil(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, main.indexAdpter.getItemCount());
    }
}
