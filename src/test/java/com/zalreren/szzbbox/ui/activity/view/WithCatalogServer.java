package com.zalreren.szzbbox.ui.activity.view;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.CatalogServer;

/** Runs the server's replacement, at the app's base URL, around each test class that extends it. */
public abstract class WithCatalogServer {
    private static CatalogServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CatalogServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
