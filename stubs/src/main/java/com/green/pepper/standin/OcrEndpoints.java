// The back end's OCR in the shape of Baidu's REST API (the stand-in's Baidu OCR SDK calls it):
// /oauth/2.0/token issues a token; POST /rest/2.0/ocr/v1/<kind>?access_token=... with the form field image
// (Base64). General text (accurate_basic, general_basic) is read by Debian's tesseract (chi_sim+eng) and
// answered as words_result[].words, one entry a line; card kinds (ID card, bank card, licences, plate)
// cannot be read by tesseract and answer Baidu's error shape {error_code, error_msg}, as does a picture
// whose shorter side is under 15 px (Baidu's limit) or one tesseract cannot open. Handwriting
// (handwriting) is read by the same tesseract run. GET /api/v1/secretkey?name= hands out the key of an
// outside service ("apiKey,secretKey", made on first asking and kept in memory) in the app's envelope.
package com.green.pepper.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

final class OcrEndpoints {
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> secretKeys = new ConcurrentHashMap<>();

    private OcrEndpoints() {
    }

    static void register(HttpServer server) {
        server.createContext("/oauth/2.0/token", OcrEndpoints::token);
        server.createContext("/rest/2.0/ocr/v1/", OcrEndpoints::recognize);
        server.createContext("/api/v1/secretkey", OcrEndpoints::secretKey);
    }

    private static void secretKey(HttpExchange exchange) throws IOException {
        String name = BackendServer.form(exchange.getRequestURI().getRawQuery()).getOrDefault("name", "");
        JsonObject answer = new JsonObject();
        if (name.isEmpty()) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "name is required");
        } else {
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.addProperty("data", secretKeys.computeIfAbsent(name, n -> UUID.randomUUID().toString().replace("-", "")
                    + "," + UUID.randomUUID().toString().replace("-", "")));
        }
        BackendServer.sendJson(exchange, answer);
    }

    /**
     * Any request gets a token here, whatever its grant_type, client_id and client_secret, and the
     * token stays good for the life of the process, since nothing removes it from tokens; Baidu's
     * token endpoint refuses unknown credentials, and its tokens stop working once expires_in has
     * run out.
     */
    private static void token(HttpExchange exchange) throws IOException {
        String token = "24." + UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("expires_in", 2592000);
        BackendServer.sendJson(exchange, answer);
    }

    private static void recognize(HttpExchange exchange) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring("/rest/2.0/ocr/v1/".length());
        Map<String, String> query = BackendServer.form(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = BackendServer.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject answer;
        if (!tokens.contains(query.getOrDefault("access_token", ""))) {
            answer = error(110, "Access token invalid or no longer valid");
        } else if (form.getOrDefault("image", "").isEmpty()) {
            answer = error(216101, "param image not exist");
        } else if (!kind.equals("accurate_basic") && !kind.equals("general_basic") && !kind.equals("handwriting")) {
            answer = error(216630, "recognize error: " + kind + " cannot be read by this server's OCR");
        } else {
            // Only the image field of the form is read: options Baidu's general OCR takes, such as
            // language_type or detect_direction, are ignored, and the language is always
            // chi_sim+eng.
            answer = readText(form.get("image"));
        }
        BackendServer.sendJson(exchange, answer);
    }

    /** Runs tesseract on the picture; its non-blank lines are the words_result. */
    private static JsonObject readText(String base64) {
        File image = null;
        try {
            image = File.createTempFile("ocr", ".img");
            Files.write(image.toPath(), Base64.getMimeDecoder().decode(base64));
            BufferedImage picture = ImageIO.read(image);
            if (picture != null && Math.min(picture.getWidth(), picture.getHeight()) < 15) {
                // Baidu's rule: the shorter side at least 15 px.
                return error(216202, "image size error");
            }
            Process tesseract = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!tesseract.waitFor(60, TimeUnit.SECONDS) || tesseract.exitValue() != 0) {
                return error(216201, "image format error");
            }
            JsonArray words = new JsonArray();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    JsonObject word = new JsonObject();
                    word.addProperty("words", line.trim());
                    words.add(word);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("log_id", System.nanoTime());
            answer.addProperty("words_result_num", words.size());
            answer.add("words_result", words);
            return answer;
        } catch (IllegalArgumentException e) {
            return error(216201, "image format error");
        } catch (Exception e) {
            return error(282000, "internal error: " + e.getMessage());
        } finally {
            if (image != null) {
                image.delete();
            }
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("log_id", System.nanoTime());
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", message);
        return answer;
    }


}
