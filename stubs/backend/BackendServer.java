/*
 * Stand-in for the app's backend (every api.ApiService call under /wallpaper/) and for the two
 * outside services the app calls at fixed URLs: the abbreviation lookup (/api/nbnhhsh/guess) and
 * the colour list (.../color.json), and those of the tool screens: the short-link service
 * (/api/shorten, then /s/<code> leads on to the long link), the app and game lists (.../app.json,
 * .../sgame.json), the avatar list (.../avatar.json) with its pictures (/pictures/...) and web pages
 * to take pictures from (/pages/...). One JDK HTTP server on 127.0.0.1 with its own state (users,
 * sessions, feedback, orders) and data files (stubs/backend/data, or the system property
 * "backend.data"). start() sets the system properties "extractor.baseUrl" (read by ApiConfig) and
 * "extractor.outsideServer" (read by the kongzue HTTP client stand-in).
 * Membership: a user is a member once an order of theirs is paid; billing here never completes a
 * payment, so only test code marks an order paid.
 */
package backend;

import app.util.SignUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static BackendServer running;

    public final String url;
    public boolean adEnable;
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    private final Map<String, Map<String, Object>> usersByPhone = new HashMap<>();
    private final Map<String, Map<String, Object>> usersByToken = new HashMap<>();
    public final Map<String, String> shortLinks = new LinkedHashMap<>();
    private final File data;
    private final Properties settings = new Properties();
    private final Gson gson = new Gson();
    private final HttpServer http;

    /** Starts the server once (per class loader) and points the app at it. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer(new File(System.getProperty("backend.data", "stubs/backend/data")));
        }
        System.setProperty("extractor.baseUrl", running.url + "wallpaper/");
        System.setProperty("extractor.outsideServer", running.url);
        return running;
    }

    private BackendServer(File data) throws IOException {
        this.data = data;
        try (InputStream in = new FileInputStream(new File(data, "settings.properties"))) {
            settings.load(in);
        }
        adEnable = Boolean.parseBoolean(settings.getProperty("adEnable", "true"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Forgets users, sessions, feedback, orders and short links. */
    public synchronized void clear() {
        shortLinks.clear();
        usersByPhone.clear();
        usersByToken.clear();
        feedback.clear();
        orders.clear();
        adEnable = Boolean.parseBoolean(settings.getProperty("adEnable", "true"));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.endsWith("/color.json")) {
                send(exchange, 200, new String(Files.readAllBytes(new File(data, "color.json").toPath()), StandardCharsets.UTF_8));
            } else if (path.endsWith("/app.json") || path.endsWith("/sgame.json")) {
                send(exchange, 200, readData(path.substring(path.lastIndexOf('/') + 1)));
            } else if (path.endsWith("/avatar.json")) {
                send(exchange, 200, gson.toJson(avatars()));
            } else if (path.startsWith("/pictures/") || path.startsWith("/pages/")) {
                sendFile(exchange, new File(data, path.substring(1)));
            } else if (path.equals("/api/shorten")) {
                send(exchange, 200, gson.toJson(shorten(form(body).get("url"))));
            } else if (path.startsWith("/s/") && shortLinks.containsKey(path.substring(3))) {
                exchange.getResponseHeaders().set("Location", shortLinks.get(path.substring(3)));
                send(exchange, 302, "");
            } else if (path.equals("/api/nbnhhsh/guess")) {
                send(exchange, 200, gson.toJson(guess(form(body).get("text"))));
            } else if (path.startsWith("/wallpaper/")) {
                send(exchange, 200, gson.toJson(api(exchange, path.substring("/wallpaper/".length()), body)));
            } else {
                send(exchange, 404, gson.toJson(answer(404, "not found")));
            }
        } catch (JsonSyntaxException e) {
            send(exchange, 400, gson.toJson(answer(400, "bad request")));
        }
    }

    private Map<String, Object> api(HttpExchange exchange, String endpoint, String body) {
        Map<String, String> query = rawQuery(exchange.getRequestURI().getRawQuery());
        boolean post = "POST".equals(exchange.getRequestMethod());
        Map<String, String> json = post ? gson.fromJson(body, new TypeToken<Map<String, String>>() {}.getType()) : null;
        String sign = exchange.getRequestHeaders().getFirst("sign");
        if (sign != null && !sign.equals(SignUtil.sign(null, post ? json : query, header(exchange, "userId"),
                header(exchange, "timestamp"), header(exchange, "nonce")))) {
            return answer(403, "签名错误");
        }
        String token = header(exchange, "Authorization");
        Map<String, Object> user = usersByToken.get(token);
        if (!token.isEmpty() && user == null) {
            return answer(401, "登录已过期,请重新登录");
        }
        Map<String, String> params = decode(query);
        switch (endpoint) {
            case "ad/getAdStatus": {
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("enable", adEnable);
                return answer(1, "成功", status);
            }
            case "user/getMemberShipInfo":
                return answer(1, "成功", membership(user));
            case "app/getNewApplicationList": {
                String userId = params.getOrDefault("userId", "");
                if (!SignUtil.sign(null, new HashMap<>(), userId, params.get("timestamp"), params.get("nonce")).equals(params.get("sign"))) {
                    return answer(403, "签名错误");
                }
                List<Object> apps = gson.fromJson(readData("new_apps.json"), new TypeToken<List<Object>>() {}.getType());
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("count", apps.size());
                list.put("mList", apps);
                return answer(1, "成功", list);
            }
            case "user/submitFeedback": {
                String content = json.get("feedbackContent");
                if (content == null || content.trim().isEmpty()) {
                    return answer(0, "反馈内容不能为空");
                }
                Map<String, String> entry = new LinkedHashMap<>(json);
                entry.put("userId", user == null ? "" : String.valueOf(user.get("id")));
                feedback.add(entry);
                return answer(1, "反馈成功");
            }
            case "pay/getWeiXinPayMessage":
                return order(user, params);
            case "user/oneClickLogin": {
                String sdkToken = json.get("token");
                if (sdkToken == null || sdkToken.isEmpty()) {
                    return answer(0, "一键登录失败,请使用短信登录");
                }
                // the carrier's answer for this device: the number of its SIM
                return login(settings.getProperty("simPhoneNumber"));
            }
            case "user/verifySms": {
                String phone = json.get("phoneNum");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return answer(0, "手机号格式错误");
                }
                String code = json.get("sms");
                if (code == null || !code.matches("\\d{4,6}")) {
                    return answer(0, "验证码错误");
                }
                return login(phone);
            }
            default:
                return answer(404, "接口不存在");
        }
    }

    private Map<String, Object> order(Map<String, Object> user, Map<String, String> params) {
        if (user == null) {
            return answer(401, "请先登录");
        }
        int memberType;
        try {
            memberType = Integer.parseInt(params.get("memberType"));
        } catch (NumberFormatException e) {
            memberType = 0;
        }
        if (memberType < 1 || memberType > 3) {
            return answer(0, "会员类型错误");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("appId", settings.getProperty("weiXinAppId"));
        order.put("isMember", false);
        order.put("memberShipType", memberType);
        order.put("nonceStr", SignUtil.randomString(false, 16));
        order.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        order.put("timestamp", System.currentTimeMillis() / 1000);
        order.put("signature", SignUtil.sign(null, new HashMap<>(), String.valueOf(user.get("id")),
                String.valueOf(order.get("timestamp")), (String) order.get("nonceStr")));
        Map<String, Object> stored = new LinkedHashMap<>(order);
        stored.put("userId", user.get("id"));
        stored.put("version", params.get("version"));
        stored.put("channel", params.get("channel"));
        stored.put("paid", false);
        orders.add(stored);
        return answer(1, "下单成功", order);
    }

    private Map<String, Object> login(String phone) {
        Map<String, Object> user = usersByPhone.get(phone);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("id", String.valueOf(10000 + usersByPhone.size() + 1));
            user.put("phone", phone);
            user.put("name", phone.substring(0, 3) + "****" + phone.substring(7));
            usersByPhone.put(phone, user);
        }
        usersByToken.values().remove(user);
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        Map<String, Object> answer = answer(1, "登录成功");
        answer.put("token", token);
        answer.put("userid", user.get("id"));
        answer.put("userName", user.get("name"));
        answer.put("memberShip", membership(user));
        return answer;
    }

    private Map<String, Object> membership(Map<String, Object> user) {
        Map<String, Object> membership = new LinkedHashMap<>();
        Map<String, Object> paid = null;
        for (Map<String, Object> order : orders) {
            if (user != null && user.get("id").equals(order.get("userId")) && Boolean.TRUE.equals(order.get("paid"))) {
                paid = order;
            }
        }
        membership.put("isMember", paid != null);
        membership.put("membershipType", paid == null ? 0 : paid.get("memberShipType"));
        membership.put("showAd", adEnable);
        if (user != null) {
            membership.put("userId", Long.parseLong((String) user.get("id")));
        }
        return membership;
    }

    /** The abbreviation lookup: each run of 2+ letters or digits, with its meanings from the dictionary. */
    private List<Map<String, Object>> guess(String text) {
        Map<String, List<String>> dictionary = gson.fromJson(readData("nbnhhsh.json"), new TypeToken<Map<String, List<String>>>() {}.getType());
        List<Map<String, Object>> result = new ArrayList<>();
        Matcher words = Pattern.compile("[a-z0-9]{2,}").matcher(text == null ? "" : text.toLowerCase());
        while (words.find()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("name", words.group());
            List<String> meanings = dictionary.get(words.group());
            if (meanings != null) {
                entry.put("trans", meanings);
            } else {
                entry.put("inputting", new ArrayList<String>());
            }
            result.add(entry);
        }
        return result;
    }

    /** A short link for the long one: the same code again for a link already shortened. */
    private Map<String, Object> shorten(String link) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (link == null || !link.matches("(?i)https?://\\S+")) {
            answer.put("error", "invalid url");
            return answer;
        }
        String code = null;
        for (Map.Entry<String, String> entry : shortLinks.entrySet()) {
            if (entry.getValue().equals(link)) {
                code = entry.getKey();
            }
        }
        if (code == null) {
            code = Integer.toString(shortLinks.size() + 1, 36) + SignUtil.randomString(false, 4);
            shortLinks.put(code, link);
        }
        answer.put("short_url", url + "s/" + code);
        return answer;
    }

    /** Each picture under pictures/avatar, as a link to this server. */
    private Map<String, Object> avatars() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] names = new File(data, "pictures/avatar").list();
        java.util.Arrays.sort(names);
        for (String name : names) {
            Map<String, Object> avatar = new LinkedHashMap<>();
            avatar.put("name", name.replaceFirst("\\.png$", ""));
            avatar.put("url", url + "pictures/avatar/" + name);
            list.add(avatar);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("data", list);
        return answer;
    }

    private static Map<String, Object> answer(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Code", code);
        answer.put("Message", message);
        return answer;
    }

    private static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = answer(code, message);
        answer.put("Data", data);
        return answer;
    }

    private String readData(String name) {
        try {
            return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** The query as AuthInterceptor signs it: values still percent-encoded. */
    private static Map<String, String> rawQuery(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", -1);
                map.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return map;
    }

    private static Map<String, String> decode(Map<String, String> raw) {
        Map<String, String> map = new HashMap<>();
        raw.forEach((k, v) -> map.put(k, URLDecoder.decode(v, StandardCharsets.UTF_8)));
        return map;
    }

    private static Map<String, String> form(String body) {
        return decode(rawQuery(body.isEmpty() ? null : body));
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "not found");
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
