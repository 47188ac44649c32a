// Stand-in for the app's VIP shop back end (goods, pay/preOrder, pay/preSubscribe, pay/isSubscribe,
// selectOrderStarus under /api/v1/): goods come from /standin/goods.json, orders live in memory and
// every order and subscription stays unpaid; only /stub/payOrder?order_no= (a test's own call) marks
// one paid, which gives its user the good's VIP.
package com.green.pepper.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class GoodsEndpoints {
    private static final String BASE = "/api/v1/";

    private static class Order {
        String no;
        long userId;
        JsonObject good;
        boolean subscription;
        boolean paid;
    }

    private final UserEndpoints users;
    private final Map<String, Order> orders = new LinkedHashMap<>();

    public GoodsEndpoints(UserEndpoints users) {
        this.users = users;
    }

    /** True for the paths this class answers. */
    public static boolean owns(String path) {
        return path.equals("/stub/payOrder") || path.equals(BASE + "goods") || path.startsWith(BASE + "pay/")
                || path.equals(BASE + "selectOrderStarus");
    }

    public synchronized JsonObject answer(HttpExchange exchange, Map<String, String> query) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/stub/payOrder")) {
            return markPaid(query.getOrDefault("order_no", ""));
        }
        String route = exchange.getRequestMethod().toUpperCase(Locale.ROOT) + " " + path.substring(BASE.length());
        if (route.equals("GET goods")) {
            return goods("1".equals(query.get("is_sub")));
        }
        Long userId = users.userId(exchange.getRequestHeaders().getFirst("token"));
        if (userId == null) {
            return envelope(401, "登录已失效，请重新登录", null);
        }
        JsonObject body = BackendServer.jsonBody(exchange);
        switch (route) {
            case "POST pay/preOrder": return preOrder(userId, body);
            case "POST pay/preSubscribe": return preSubscribe(userId, body);
            case "GET pay/isSubscribe": return isSubscribe(userId);
            case "GET selectOrderStarus": return orderStatus(userId, query.getOrDefault("order_no", ""));
            default: return envelope(404, "没有这个接口: " + route, null);
        }
    }

    private JsonObject goods(boolean withSubscriptions) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement good : allGoods()) {
            if (withSubscriptions || good.getAsJsonObject().get("vip_type").getAsInt() <= 100) {
                list.add(good);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        return envelope(200, "ok", data);
    }

    private JsonObject preOrder(long userId, JsonObject body) throws IOException {
        JsonObject good = good(BackendServer.str(body, "goods_id"));
        if (good == null) {
            return envelope(400, "商品不存在", null);
        }
        if (good.get("vip_type").getAsInt() > 100) {
            return envelope(400, "订阅商品请使用支付宝订阅", null);
        }
        Order order = create(userId, good, false);
        JsonObject data = new JsonObject();
        data.addProperty("order_no", order.no);
        switch (BackendServer.str(body, "channel")) {
            case "1":
                // appid, partnerid and sign are fixed strings and prepayid is made up, so the
                // WeChat SDK cannot complete a payment with them; WeChat's own prepay answer
                // carries a sign it checks over these fields.
                data.addProperty("appid", "wx_standin");
                data.addProperty("partnerid", "standin");
                data.addProperty("prepayid", "prepay_" + order.no);
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                data.addProperty("sign", "standin");
                break;
            case "2":
                // order_info holds only the order number and price, with no app_id or sign, so
                // Alipay's SDK cannot pay with it; an Alipay order string is signed and carries
                // the app's id.
                data.addProperty("order_info", "out_trade_no=" + order.no + "&total_amount=" + good.get("goods_price").getAsString());
                break;
            case "3":
                data.addProperty("h5_url", "https://pay.standin.invalid/h5?order_no=" + order.no);
                data.addProperty("referer", "https://pay.standin.invalid/");
                break;
            default:
                orders.remove(order.no);
                return envelope(400, "不支持的支付方式", null);
        }
        return envelope(200, "ok", data);
    }

    private JsonObject preSubscribe(long userId, JsonObject body) throws IOException {
        JsonObject good = good(BackendServer.str(body, "goods_id"));
        if (good == null || good.get("vip_type").getAsInt() <= 100) {
            return envelope(400, "不是订阅商品", null);
        }
        Order order = create(userId, good, true);
        JsonObject data = new JsonObject();
        data.addProperty("order_no", order.no);
        data.addProperty("sign_url", "alipays://platformapi/startapp?appId=60000157&order_no=" + order.no);
        return envelope(200, "ok", data);
    }

    private JsonObject isSubscribe(long userId) {
        Order last = null;
        for (Order order : orders.values()) {
            if (order.userId == userId && order.subscription) {
                last = order;
            }
        }
        return status(last);
    }

    private JsonObject orderStatus(long userId, String no) {
        Order order = orders.get(no);
        if (order == null || order.userId != userId) {
            return envelope(400, "订单不存在", null);
        }
        return status(order);
    }

    private JsonObject markPaid(String no) {
        Order order = orders.get(no);
        if (order == null) {
            return envelope(404, "订单不存在", null);
        }
        order.paid = true;
        users.grantVip(order.userId, order.good.get("vip_type").getAsInt(), order.good.get("days").getAsInt());
        return status(order);
    }

    private static JsonObject status(Order order) {
        JsonObject data = new JsonObject();
        data.addProperty("status", order != null && order.paid ? 1 : 0);
        data.addProperty("order_no", order == null ? "" : order.no);
        return envelope(200, "ok", data);
    }

    private Order create(long userId, JsonObject good, boolean subscription) {
        Order order = new Order();
        order.no = "NO" + System.currentTimeMillis() + orders.size();
        order.userId = userId;
        order.good = good;
        order.subscription = subscription;
        orders.put(order.no, order);
        return order;
    }

    private static JsonObject good(String id) throws IOException {
        for (JsonElement good : allGoods()) {
            if (good.getAsJsonObject().get("id").getAsString().equals(id)) {
                return good.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray allGoods() throws IOException {
        try (InputStream in = GoodsEndpoints.class.getResourceAsStream("/standin/goods.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return envelope;
    }
}
