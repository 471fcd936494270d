// Stands in for the app's API server (net/Api.java, net/MainService.java): answers the app's form
// posts in the {code, msg, data} envelope from the data in /server/data.json, and serves the images
// and pages that the data names.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import javax.imageio.ImageIO;

public class StubServer {

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final JsonObject data;
    private final JsonObject switchOverrides = new JsonObject();
    private final Map<String, String> failures = new HashMap<>();
    private int pageSize;
    private final SecureRandom random = new SecureRandom();
    private final String gt = hex(16);
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> userIds = new HashMap<>();
    private final Set<String> challenges = new HashSet<>();
    private final List<Map<String, String>> browsingHistory = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final List<Map<String, String>> appOpenRecords = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (InputStream in = StubServer.class.getResourceAsStream("/server/data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                reply(ex, 500, "服务器内部错误", null);
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on " + s.baseUrl() + " (port " + s.port() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public List<Map<String, String>> browsingHistory() {
        return new ArrayList<>(browsingHistory);
    }

    public List<Map<String, String>> appOpenRecords() {
        return new ArrayList<>(appOpenRecords);
    }

    /** Overrides one switch (e.g. "show_fragment", 1 for the shell) for every app id and version. */
    public synchronized void setSwitch(String name, Object value) {
        switchOverrides.add(name, GSON.toJsonTree(value));
    }

    /** Serves pages of this size whatever the app asks for (0: the size asked for). */
    public synchronized void setPageSize(int size) {
        pageSize = size;
    }

    /** Answers this path with a failure (code 500) and the message; a null message ends it. */
    public synchronized void setFailure(String path, String msg) {
        if (msg == null) failures.remove(path);
        else failures.put(path, msg);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("img/")) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f);
            for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            send(ex, "image/png", png.toByteArray());
        } else if (path.startsWith("page/")) {
            String title = pageTitle(path);
            send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            try {
                reply(ex, 200, "成功", absolute(answer(path, form(ex))));
            } catch (Fail f) {
                reply(ex, f.code, f.getMessage(), null);
            }
        }
    }

    private synchronized JsonElement answer(String path, Map<String, String> f) throws Fail {
        if (failures.containsKey(path)) throw new Fail(500, failures.get(path));
        switch (path) {
            case "account/sendSmsCodeForJSD":
                return sendCode(f.get("phone"));
            case "geetest/startCaptcha": {
                String challenge = hex(16);
                challenges.add(challenge);
                JsonObject o = new JsonObject();
                o.addProperty("success", 1);
                o.addProperty("challenge", challenge);
                o.addProperty("gt", gt);
                o.addProperty("sessionid", hex(16));
                return o;
            }
            case "geetest/verifyLogin": {
                String challenge = f.get("geetest_challenge"), validate = f.get("geetest_validate");
                if (challenge == null || !challenges.remove(challenge)) throw new Fail(400, "安全验证已失效，请重新验证");
                if (!md5(challenge).equals(validate) || !(validate + "|jordan").equals(f.get("geetest_seccode")))
                    throw new Fail(400, "安全验证未通过，请重试");
                return sendCode(f.get("phone"));
            }
            case "account/loginByVerificationCode": {
                String phone = f.get("phone"), code = codes.get(phone);
                if (code == null) throw new Fail(400, "请先获取验证码");
                if (!code.equals(f.get("verifyCode"))) throw new Fail(400, "验证码错误");
                if (!userIds.containsKey(phone)) userIds.put(phone, String.valueOf(10001 + userIds.size()));
                JsonObject o = new JsonObject();
                o.addProperty("user_id", userIds.get(phone));
                o.addProperty("token", hex(16));
                return o;
            }
            case "productNew/getProuctSercConditionPage":
            case "productNew/pageProductListByVid":
                return page(products(f), f);
            case "product/findProductInfoDetailsByIdNew":
                for (JsonElement e : data.getAsJsonArray("products"))
                    if (String.valueOf(e.getAsJsonObject().get("id")).equals(f.get("id"))) return plain(e.getAsJsonObject());
                throw new Fail(404, "产品不存在或已下架");
            case "bank/findProductCreditCardAll": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("credit_cards"))
                    if (matches(e.getAsJsonObject(), "putaway", f.get("putaway"))) a.add(plain(e.getAsJsonObject()));
                return a;
            }
            case "system/findIosPutaway": {
                JsonObject all = data.getAsJsonObject("switches"), o = new JsonObject();
                for (JsonElement e : new JsonElement[]{all.get("default"), all.get(f.get("id")),
                        all.get(f.get("id") + "@" + f.get("version")), switchOverrides})
                    if (e != null) for (Map.Entry<String, JsonElement> s : e.getAsJsonObject().entrySet()) o.add(s.getKey(), s.getValue());
                return o;
            }
            case "product/getAdvertisementImgs":
                return data.get("ads");
            case "account/findNowFirstActiveUrl":
                return data.get("activity");
            case "system/findBannerInfoList":
                return data.get("banners");
            case "system/findHomeAvigation":
                return data.get("navigation");
            case "account/findTrumpetList":
                return data.get("trumpets");
            case "product/findOccupationList":
                return data.get("occupations");
            case "product/findScreeningList": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("screening"))
                    if (e.getAsJsonObject().get("screen_type").getAsString().equals(f.get("screen_type"))) a.add(e);
                return a;
            }
            case "product/insertBrowsingHistory":
                browsingHistory.add(f);
                return new JsonPrimitive("");
            case "account/postAppOpenRecord":
                appOpenRecords.add(f);
                return new JsonPrimitive("");
            case "records": {
                JsonObject o = new JsonObject();
                o.add("browsing_history", GSON.toJsonTree(browsingHistory()));
                o.add("app_open_records", GSON.toJsonTree(appOpenRecords()));
                return o;
            }
            default:
                throw new Fail(404, "接口不存在：" + path);
        }
    }

    private JsonElement sendCode(String phone) throws Fail {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400, "手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": verification code " + code);
        return new JsonPrimitive("验证码已发送");
    }

    /** Products of the list type (serchType) and putaway, then occupation, city, amount and term where given, sorted by condition. */
    private List<JsonObject> products(Map<String, String> f) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (matches(p, "types", f.get("serchType")) && matches(p, "putaway", f.get("putaway"))
                    && matches(p, "occupations", f.get("occupation_id")) && matches(p, "cities", f.get("cityCode"))
                    && within(f.get("limit"), num(p, "min_limit"), num(p, "max_limit"))
                    && within(f.get("deadline"), num(p, "normal_term_min") * days(p), num(p, "normal_term_max") * days(p)))
                list.add(p);
        }
        final String by = f.get("condition");
        if (by != null && !by.isEmpty()) list.sort(Comparator.comparingDouble(p -> p.has(by) ? num(p, by) : Double.MAX_VALUE));
        return list;
    }

    /** True when the value is not given, or the record's match list is empty (any) or holds it. */
    private static boolean matches(JsonObject record, String list, String value) {
        if (value == null || value.isEmpty()) return true;
        JsonArray a = record.getAsJsonObject("match").getAsJsonArray(list);
        if (a.size() == 0) return true;
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static boolean within(String value, double min, double max) {
        if (value == null || value.isEmpty()) return true;
        double v = Double.parseDouble(value);
        return v >= min && v <= max;
    }

    private static double num(JsonObject o, String field) {
        return o.get(field).getAsDouble();
    }

    private static int days(JsonObject p) {
        String unit = p.get("normal_term_unit").getAsString();
        return unit.contains("Y") ? 365 : unit.contains("M") ? 30 : 1;
    }

    private JsonObject page(List<JsonObject> list, Map<String, String> f) {
        int size = pageSize > 0 ? pageSize : Math.max(1, toInt(f.get("pageSize"), 20)), no = Math.max(1, toInt(f.get("pageNo"), 1));
        JsonArray records = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(no * size, list.size()); i++) records.add(plain(list.get(i)));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("current", no);
        o.addProperty("pages", (list.size() + size - 1) / size);
        return o;
    }

    private static int toInt(String s, int def) {
        return s == null || s.isEmpty() ? def : Integer.parseInt(s);
    }

    /** The record as the app sees it: without its "match" lists. */
    private static JsonObject plain(JsonObject record) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) if (!e.getKey().equals("match")) o.add(e.getKey(), e.getValue());
        return o;
    }

    private String pageTitle(String path) {
        JsonObject pages = data.getAsJsonObject("pages");
        if (pages.has(path)) return pages.get(path).getAsString();
        for (String list : new String[]{"products", "credit_cards"})
            for (JsonElement e : data.getAsJsonArray(list))
                if (path.equals(e.getAsJsonObject().get("product_url").getAsString()))
                    return e.getAsJsonObject().get("product_name").getAsString();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A copy in which the data's relative "img/..." and "page/..." paths are URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), absolute(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement m : e.getAsJsonArray()) a.add(absolute(m));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("img/") || e.getAsString().startsWith("page/")))
            return new JsonPrimitive(baseUrl() + e.getAsString());
        return e;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new LinkedHashMap<>();
        Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = in.hasNext() ? in.next() : "";
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return f;
    }

    private static void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        send(ex, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String md5(String s) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
