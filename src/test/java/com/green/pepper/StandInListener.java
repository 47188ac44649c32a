package com.green.pepper;

import com.green.pepper.standin.BackendServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the back-end stand-in on a free loopback port before the tests, and points the app at it. */
public class StandInListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.http.host", "127.0.0.1:" + server.port());
        System.setProperty("javax.net.ssl.trustStore", server.keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
