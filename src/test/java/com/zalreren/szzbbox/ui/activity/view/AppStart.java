package com.zalreren.szzbbox.ui.activity.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CatalogServer;

/**
 * The app's start here (README): the server's replacement, then the app under Robolectric, its
 * host; prints what the home screen shows. Kept out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        CatalogServer server = CatalogServer.start();
        try {
            System.out.println(AppRunner.screen(AppRunner.startFilledHome()));
        } finally {
            server.stop();
        }
    }
}
