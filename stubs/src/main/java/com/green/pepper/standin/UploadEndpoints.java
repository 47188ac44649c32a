// Part of the back-end stand-in: the attribution upload receivers (OPPO and vivo conversions under
// /api/v1/public/, and a Pangrowth callback address under /pangrowth/). Each POST is accepted and
// recorded with its path, query and body; /stub/uploads lists what was received.
package com.green.pepper.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class UploadEndpoints {
    private static final JsonArray RECEIVED = new JsonArray();

    static void install(HttpServer server) {
        server.createContext("/api/v1/public/", UploadEndpoints::receive);
        server.createContext("/pangrowth/", UploadEndpoints::receive);
        server.createContext("/stub/uploads", exchange -> {
            synchronized (RECEIVED) {
                BackendServer.sendJson(exchange, BackendServer.envelope(200, "ok", RECEIVED.deepCopy()));
            }
        });
    }

    private static void receive(HttpExchange exchange) throws IOException {
        JsonObject upload = new JsonObject();
        upload.addProperty("path", exchange.getRequestURI().getPath());
        upload.addProperty("query", exchange.getRequestURI().getRawQuery());
        upload.addProperty("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        synchronized (RECEIVED) {
            RECEIVED.add(upload);
        }
        BackendServer.sendJson(exchange, BackendServer.envelope(200, "ok", null));
    }

}
