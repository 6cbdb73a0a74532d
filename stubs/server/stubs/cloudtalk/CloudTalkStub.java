/*
 * Each request's JSON body is read as a map of strings. Apart from talk/events, it is handled by
 * answer() under one shared lock: register and login create accounts and tokens, and every other
 * path first turns the token into a phone number and then keeps only the stations that serve the
 * houses. Because myHouses is the whole house list from cloudtalk.json, every logged-in user sees
 * the same houses and stations. talk/events is a long poll that waits up to one second on the same
 * lock, and event() wakes it with notifyAll when a station calls in or hangs up. Users, tokens,
 * sessions, passwords and records exist only in this JVM and are lost when it exits.
 */
package stubs.cloudtalk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the intercom vendor's cloud, which the intercom SDK stand-in (stubs/lib) talks to
 * over HTTP, JSON in and out, port 8890. It keeps registered app users, their houses, the door
 * stations with their online state (houses and stations from cloudtalk.json), temporary and QR
 * passwords with their uses and hours, and alarm, call and unlock records. Behind it stand the
 * door stations, devices that are not rebuilt: each serves a still picture, takes a monitor or an
 * answered call, unlocks (kept as a record), and can call the app (callIn), hang up, raise an
 * alarm, go offline, and take a password at its keypad (usePassword).
 * Result codes: 10000 OK, 10001 bad parameter, 10002 app refused, 10003 account or password
 * wrong, 10004 not logged in or log-in expired, 10005 logged in elsewhere, 10006 station offline,
 * 10007 station busy, 10008 no such station, 10009 no approved house for the station.
 */
public class CloudTalkStub {
    public static final int PORT = 8890;
    static final String OK = "10000", PARAM = "10001", APP = "10002", ACCOUNT = "10003", TOKEN = "10004",
            KICKED = "10005", OFFLINE = "10006", BUSY = "10007", NO_DEVICE = "10008", NO_HOUSE = "10009";
    private static final long TOKEN_HOURS = 24;
    private static final Gson gson = new Gson();
    private static final SecureRandom random = new SecureRandom();
    private static final Object lock = new Object();
    private static HttpServer server;

    private static List<Map<String, String>> houses;
    private static List<Map<String, Object>> devices;
    private static final Map<String, Map<String, String>> users = new HashMap<>();
    /** token -> [phone, issued ms]; a token taken over by a later log-in maps to KICKED. */
    private static final Map<String, String[]> tokens = new HashMap<>();
    private static String lastLogIn;
    private static final Map<String, List<Map<String, String>>> events = new HashMap<>();
    private static final Map<String, Map<String, String>> sessions = new HashMap<>();
    private static final List<Map<String, String>> passwords = new ArrayList<>();
    private static final List<Map<String, String>> alarms = new ArrayList<>(), calls = new ArrayList<>(), unlocks = new ArrayList<>();

