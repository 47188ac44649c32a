// Stand-in for the app's back end (its real server is not reachable here): an HTTPS server on this
// machine with a self-signed certificate for 127.0.0.1. Config comes from standin/config.json, or from
// the file that the system property standin.config names (read at each request, so a test can serve
// another). Every answer is the back end's envelope {code, msg, data}.
package com.green.pepper.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    public static final String PASSWORD = "standin";

    private final HttpsServer server;
    private final File keyStore;
    /** The last query of each path, served at /stub/requests for tests to read. */
    private final Map<String, Map<String, String>> lastRequests = new ConcurrentHashMap<>();
    private final UserEndpoints users = new UserEndpoints();
    private final GoodsEndpoints goods = new GoodsEndpoints(users);

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Back-end stand-in at https://127.0.0.1:" + server.port() + "/ (trust store " + server.keyStore() + ")");
    }

    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws Exception {
        keyStore = new File(System.getProperty("java.io.tmpdir"), "standin-" + UUID.randomUUID() + ".p12");
        keyStore.deleteOnExit();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // One exchange at a time would let a slow one (OCR) or a stalled client hold up every other.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        VideoEndpoints.install(server);
        OcrEndpoints.register(server);
        UploadEndpoints.install(server);
        ServiceEndpoints.install(server);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** A PKCS12 store (password PASSWORD) holding the server's certificate, for clients to trust. */
    public File keyStore() {
        return keyStore;
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject config() throws IOException {
        String path = System.getProperty("standin.config");
        try (InputStream in = path != null ? new FileInputStream(path)
                : BackendServer.class.getResourceAsStream("/standin/config.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The name=value pairs of a query string or a form body, decoded. */
    static Map<String, String> form(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The request's JSON object body; an empty object when the body is not JSON. */
    static JsonObject jsonBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        try {
            if (path.equals("/stub/requests")) {
                answer = envelope(200, "ok", new Gson().toJsonTree(lastRequests));
            } else {
                lastRequests.put(path, params);
                answer = UserEndpoints.owns(path) ? users.answer(exchange, params)
                        : GoodsEndpoints.owns(path) ? goods.answer(exchange, params) : route(path, params, config());
            }
        } catch (Exception e) {
            answer = envelope(500, String.valueOf(e.getMessage()), null);
        }
        send(exchange, 200, "application/json;charset=UTF-8",
                ServiceEndpoints.withHost(answer.toString(), exchange).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject route(String path, Map<String, String> params, JsonObject config) {
        String section;
        switch (path) {
            case "/api/topon-key": section = "topon_key"; break;
            case "/api/ad-config-v4": section = "v4"; break;
            case "/api/ad-config-v3": section = "v3"; break;
            case "/api/app-switch": section = "app_switch"; break;
            default: return envelope(404, "没有这个接口: " + path, null);
        }
        for (String name : section.equals("topon_key") ? new String[]{"app_id", "timestamp", "nonce"}
                : new String[]{"app_id", "channel", "timestamp", "nonce"}) {
            if (params.getOrDefault(name, "").isEmpty()) {
                return envelope(400, "缺少参数 " + name, null);
            }
        }
        if (!params.get("timestamp").matches("\\d+")) {
            return envelope(400, "timestamp 无效", null);
        }
        if (!params.get("app_id").equals(config.get("app_id").getAsString())) {
            return envelope(404, "应用不存在", null);
        }
        JsonElement data = config.get(section);
        if (data == null || data.isJsonNull()) {
            return envelope(404, "未配置 " + section, null);
        }
        return envelope(200, "ok", data);
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.addProperty("request_id", UUID.randomUUID().toString());
        envelope.add("data", data);
        return envelope;
    }
}
