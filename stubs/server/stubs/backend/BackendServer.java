/*
 * Every API call enters api(), which reads the token header, the body and the query string, picks
 * a handler from the routes table by the path after /client-api/, and wraps the handler's result
 * as status "200", a message and data. A Fail becomes its own status and message, and any other
 * runtime error becomes "500"; these replies are still sent with HTTP 200, and only an unknown
 * path gets a 404. All state lives in this JVM's maps and list, so only backend-data.json is there
 * at each start, and everything else is gone when the process ends. The SMS code reaches only the
 * log and the /sms/ page, never a phone.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server (DasSystemService over ApiStore, :7013/client-api/), and for the
 * public web host (:80: Constant's protocol pages, the map page, uploaded files, the update package).
 * It keeps real state in memory: users and their tokens, SMS codes (random per phone and type, "sent" as a
 * text message to the log), passwords (kept as the RSA text the app sends), user info, uploads, the
 * communities from backend-data.json, house applications and their approval, gateway modes and devices.
 */
public class BackendServer {

    static final String OK = "200";
    static final long TOKEN_TTL_MS = 7L * 24 * 3600 * 1000;
    static final long CODE_TTL_MS = 5L * 60 * 1000;

    private static boolean started;
    private static String host;
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static JsonObject data;

    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();      // id -> user info
    private static final Map<String, String> passwords = new ConcurrentHashMap<>();      // id -> RSA text
    private static final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private static final Map<String, String[]> retiredTokens = new ConcurrentHashMap<>(); // token -> status, message
    private static final Map<String, Code> codes = new ConcurrentHashMap<>();            // phone|type -> code
    private static final Map<String, String> outbox = new ConcurrentHashMap<>();         // phone -> last text
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final List<Apply> applies = new ArrayList<>();
    private static final Map<String, JsonArray> hostModes = new ConcurrentHashMap<>();
    private static final Map<String, String> hostActiveMode = new ConcurrentHashMap<>();
    private static final Map<String, JsonArray> hostDevices = new ConcurrentHashMap<>();
    private static final Map<String, Route> routes = new HashMap<>();

    static class Token {
        String userId;
        long expiresAt;
    }

    static class Code {
        String code;
        long expiresAt;
    }

    /** A house application: the fields myHome, pendingApprovalList and details send. */
    static class Apply {
        String id, userId, cellId, cellName, buildingId, buildingName, unitId, unitName, roomId, roomName;
        String trueName, identityCard, phone, hostId, buildingType;
        int userRole, state;
    }

    static class Fail extends Exception {
        final String status;

        Fail(String status, String message) {
            super(message);
            this.status = status;
        }

        Fail(String message) {
            this("500", message);
        }
    }

    static class Req {
        String method;
        Map<String, String> query = new HashMap<>();
        byte[] body;
        String contentType;
        String token;

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8);
            return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    interface Route {
        Object handle(Req req) throws Fail;
    }

