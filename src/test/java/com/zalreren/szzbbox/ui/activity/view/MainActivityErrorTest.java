/*
 * Puts a MockWebServer at the catalog server's address and port, so the app's requests get the
 * queued replies one by one, in order. Each test queues just the replies its steps ask for and
 * checks that the error's msg reaches a toast.
 */
package com.zalreren.szzbbox.ui.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import stubserver.CatalogServer;

/** Results with a code other than 0, from a server at the base URL that answers so. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityErrorTest {
    /**
     * JUnit makes one instance per test, so each test gets a fresh server and an empty queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // This binds the address the app calls, so no CatalogServer may be running on that port at
        // the same time.
        server.start(InetAddress.getByName("127.0.0.1"), CatalogServer.PORT);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void indexErrorShowsItsMsg() {
        // The index request gets this reply; the toast has to show msg as it is, and the list
        // stays empty.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"服务器维护中\"}"));

        MainActivity main = AppRunner.startHome();

        AppRunner.waitUntil(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, main.indexAdpter.getItemCount());
    }

    @Test
    public void detailsErrorShowsItsMsg() {
        // The first reply is an index with no sections and one type 0 banner with id 99. The
        // second reply answers the request that tapping that banner makes.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"cateApp\":[],"
                + "\"liveSlider\":[{\"id\":99,\"type\":0,\"title\":\"下架应用\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":404,\"msg\":\"没有这个应用: 99\"}"));
        MainActivity main = AppRunner.startHome();
        AppRunner.waitUntil(() -> main.viewPager.getAdapter().getCount() == 1);

        BannerTapTest.tapBanner(main, 0);

        AppRunner.waitUntil(() -> "没有这个应用: 99".equals(ShadowToast.getTextOfLatestToast()));
        // A failed details request must open no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
