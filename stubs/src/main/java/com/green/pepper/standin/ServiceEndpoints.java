// Part of the back-end stand-in: the user-service side of the back end. POST api/v1/feedback takes a
// feedback {type, content, contact, app_id, version_code} and keeps it in memory (GET api/v1/feedback
// lists them); /service/chat is the customer-service chat page that the app-switch's mq_server_url
// names (in the real app an outside chat service): it greets the visitor named in its metadata
// parameter and keeps the messages posted to it. "{host}" in the config's answers becomes the host the
// request came to, so the configured URL points back at this server whatever its port.
package com.green.pepper.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ServiceEndpoints {
    private static final Pattern CONTACT = Pattern.compile("|1\\d{10}|\\d{5,12}|[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}");
    private static final List<JsonObject> FEEDBACK = new ArrayList<>();
    private static final List<String> MESSAGES = new ArrayList<>();

    static void install(HttpServer server) {
        server.createContext("/api/v1/feedback", ServiceEndpoints::feedback);
        server.createContext("/service/chat", ServiceEndpoints::chat);
    }

    /** The answer's text with "{host}" replaced by the host the request was sent to. */
    static String withHost(String answer, HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null ? answer : answer.replace("{host}", host);
    }

    private static void feedback(HttpExchange exchange) throws IOException {
        JsonObject answer;
        synchronized (FEEDBACK) {
            if (exchange.getRequestMethod().equals("GET")) {
                answer = BackendServer.envelope(200, "ok", new Gson().toJsonTree(FEEDBACK));
            } else if (!exchange.getRequestMethod().equals("POST")) {
                answer = BackendServer.envelope(405, "只支持 POST", null);
            } else {
                answer = addFeedback(exchange);
            }
        }
        BackendServer.sendJson(exchange, answer);
    }

    private static JsonObject addFeedback(HttpExchange exchange) throws IOException {
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return BackendServer.envelope(400, "请求体不是 JSON", null);
        }
        String content = text(body, "content").trim();
        String contact = text(body, "contact").trim();
        if (content.isEmpty()) {
            return BackendServer.envelope(400, "反馈内容不能为空", null);
        }
        if (content.length() > 500) {
            return BackendServer.envelope(400, "反馈内容不能超过500字", null);
        }
        if (!CONTACT.matcher(contact).matches()) {
            return BackendServer.envelope(400, "联系方式格式不正确", null);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("id", FEEDBACK.size() + 1);
        saved.addProperty("type", text(body, "type"));
        saved.addProperty("content", content);
        saved.addProperty("contact", contact);
        saved.addProperty("app_id", text(body, "app_id"));
        saved.addProperty("version_code", text(body, "version_code"));
        saved.addProperty("time", System.currentTimeMillis());
        FEEDBACK.add(saved);
        return BackendServer.envelope(200, "ok", saved.get("id"));
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    /** GET shows the page; POST (form field message) adds a message and shows the page again. */
    private static void chat(HttpExchange exchange) throws IOException {
        Map<String, String> params = BackendServer.form(exchange.getRequestURI().getRawQuery());
        if (exchange.getRequestMethod().equals("POST")) {
            String message = BackendServer.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getOrDefault("message", "").trim();
            if (!message.isEmpty()) {
                synchronized (MESSAGES) {
                    MESSAGES.add(message);
                }
            }
        }
        String name = "";
        try {
            JsonObject metadata = JsonParser.parseString(params.getOrDefault("metadata", "{}")).getAsJsonObject();
            name = text(metadata, "name");
        } catch (RuntimeException ignored) {
            // no or bad metadata: an anonymous visitor
        }
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>在线客服</title></head><body>")
                .append("<h3>在线客服</h3><p>").append(escape(name.isEmpty() ? "您好，游客" : "您好，用户" + name))
                .append("，请问有什么可以帮您？</p><ul>");
        synchronized (MESSAGES) {
            for (String message : MESSAGES) {
                page.append("<li>").append(escape(message)).append("</li>");
            }
        }
        page.append("</ul><form method=\"post\"><input name=\"message\"/><button>发送</button></form></body></html>");
        BackendServer.send(exchange, 200, "text/html;charset=UTF-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }


    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

}