    /** Starts both ports on the host once; later calls do nothing. */
    public static synchronized void start(String bindHost) {
        if (started) {
            return;
        }
        host = bindHost;
        routes();
        try {
            data = JsonParser.parseString(new String(file("backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer api = HttpServer.create(new InetSocketAddress(host, 7013), 0);
            api.createContext("/client-api/", BackendServer::api);
            api.setExecutor(Executors.newCachedThreadPool());
            api.start();
            HttpServer web = HttpServer.create(new InetSocketAddress(host, 80), 0);
            web.createContext("/", BackendServer::web);
            web.setExecutor(Executors.newCachedThreadPool());
            web.start();
        } catch (BindException e) {
            // Another test sandbox (class loader) runs the server on this host: its state is the one served.
            started = true;
            return;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        started = true;
        log("serving http://" + host + ":7013/client-api/ and http://" + host + "/");
    }

    /**
     * The last text message the stand-in sent to a phone (the SMS code is in it), read from the running
     * server's outbox page: another test sandbox's class loader may hold the server and its state.
     */
    public static String lastSms(String phone) {
        try (InputStream in = new URL("http://" + host + "/sms/" + phone).openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static void routes() {
        routes.put("push/verifi-code/sendCode", BackendServer::sendCode);
        routes.put("push/verifi-code/verifiCode", req -> {
            JsonObject b = req.json();
            checkCode(str(b, "phone"), str(b, "code"), str(b, "type"), false);
            return new JsonObject();
        });
        routes.put("userinfo/appLogin/signIn", BackendServer::signIn);
        routes.put("userinfo/appLogin/getUserByToken", req -> user(req));
        routes.put("userinfo/appLogin/updateUserInfo", BackendServer::updateUserInfo);
        routes.put("userinfo/appLogin/updatePassword", req -> password(req, "6", true));
        routes.put("userinfo/appLogin/setPassword", req -> password(req, "7", true));
        routes.put("userinfo/appLogin/forgetPassword", req -> password(req, "2", false));
        routes.put("userinfo/appLogin/refreshToken", req -> {
            JsonObject user = user(req);
            retire(req.token, "601", "登录已失效，请重新登录");
            JsonObject res = new JsonObject();
            res.addProperty("token", newToken(user));
            return res;
        });
        routes.put("appLoginApi/loginOut", req -> {
            if (req.token != null && tokens.containsKey(req.token)) {
                retire(req.token, "601", "登录已失效，请重新登录");
            }
            return new JsonObject();
        });
        routes.put("userinfo/file/upload", BackendServer::upload);
        routes.put("userinfo/area/getCell", req -> list(data.getAsJsonArray("cells"), null, "buildings"));
        routes.put("userinfo/area/getBuild", req -> {
            JsonObject cell = find(data.getAsJsonArray("cells"), "communityId", str(req.json(), "cellId"));
            return list(cell.getAsJsonArray("buildings"), cell, "units");
        });
        routes.put("userinfo/area/getUnit", req -> {
            JsonObject b = req.json();
            JsonObject cell = find(data.getAsJsonArray("cells"), "communityId", str(b, "cellId"));
            JsonObject building = find(cell.getAsJsonArray("buildings"), "buildingId", str(b, "buildingId"));
            JsonObject res = list(building.getAsJsonArray("units"), cell, "rooms");
            for (JsonElement e : res.getAsJsonArray("list")) {
                e.getAsJsonObject().addProperty("buildingId", str(building, "buildingId"));
            }
            return res;
        });
        routes.put("userinfo/area/getRoom", req -> {
            JsonObject b = req.json();
            return list(unit(str(b, "cellId"), str(b, "buildingId"), str(b, "unitId"))[2]
                    .getAsJsonArray("rooms"), null, "hostId");
        });
        routes.put("userinfo/area/apply/submit", BackendServer::submit);
        routes.put("userinfo/area/apply/myHome", req -> {
            user(req);
            List<Apply> mine = new ArrayList<>();
            synchronized (applies) {
                for (Apply a : applies) {
                    if (a.userId.equals(req.query.get("id")) && a.state != -1) {
                        mine.add(a);
                    }
                }
            }
            return listOf(mine);
        });
        routes.put("userinfo/area/apply/pendingApprovalList", req -> {
            user(req);
            return listOf(pending(req.query.get("id")));
        });
        routes.put("userinfo/area/apply/pendingApprovalCount", req -> {
            user(req);
            return pending(req.query.get("id")).size();
        });
        routes.put("userinfo/area/apply/details", req -> {
            user(req);
            return GSON.toJsonTree(apply(req.query.get("id")));
        });
        routes.put("userinfo/area/apply/ownerReject", BackendServer::ownerReject);
        routes.put("userinfo/app/url", req -> {
            user(req);
            JsonObject res = new JsonObject();
            res.addProperty("mapUrl", "http://" + host + "/map.html");
            return res;
        });
        routes.put("userinfo/app/checkVersion", req -> {
            JsonObject res = data.getAsJsonObject("newestVersion").deepCopy();
            res.addProperty("downloadUrl", "http://" + host + "/app/baoli-" + str(res, "versionName") + ".apk");
            return res;
        });
        routes.put("userinfo/polyABB/queryModeByHostId", req -> {
            user(req);
            JsonObject res = new JsonObject();
            res.add("list", modes(req.query.get("hostId")));
            return res;
        });
        routes.put("userinfo/polyABB/operateDevice", req -> {
            user(req);
            JsonObject b = req.json();
            String hostId = str(b, "hostId");
            find(modes(hostId), "deviceId", str(b, "deviceId"));
            hostActiveMode.put(hostId, str(b, "deviceId"));
            log("gateway " + hostId + " runs mode " + str(b, "deviceId"));
            return new JsonObject();
        });
        routes.put("parkapi/commonMode/selectMyMode", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : modes(str(user(req), "mcHostId"))) {
                JsonObject mode = new JsonObject();
                mode.addProperty("id", str(e.getAsJsonObject(), "deviceId"));
                mode.addProperty("modeName", str(e.getAsJsonObject(), "deviceName"));
                mode.addProperty("modeType", str(e.getAsJsonObject(), "mcDeviceTypeId"));
                list.add(mode);
            }
            JsonObject res = new JsonObject();
            res.add("list", list);
            return res;
        });
        routes.put("userinfo/device/addDevice", req -> {
            user(req);
            JsonObject b = req.json();
            if (isEmpty(str(b, "hostId")) || !b.has("deviceList")) {
                throw new Fail("主机或设备为空");
            }
            hostDevices.put(str(b, "hostId"), b.getAsJsonArray("deviceList"));
            return new JsonObject();
        });
    }

    // ---- users, codes and tokens

    private static Object sendCode(Req req) throws Fail {
        JsonObject b = req.json();
        String phone = str(b, "phone");
        String type = str(b, "type");
        checkPhone(phone);
        if ("2".equals(type) && userByPhone(phone) == null) {
            throw new Fail("该手机号未注册");
        }
        Code code = new Code();
        code.code = String.format("%06d", RANDOM.nextInt(1000000));
        code.expiresAt = System.currentTimeMillis() + CODE_TTL_MS;
        codes.put(phone + "|" + type, code);
        String text = "【宝丽】您的验证码为" + code.code + "，5分钟内有效。";
        outbox.put(phone, text);
        log("SMS to " + phone + ": " + text);
        return new JsonObject();
    }

    private static void checkCode(String phone, String code, String type, boolean use) throws Fail {
        Code kept = codes.get(phone + "|" + type);
        if (kept == null || kept.expiresAt < System.currentTimeMillis() || !kept.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        if (use) {
            codes.remove(phone + "|" + type);
        }
    }

    private static Object signIn(Req req) throws Fail {
        JsonObject b = req.json();
        String phone = str(b, "phone");
        JsonObject user = userByPhone(phone);
        boolean registered = false;
        if (b.has("loginMode") && b.get("loginMode").getAsInt() == 1) {
            checkPhone(phone);
            checkCode(phone, str(b, "verificationCode"), "4", true);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", UUID.randomUUID().toString());
                user.addProperty("phone", phone);
                user.addProperty("nickName", "用户" + phone.substring(7));
                user.addProperty("hasPassword", "0");
                users.put(str(user, "id"), user);
                registered = true;
                log("registered " + phone);
            }
        } else {
            if (user == null) {
                throw new Fail("账号不存在");
            }
            String password = str(b, "password");
            if (isEmpty(password) || !password.equals(passwords.get(str(user, "id")))) {
                throw new Fail("密码错误");
            }
        }
        user.addProperty("isRegister", registered ? "1" : "0");
        String old = str(user, "token");
        if (old != null && tokens.containsKey(old)) {
            retire(old, "603", "账号已在其他设备登录");
        }
        newToken(user);
        return user;
    }

    private static String newToken(JsonObject user) {
        Token token = new Token();
        token.userId = str(user, "id");
        token.expiresAt = System.currentTimeMillis() + TOKEN_TTL_MS;
        String value = UUID.randomUUID().toString().replace("-", "");
        tokens.put(value, token);
        user.addProperty("token", value);
        return value;
    }

    private static void retire(String token, String status, String message) {
        tokens.remove(token);
        retiredTokens.put(token, new String[]{status, message});
    }

    /** The user the request's token belongs to; else status 600-603 as the app expects. */
    private static JsonObject user(Req req) throws Fail {
        if (isEmpty(req.token)) {
            throw new Fail("600", "请先登录");
        }
        Token token = tokens.get(req.token);
        if (token == null) {
            String[] retired = retiredTokens.get(req.token);
            throw retired == null ? new Fail("601", "登录已失效，请重新登录") : new Fail(retired[0], retired[1]);
        }
        if (token.expiresAt < System.currentTimeMillis()) {
            retire(req.token, "602", "登录已过期，请重新登录");
            throw new Fail("602", "登录已过期，请重新登录");
        }
        return users.get(token.userId);
    }

    private static JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (user.has("phone") && user.get("phone").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static Object updateUserInfo(Req req) throws Fail {
        JsonObject user = user(req);
        for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
            if (!Arrays.asList("id", "token", "phone", "hasPassword", "isRegister").contains(e.getKey())) {
                user.add(e.getKey(), e.getValue());
            }
        }
        return new JsonObject();
    }

    /** Update (type "6"), set ("7", the user has none) or forget ("2", logged out) password. */
    private static Object password(Req req, String type, boolean loggedIn) throws Fail {
        JsonObject b = req.json();
        JsonObject user = loggedIn ? user(req) : userByPhone(str(b, "phone"));
        if (user == null) {
            throw new Fail("账号不存在");
        }
        if ("7".equals(type) && "1".equals(str(user, "hasPassword"))) {
            throw new Fail("已设置过密码");
        }
        if (isEmpty(str(b, "password"))) {
            throw new Fail("密码不能为空");
        }
        checkCode(str(user, "phone"), str(b, "code"), type, true);
        passwords.put(str(user, "id"), str(b, "password"));
        user.addProperty("hasPassword", "1");
        return new JsonObject();
    }

    private static Object upload(Req req) throws Fail {
        user(req);
        String boundary = req.contentType == null ? null : req.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        if (boundary == null || !req.contentType.contains("boundary=")) {
            throw new Fail("上传失败");
        }
        byte[] body = req.body;
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int end = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd);
        if (end < 0) {
            throw new Fail("上传失败");
        }
        String headers = new String(body, 0, headerEnd, StandardCharsets.UTF_8);
        String ext = headers.matches("(?s).*filename=\"[^\"]*\\.(\\w+)\".*")
                ? headers.replaceAll("(?s).*filename=\"[^\"]*\\.(\\w+)\".*", ".$1") : "";
        byte[] file = Arrays.copyOfRange(body, headerEnd + 4, end);
        if (file.length == 0) {
            throw new Fail("上传失败");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, file);
        log("stored upload " + name + " (" + file.length + " bytes)");
        return "http://" + host + "/upload/" + name;
    }

    // ---- communities and house applications

    /** [cell, building, unit] for the ids; unknown ids fail. */
    private static JsonObject[] unit(String cellId, String buildingId, String unitId) throws Fail {
        JsonObject cell = find(data.getAsJsonArray("cells"), "communityId", cellId);
        JsonObject building = find(cell.getAsJsonArray("buildings"), "buildingId", buildingId);
        return new JsonObject[]{cell, building, find(building.getAsJsonArray("units"), "unitId", unitId)};
    }

    private static Object submit(Req req) throws Fail {
        JsonObject user = user(req);
        Apply a = GSON.fromJson(req.json(), Apply.class);
        if (isEmpty(a.roomId) || isEmpty(a.trueName) || isEmpty(a.identityCard) || isEmpty(a.phone)
                || a.userRole < 1 || a.userRole > 3) {
            throw new Fail("请填写完整信息");
        }
        JsonObject[] place = unit(a.cellId, a.buildingId, a.unitId);
        JsonObject room = find(place[2].getAsJsonArray("rooms"), "houseId", a.roomId);
        a.userId = str(user, "id");
        a.id = UUID.randomUUID().toString();
        a.cellName = str(place[0], "communityName");
        a.buildingName = str(place[1], "buildingName");
        a.buildingType = str(place[1], "buildingType");
        a.unitName = str(place[2], "unitName");
        a.roomName = str(room, "houseNo");
        a.hostId = str(room, "hostId");
        synchronized (applies) {
            boolean hasOwner = false;
            for (Apply other : applies) {
                if (other.roomId.equals(a.roomId) && other.userId.equals(a.userId) && other.state != -1) {
                    throw new Fail("已提交过该房屋的申请");
                }
                hasOwner |= other.roomId.equals(a.roomId) && other.userRole == 1 && other.state == 3;
            }
            // No owner in the app approves a room's first owner: the property office (this stand-in) does.
            a.state = a.userRole == 1 && !hasOwner ? 3 : 1;
            applies.add(a);
        }
        return new JsonObject();
    }

    private static Apply apply(String id) throws Fail {
        synchronized (applies) {
            for (Apply a : applies) {
                if (a.id.equals(id)) {
                    return a;
                }
            }
        }
        throw new Fail("申请不存在");
    }

    private static boolean isOwner(String userId, String roomId) {
        synchronized (applies) {
            for (Apply a : applies) {
                if (a.userId.equals(userId) && a.roomId.equals(roomId) && a.userRole == 1 && a.state == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Applications waiting in the rooms the user owns. */
    private static List<Apply> pending(String ownerId) {
        List<Apply> list = new ArrayList<>();
        synchronized (applies) {
            for (Apply a : applies) {
                if (a.state == 1 && isOwner(ownerId, a.roomId)) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /** state 2 = the owner agrees (approved: 3), -1 = rejects. */
    private static Object ownerReject(Req req) throws Fail {
        JsonObject user = user(req);
        JsonObject b = req.json();
        Apply a = apply(str(b, "id"));
        int state = b.has("state") ? b.get("state").getAsInt() : 0;
        if (!isOwner(str(user, "id"), a.roomId)) {
            throw new Fail("只有业主可以审批");
        }
        if (a.state != 1 || (state != 2 && state != -1)) {
            throw new Fail("该申请已处理");
        }
        a.state = state == 2 ? 3 : -1;
        return new JsonObject();
    }

    private static JsonArray modes(String hostId) throws Fail {
        if (isEmpty(hostId) || !hostId.startsWith("A")) {
            throw new Fail("主机不存在");
        }
        return hostModes.computeIfAbsent(hostId, h -> data.getAsJsonArray("abbModes").deepCopy());
    }

    // ---- HTTP

    private static void api(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            req.token = ex.getRequestHeaders().getFirst("token");
            req.body = readAll(ex.getRequestBody());
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    req.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            Route route = routes.get(ex.getRequestURI().getPath().substring("/client-api/".length()));
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            Object result = route.handle(req);
            reply.addProperty("status", OK);
            reply.addProperty("message", "成功");
            reply.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        } catch (Fail f) {
            reply.addProperty("status", f.status);
            reply.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            log(ex.getRequestURI() + ": " + e);
            reply.addProperty("status", "500");
            reply.addProperty("message", "请求参数错误");
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void web(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        readAll(ex.getRequestBody());
        if (path.startsWith("/upload/") && files.containsKey(path.substring(8))) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(path.substring(8)));
        } else if (path.startsWith("/sms/") && outbox.containsKey(path.substring(5))) {
            send(ex, 200, "text/plain; charset=utf-8", outbox.get(path.substring(5)).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/app/baoli-") && path.endsWith(".apk")) {
            // The update "package" is only the requested path as text, not an Android package
            // archive, so it cannot be installed; the checkVersion reply points here.
            send(ex, 200, "application/vnd.android.package-archive", (path + "\n").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/protocol.html") || path.equals("/service.html") || path.equals("/map.html")) {
            send(ex, 200, "text/html; charset=utf-8", file(path.substring(1)));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- helpers

    private static JsonObject list(JsonArray items, JsonObject cell, String drop) {
        JsonArray list = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove(drop);
            if (cell != null) {
                item.addProperty("communityId", str(cell, "communityId"));
            }
            list.add(item);
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return res;
    }

    private static JsonObject listOf(List<Apply> applyList) {
        JsonObject res = new JsonObject();
        res.add("list", GSON.toJsonTree(applyList));
        return res;
    }

    private static JsonObject find(JsonArray items, String key, String value) throws Fail {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("未找到: " + value);
    }

    private static void checkPhone(String phone) throws Fail {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A file of this folder (the build and the start command run from the project's root). */
    private static byte[] file(String name) throws IOException {
        return Files.readAllBytes(Paths.get("stubs/server/stubs/backend", name));
    }

    private static void log(String msg) {
        System.out.println("[backend] " + msg);
    }
}
