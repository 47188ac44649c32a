// Stand-in for the app's account back end (users/*, sendCode under /api/v1/): accounts live in memory;
// sign up, sign in (password or WeChat; one-key login is not available), SMS codes (printed on this
// console and readable at /stub/sms?phone=), reset password, account exists, user info (401 for an
// unknown token), delete, third-party sign-out and unbind, bind phone.
package com.green.pepper.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UserEndpoints {
    private static final String BASE = "/api/v1/";

    private static class Account {
        long id;
        String name;
        String phone = "";
        String password = "";
        String shareId;
        String createTime;
        String wxAccount = "";
        String wxToken = "";
        String token;
        int vipType;
        String vipEnd = "";
    }

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;

    /** True for the paths this class answers. */
    public static boolean owns(String path) {
        return path.equals("/stub/sms") || path.equals(BASE + "sendCode") || path.startsWith(BASE + "users/");
    }

    public synchronized JsonObject answer(HttpExchange exchange, Map<String, String> query) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        JsonObject body = BackendServer.jsonBody(exchange);
        String token = exchange.getRequestHeaders().getFirst("token");
        if (path.equals("/stub/sms")) {
            String code = codes.get(query.getOrDefault("phone", ""));
            return code == null ? envelope(404, "没有发给这个号码的验证码", null) : envelope(200, "ok", new JsonPrimitive(code));
        }
        String route = method + " " + path.substring(BASE.length());
        switch (route) {
            case "POST sendCode": return sendCode(BackendServer.str(body, "phone"));
            case "POST users/signUp": return signUp(body);
            case "POST users/signIn": return signIn(body);
            case "PATCH users/resetPassword": return resetPassword(body);
            case "POST users/accountExists": return envelope(200, "ok", new JsonPrimitive(byPhone(BackendServer.str(body, "account")) != null));
            case "GET users/getUserInfo": return userInfo(token);
            case "PATCH users/bindPhone": return bindPhone(token, body);
            case "DELETE users/thirdSignOut": return thirdSignOut(token, query);
            case "DELETE users/delThirdAccount": return unbindThird(token);
            default:
                if (method.equals("DELETE") && path.matches(BASE + "users/\\d+")) {
                    return delete(token, Long.parseLong(path.substring(path.lastIndexOf('/') + 1)), query);
                }
                return envelope(404, "没有这个接口: " + route, null);
        }
    }

    private JsonObject sendCode(String phone) {
        if (!isPhone(phone)) {
            return envelope(400, "手机号格式不正确", null);
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return envelope(200, "ok", new JsonPrimitive("验证码已发送"));
    }

    /** A code is good once: it is used up when it matches. */
    private boolean takeCode(String phone, String code) {
        if (!code.isEmpty() && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    private JsonObject signUp(JsonObject body) {
        String phone = BackendServer.str(body, "phone");
        String password = BackendServer.str(body, "password");
        if (!isPhone(phone) || !phone.equals(BackendServer.str(body, "confirm_phone"))) {
            return envelope(400, "手机号格式不正确", null);
        }
        if (password.length() < 6 || !password.equals(BackendServer.str(body, "confirm_password"))) {
            return envelope(400, "密码不能少于6位，且两次输入要一致", null);
        }
        if (byPhone(phone) != null) {
            return envelope(400, "该手机号已注册", null);
        }
        Account account = create(BackendServer.str(body, "user_name").isEmpty() ? phone : BackendServer.str(body, "user_name"));
        account.phone = phone;
        account.password = password;
        return envelope(200, "ok", signedIn(account));
    }

    private JsonObject signIn(JsonObject body) {
        String type = BackendServer.str(body, "type");
        if (type.equals("5")) {
            return envelope(400, "一键登录在此不可用", null);
        }
        if (type.equals("4")) {
            String openId = BackendServer.str(body, "account");
            if (openId.isEmpty()) {
                return envelope(400, "缺少微信账号", null);
            }
            Account account = accounts.values().stream().filter(a -> a.wxAccount.equals(openId)).findFirst().orElse(null);
            if (account == null) {
                account = create("微信用户");
                account.wxAccount = openId;
                account.wxToken = BackendServer.str(body, "third_token");
            }
            return envelope(200, "ok", signedIn(account));
        }
        Account account = byPhone(BackendServer.str(body, "account"));
        if (account == null) {
            return envelope(400, "账号不存在", null);
        }
        if (account.password.isEmpty() || !account.password.equals(BackendServer.str(body, "password"))) {
            return envelope(400, "密码错误", null);
        }
        return envelope(200, "ok", signedIn(account));
    }

    private JsonObject resetPassword(JsonObject body) {
        String phone = BackendServer.str(body, "phone");
        Account account = byPhone(phone);
        if (account == null) {
            return envelope(400, "账号不存在", null);
        }
        if (!takeCode(phone, BackendServer.str(body, "code"))) {
            return envelope(400, "验证码错误", null);
        }
        if (BackendServer.str(body, "password").length() < 6) {
            return envelope(400, "密码不能少于6位", null);
        }
        account.password = BackendServer.str(body, "password");
        return envelope(200, "ok", signedIn(account));
    }

    private JsonObject userInfo(String token) {
        Account account = byToken(token);
        return account == null ? tokenError() : envelope(200, "ok", info(account));
    }

    private JsonObject bindPhone(String token, JsonObject body) {
        Account account = byToken(token);
        if (account == null) {
            return tokenError();
        }
        String phone = BackendServer.str(body, "phone");
        Account owner = byPhone(phone);
        if (owner != null && owner != account) {
            return envelope(400, "该手机号已绑定其他账号", null);
        }
        if (!takeCode(phone, BackendServer.str(body, "code"))) {
            return envelope(400, "验证码错误", null);
        }
        if (BackendServer.str(body, "password").length() < 6) {
            return envelope(400, "密码不能少于6位", null);
        }
        account.phone = phone;
        account.password = BackendServer.str(body, "password");
        return envelope(200, "ok", info(account).get("vip_info"));
    }

    private JsonObject delete(String token, long id, Map<String, String> query) {
        Account account = byToken(token);
        if (account == null) {
            return tokenError();
        }
        String phone = query.getOrDefault("phone", "");
        if (account.id != id || account.phone.isEmpty() || !account.phone.equals(phone)) {
            return envelope(400, "手机号与当前账号不符", null);
        }
        if (!takeCode(phone, query.getOrDefault("code", ""))) {
            return envelope(400, "验证码错误", null);
        }
        accounts.remove(account.id);
        return envelope(200, "ok", new JsonPrimitive("注销成功"));
    }

    private JsonObject thirdSignOut(String token, Map<String, String> query) {
        Account account = byToken(token);
        if (account == null) {
            return tokenError();
        }
        if (account.wxAccount.isEmpty() || !account.wxAccount.equals(query.getOrDefault("account", ""))) {
            return envelope(400, "微信账号与当前账号不符", null);
        }
        accounts.remove(account.id);
        return envelope(200, "ok", new JsonPrimitive("注销成功"));
    }

    private JsonObject unbindThird(String token) {
        Account account = byToken(token);
        if (account == null) {
            return tokenError();
        }
        if (account.phone.isEmpty()) {
            return envelope(400, "未绑定手机号，不能解绑微信", null);
        }
        account.wxAccount = "";
        account.wxToken = "";
        return envelope(200, "ok", new JsonPrimitive("解绑成功"));
    }

    /** The id of the account signed in with this token, or null. */
    public synchronized Long userId(String token) {
        Account account = byToken(token);
        return account == null ? null : account.id;
    }

    /** A paid order's VIP: days 0 is a lifetime membership, other days add to the time left. */
    public synchronized void grantVip(long id, int vipType, int days) {
        Account account = accounts.get(id);
        if (account == null) {
            return;
        }
        account.vipType = vipType;
        if (days == 0) {
            account.vipEnd = "";
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long from = System.currentTimeMillis();
        try {
            from = account.vipEnd.isEmpty() ? from : Math.max(from, format.parse(account.vipEnd).getTime());
        } catch (java.text.ParseException e) {
            // an unreadable end counts from now
        }
        account.vipEnd = format.format(new Date(from + days * 86_400_000L));
    }

    private Account create(String name) {
        Account account = new Account();
        account.id = nextId++;
        account.name = name;
        account.shareId = String.valueOf(100000 + random.nextInt(900000));
        account.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        accounts.put(account.id, account);
        return account;
    }

    /** A new token for the account (the old one stops working) and the user's data. */
    private JsonObject signedIn(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject data = new JsonObject();
        data.addProperty("token", account.token);
        data.add("user_info", info(account));
        return data;
    }

    private static JsonObject info(Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", account.id);
        info.addProperty("user_name", account.name);
        info.addProperty("phone", account.phone);
        info.addProperty("share_id", account.shareId);
        info.addProperty("create_time", account.createTime);
        JsonObject vip = new JsonObject();
        vip.addProperty("vip_type", account.vipType);
        vip.addProperty("vip_end_time", account.vipEnd);
        info.add("vip_info", vip);
        JsonArray logins = new JsonArray();
        if (!account.wxAccount.isEmpty()) {
            JsonObject wx = new JsonObject();
            wx.addProperty("third_type", 1);
            wx.addProperty("account", account.wxAccount);
            logins.add(wx);
        }
        info.add("login_list", logins);
        return info;
    }

    private Account byPhone(String phone) {
        return phone.isEmpty() ? null : accounts.values().stream().filter(a -> a.phone.equals(phone)).findFirst().orElse(null);
    }

    private Account byToken(String token) {
        return token == null || token.isEmpty() ? null
                : accounts.values().stream().filter(a -> token.equals(a.token)).findFirst().orElse(null);
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static JsonObject tokenError() {
        return envelope(401, "登录已失效，请重新登录", null);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return envelope;
    }
}
