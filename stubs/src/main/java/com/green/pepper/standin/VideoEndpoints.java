// Part of the back-end stand-in: the video service the video module calls (an outside server in the real
// app). A playlist id is a "bilibili_" prefix and a BV id; its playlist is the video's parts, each with a
// vid that the service remembers, so that only a vid it handed out gets a playable URL. Every part plays
// the same small clip (standin/video.mp4), served at /video/<vid>.mp4.
package com.green.pepper.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoEndpoints {
    /** vid -> the playlist id it was handed out in */
    private static final Map<String, String> VIDEOS = new ConcurrentHashMap<>();

    /** Adds the video paths to the stand-in's server. */
    static void install(HttpServer server) {
        server.createContext("/api/v1/video/", VideoEndpoints::api);
        server.createContext("/video/", VideoEndpoints::file);
    }

    private static void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = BackendServer.form(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        if (!params.getOrDefault("type", "").matches("[123]")) {
            answer = BackendServer.envelope(400, "type 无效", null);
        } else if (path.equals("/api/v1/video/playlist")) {
            answer = playlist(params.getOrDefault("playListId", ""), params.getOrDefault("page", "1"),
                    params.getOrDefault("pageSize", "20"));
        } else if (path.equals("/api/v1/video/url")) {
            String vid = params.getOrDefault("vid", "");
            answer = VIDEOS.containsKey(vid)
                    ? BackendServer.envelope(200, "ok", new JsonPrimitive("https://" + exchange.getRequestHeaders().getFirst("Host") + "/video/" + vid + ".mp4"))
                    : BackendServer.envelope(404, "视频不存在", null);
        } else {
            answer = BackendServer.envelope(404, "没有这个接口: " + path, null);
        }
        BackendServer.sendJson(exchange, answer);
    }

    /** The parts of the BV video, a page of them: between 2 and 5 parts, as many as the id's hash tells. */
    private static JsonObject playlist(String playListId, String page, String pageSize) {
        if (!playListId.matches("bilibili_BV[0-9A-Za-z]{10}")) {
            return BackendServer.envelope(404, "播单不存在", null);
        }
        if (!page.matches("[1-9]\\d{0,3}") || !pageSize.matches("[1-9]\\d{0,2}")) {
            return BackendServer.envelope(400, "分页参数无效", null);
        }
        String bv = playListId.substring("bilibili_".length());
        int parts = 2 + Math.floorMod(bv.hashCode(), 4);
        int size = Integer.parseInt(pageSize);
        JsonArray list = new JsonArray();
        for (int i = (Integer.parseInt(page) - 1) * size + 1; i <= parts && list.size() < size; i++) {
            JsonObject video = new JsonObject();
            String vid = bv + "_p" + i;
            VIDEOS.put(vid, playListId);
            video.addProperty("vid", vid);
            video.addProperty("title", "第" + i + "集");
            list.add(video);
        }
        return BackendServer.envelope(200, "ok", list);
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/video/".length());
        if (!name.endsWith(".mp4") || !VIDEOS.containsKey(name.substring(0, name.length() - 4))) {
            BackendServer.send(exchange, 404, "text/plain;charset=UTF-8", "没有这个视频".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream in = VideoEndpoints.class.getResourceAsStream("/standin/video.mp4")) {
            BackendServer.send(exchange, 200, "video/mp4", in.readAllBytes());
        }
    }

}