    public static synchronized void start(String host) {
        // Once per JVM and host: another Robolectric sandbox loads this class again.
        if (server != null || System.getProperties().putIfAbsent("stubs.cloudtalk." + host, "started") != null) {
            return;
        }
        try {
            Map<String, List<Map<String, Object>>> data = gson.fromJson(
                    new String(Files.readAllBytes(Paths.get("stubs/server/stubs/cloudtalk/cloudtalk.json")), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            houses = data.get("houses").stream().map(CloudTalkStub::strings).collect(Collectors.toList());
            devices = data.get("devices");
            for (Map<String, Object> alarm : data.get("alarms")) {
                record(alarms, device((String) alarm.get("deviceId")), System.currentTimeMillis() - Math.round((Double) alarm.get("daysAgo")) * 86400000L);
            }
            server = HttpServer.create(new InetSocketAddress(host, PORT), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", CloudTalkStub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() { }.getType());
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, Object> reply = path.equals("talk/events") ? waitEvents(body) : answer(path, body == null ? new HashMap<>() : body);
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> answer(String path, Map<String, String> body) {
        synchronized (lock) {
            if (path.equals("app/register")) {
                return register(body);
            }
            if (path.equals("app/login")) {
                return login(body);
            }
            String phone = user(body.get("token"));
            if (phone.equals(TOKEN) || phone.equals(KICKED)) {
                return reply(phone);
            }
            List<Map<String, String>> myHouses = houses;
            List<Map<String, Object>> myDevices = devices.stream().filter(d -> serves(d, myHouses)).collect(Collectors.toList());
            Map<String, Object> device = device(body.get("deviceId"));
            switch (path) {
                case "app/check":
                    return reply(OK);
                case "app/logout":
                    tokens.remove(body.get("token"));
                    lastLogIn = phone.equals(lastLogIn) ? null : lastLogIn;
                    return reply(OK);
                case "house/list":
                    return reply(OK, "list", myHouses);
                case "device/list":
                    return reply(OK, "deviceList", myDevices.stream().map(CloudTalkStub::machineInfo).collect(Collectors.toList()));
                case "device/info":
                    return reply(!myDevices.contains(device) ? NO_DEVICE : online(device) ? OK : OFFLINE);
                case "house/listByDevice":
                    return reply(OK, "list", approved(device, myHouses));
                case "password/random":
                case "password/qrcode":
                    return password(path.endsWith("random"), body, device, myDevices, myHouses);
                case "record/alarm":
                    return records(alarms, body, myDevices);
                case "record/call":
                    return records(calls, body, myDevices);
                case "record/unlock":
                    return records(unlocks, body, myDevices);
                default:
                    return talk(path, phone, body, myDevices);
            }
        }
    }

    private static Map<String, Object> register(Map<String, String> body) {
        if (empty(body.get("appId")) || empty(body.get("appSecret"))) {
            return reply(APP);
        }
        String phone = body.get("phone");
        if (empty(phone)) {
            return reply(PARAM);
        }
        Map<String, String> user = users.get(phone);
        if (user == null) {
            user = new HashMap<>();
            user.put("userId", "u" + (users.size() + 1));
            user.put("customerId", "c" + phone);
            user.put("customerPwd", String.format("%08d", random.nextInt(100000000)));
            users.put(phone, user);
        }
        return reply(OK, "userId", user.get("userId"), "customerId", user.get("customerId"), "customerPwd", user.get("customerPwd"));
    }

    private static Map<String, Object> login(Map<String, String> body) {
        if (empty(body.get("appKey"))) {
            return reply(APP);
        }
        for (Map.Entry<String, Map<String, String>> user : users.entrySet()) {
            if (user.getValue().get("customerId").equals(body.get("accountId")) && md5(user.getValue().get("customerPwd")).equals(body.get("accountPwd"))) {
                tokens.replaceAll((token, owner) -> owner[0].equals(user.getKey()) ? new String[]{KICKED, "0"} : owner);
                String token = new BigInteger(64, random).toString(16);
                tokens.put(token, new String[]{user.getKey(), String.valueOf(System.currentTimeMillis())});
                lastLogIn = user.getKey();
                return reply(OK, "token", token);
            }
        }
        return reply(ACCOUNT);
    }

    /** The phone that holds the token, or TOKEN / KICKED. */
    private static String user(String token) {
        String[] owner = tokens.get(token);
        if (owner == null || owner[0].equals(KICKED)) {
            return owner == null ? TOKEN : KICKED;
        }
        return System.currentTimeMillis() - Long.parseLong(owner[1]) > TOKEN_HOURS * 3600000 ? TOKEN : owner[0];
    }

    private static Map<String, Object> password(boolean randomPwd, Map<String, String> body, Map<String, Object> device,
                                                List<Map<String, Object>> myDevices, List<Map<String, String>> myHouses) {
        int count = number(body.get("count")), hours = number(body.get("hours"));
        if (count < 1 || count > 5 || hours < 1 || hours > 24) {
            return reply(PARAM);
        }
        if (!myDevices.contains(device)) {
            return reply(NO_DEVICE);
        }
        if (!online(device)) {
            return reply(OFFLINE);
        }
        if (approved(device, myHouses).stream().noneMatch(h -> h.get("houseId").equals(body.get("houseId")))) {
            return reply(NO_HOUSE);
        }
        Map<String, String> password = new HashMap<>();
        password.put("deviceId", (String) device.get("deviceId"));
        password.put("pwd", randomPwd ? String.format("%06d", random.nextInt(1000000)) : new BigInteger(80, random).toString(16));
        password.put("uses", String.valueOf(count));
        password.put("until", String.valueOf(System.currentTimeMillis() + hours * 3600000L));
        password.put("unlockTypeId", randomPwd ? "135" : "134");
        passwords.add(password);
        return reply(OK, "randomPwd", password.get("pwd"));
    }

    private static Map<String, Object> records(List<Map<String, String>> records, Map<String, String> body, List<Map<String, Object>> myDevices) {
        String begin = body.get("begin"), end = body.get("end");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> record : records) {
            String time = record.get("callDt");
            if (myDevices.contains(device(record.get("deviceId"))) && time.compareTo(begin) >= 0 && time.compareTo(end) <= 0) {
                list.add(0, record);
            }
        }
        return reply(OK, "logList", list);
    }

    private static Map<String, Object> talk(String path, String phone, Map<String, String> body, List<Map<String, Object>> myDevices) {
        if (path.equals("talk/monitor")) {
            Map<String, Object> device = devices.stream().filter(d -> d.get("key").equals(body.get("userId"))).findFirst().orElse(null);
            if (!myDevices.contains(device)) {
                return reply(NO_DEVICE);
            }
            if (!online(device)) {
                return reply(OFFLINE);
            }
            if (sessions.values().stream().anyMatch(s -> s.get("deviceId").equals(device.get("deviceId")))) {
                return reply(BUSY);
            }
            return reply(OK, "sessionId", session(device, phone).get("sessionId"));
        }
        Map<String, String> session = sessions.get(body.get("sessionId"));
        if (session == null || !session.get("phone").equals(phone)) {
            return reply(PARAM);
        }
        Map<String, Object> device = device(session.get("deviceId"));
        switch (path) {
            case "talk/pick":
                session.put("picked", String.valueOf(System.currentTimeMillis()));
                return reply(OK);
            case "talk/handup":
                endSession(session);
                return reply(OK);
            case "talk/unlock":
                record(unlocks, device, System.currentTimeMillis()).put("unlockTypeId", "132");
                return reply(OK);
            case "talk/snapshot":
                return reply(OK, "image", picture(device));
            default:
                return reply(PARAM);
        }
    }

    private static Map<String, Object> waitEvents(Map<String, String> body) {
        long until = System.currentTimeMillis() + 1000;
        synchronized (lock) {
            String phone = user(body.get("token"));
            if (phone.equals(TOKEN) || phone.equals(KICKED)) {
                return reply(phone);
            }
            List<Map<String, String>> queue = events.computeIfAbsent(phone, p -> new ArrayList<>());
            while (queue.isEmpty() && System.currentTimeMillis() < until) {
                try {
                    lock.wait(Math.max(1, until - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
            List<Map<String, String>> list = new ArrayList<>(queue);
            queue.clear();
            return reply(OK, "events", list);
        }
    }

    // The stations' own doings, for the start command and the tests.

    /** The station calls the app of the user who logged in last; returns the session, or null if it can't. */
    public static String callIn(String deviceId) {
        synchronized (lock) {
            Map<String, Object> device = device(deviceId);
            String phone = lastLogIn;
            if (phone == null || !online(device) || !serves(device, houses)
                    || sessions.values().stream().anyMatch(s -> s.get("deviceId").equals(deviceId))) {
                return null;
            }
            Map<String, String> session = session(device, phone);
            event(phone, "CALL_IN", session, null);
            return session.get("sessionId");
        }
    }

    public static void hangUp(String sessionId) {
        synchronized (lock) {
            Map<String, String> session = sessions.get(sessionId);
            if (session != null) {
                endSession(session);
                event(session.get("phone"), "HAND_UP", session, "HandUp Normal");
            }
        }
    }

    public static void setOnline(String deviceId, boolean online) {
        synchronized (lock) {
            device(deviceId).put("online", online ? "1" : "0");
        }
    }

    public static void alarm(String deviceId) {
        synchronized (lock) {
            record(alarms, device(deviceId), System.currentTimeMillis());
        }
    }

    /** A password typed (or a QR code shown) at the station's keypad: opens while uses and hours last. */
    public static boolean usePassword(String deviceId, String pwd) {
        synchronized (lock) {
            for (Map<String, String> password : passwords) {
                if (password.get("deviceId").equals(deviceId) && password.get("pwd").equals(pwd)
                        && number(password.get("uses")) > 0 && Long.parseLong(password.get("until")) > System.currentTimeMillis()) {
                    password.put("uses", String.valueOf(number(password.get("uses")) - 1));
                    record(unlocks, device(deviceId), System.currentTimeMillis()).put("unlockTypeId", password.get("unlockTypeId"));
                    return true;
                }
            }
            return false;
        }
    }

    private static Map<String, String> session(Map<String, Object> device, String phone) {
        Map<String, String> session = new HashMap<>();
        session.put("sessionId", new BigInteger(64, random).toString(16));
        session.put("deviceId", (String) device.get("deviceId"));
        session.put("phone", phone);
        session.put("start", String.valueOf(System.currentTimeMillis()));
        sessions.put(session.get("sessionId"), session);
        return session;
    }

    private static void endSession(Map<String, String> session) {
        sessions.remove(session.get("sessionId"));
        String picked = session.get("picked");
        long seconds = picked == null ? 0 : (System.currentTimeMillis() - Long.parseLong(picked)) / 1000;
        record(calls, device(session.get("deviceId")), Long.parseLong(session.get("start"))).put("talkLenght", seconds + "秒");
    }

    private static void event(String phone, String type, Map<String, String> session, String reason) {
        Map<String, Object> device = device(session.get("deviceId"));
        Map<String, String> event = new HashMap<>();
        event.put("EVENT_TYPE", type);
        event.put("SESSION", session.get("sessionId"));
        boolean door = "门口机".equals(device.get("deviceTypeName"));
        event.put("DEST", device.get("communityName") + (door ? ":OS:" : ":GS:") + ((String) device.get("buildingName")).replace("栋", "-")
                + (door ? ((String) device.get("unitName")).replace("单元", "-") : "") + ((String) device.get("deviceName")).replace("号", ""));
        event.put("TYPE", reason);
        events.computeIfAbsent(phone, p -> new ArrayList<>()).add(event);
        lock.notifyAll();
    }

    private static Map<String, String> record(List<Map<String, String>> records, Map<String, Object> device, long time) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("deviceId", (String) device.get("deviceId"));
        record.put("buildingName", (String) device.get("buildingName"));
        record.put("unitName", (String) device.get("unitName"));
        record.put("deviceNo", (String) device.get("deviceName"));
        record.put("deviceTypeName", (String) device.get("deviceTypeName"));
        record.put("callDt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
        records.add(record);
        return record;
    }

    /** The station's camera picture: a JPEG with its colour and id. */
    private static String picture(Map<String, Object> device) {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x2F6BFF));
        graphics.fillRect(0, 0, 160, 120);
        graphics.setColor(Color.WHITE);
        graphics.drawString(device.get("deviceId") + " " + new SimpleDateFormat("HH:mm:ss").format(new Date()), 10, 60);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static Map<String, String> machineInfo(Map<String, Object> device) {
        Map<String, String> info = strings(device);
        info.remove("houses");
        return info;
    }

    private static List<Map<String, String>> approved(Map<String, Object> device, List<Map<String, String>> myHouses) {
        return myHouses.stream().filter(h -> device != null && "1".equals(h.get("state")) && ((List<?>) device.get("houses")).contains(h.get("houseId")))
                .collect(Collectors.toList());
    }

    private static boolean serves(Map<String, Object> device, List<Map<String, String>> myHouses) {
        return device != null && myHouses.stream().anyMatch(h -> ((List<?>) device.get("houses")).contains(h.get("houseId")));
    }

    private static boolean online(Map<String, Object> device) {
        return "1".equals(device.get("online"));
    }

    private static Map<String, Object> device(String deviceId) {
        return devices.stream().filter(d -> d.get("deviceId").equals(deviceId)).findFirst().orElse(null);
    }

    private static Map<String, String> strings(Map<String, Object> map) {
        Map<String, String> strings = new HashMap<>();
        map.forEach((key, value) -> strings.put(key, value instanceof String ? (String) value : null));
        return strings;
    }

    private static Map<String, Object> reply(String code, Object... keyValues) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("resultCode", code);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            reply.put((String) keyValues[i], keyValues[i + 1]);
        }
        return reply;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
