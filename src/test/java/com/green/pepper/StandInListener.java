package com.green.pepper;

import com.green.pepper.standin.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

/** Starts the back-end stand-in on a free loopback port before the tests, and points the app at it. */
public class StandInListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        // Port 0 lets the operating system choose a free port, which port() then reports.
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.http.host", "127.0.0.1:" + server.port());
        System.setProperty("javax.net.ssl.trustStore", server.keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** The query the stand-in last received on path (its /stub/requests record). */
    public static JsonObject lastRequest(String path) throws IOException {
        URL url = new URL("https://" + System.getProperty("app.http.host") + "/stub/requests");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // A path with no record gives null, because getAsJsonObject returns null for an absent
            // member.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonObject(path);
        }
    }

    /** Makes the stand-in serve its default config changed by edit, or the default itself for null. */
    public static void serveConfig(Consumer<JsonObject> edit) {
        if (edit == null) {
            System.clearProperty("standin.config");
            return;
        }
        try {
            // The bundled default is read fresh on each call, so edits never stack: after two
            // calls, only the second edit applies.
            JsonObject config = JsonParser.parseReader(new InputStreamReader(
                    BackendServer.class.getResourceAsStream("/standin/config.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            edit.accept(config);
            File file = File.createTempFile("standin-config", ".json");
            // The file is deleted when the JVM exits; the property points at it until it is
            // cleared or replaced.
            file.deleteOnExit();
            Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
            System.setProperty("standin.config", file.getPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
