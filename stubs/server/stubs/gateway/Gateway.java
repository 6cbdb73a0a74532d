/*
 * Plays both a gateway device and its cloud service over MQTT, working on in-memory JSON state.
 * start makes one instance per host per JVM, and the constructor loads gateway.json, connects to
 * the broker, subscribes to HOST_ID and the cloud topic, and starts a UDP thread for LAN searches.
 * Each message is queued to one worker thread. handle parses it, checks that the session is known
 * unless the cmd is an open one, and passes it to cloud or host; host hands every request it does
 * not match to config. Handlers change data or the tables in place and return an errcode, which
 * send wraps in the head/body envelope; push does the same for reports sent without a request.
 */
package stubs.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.broker.Broker;

/**
 * Stand-in for a gateway host (a device) and for the cloud service on the same broker. It connects
 * to the broker on host:1885, takes requests on its host id and on the cloud topic "Server001",
 * and answers each by the SDK's protocol (head.time_stamp echoed, body.attributes[0].status.errcode,
 * body.datas[0]) from the state it keeps: users and sessions, devices and their states, floors and
 * rooms with their objects, scenes, automations and conditions, settings, child hosts and the other
 * tables the requests write. Replies go to the requesting user's topic; pushed reports go to
 * "HOST_IDmqtt". Its first state comes from gateway.json.
 */
public final class Gateway implements MqttCallback {
    /** The host of house C1B1U1R101 in the backend stand-in's data. */
    public static final String HOST_ID = "H1101";
    /**
     * Messages on this topic go to cloud rather than host, but replies still go to the requesting
     * user's topic.
     */
    public static final String CLOUD_TOPIC = "Server001";
    /**
     * One UDP port serves both ways: searches are read on it and answers are sent to it.
     */
    private static final int LAN_PORT = 5432;
    /**
     * Envelope keys that fields, merge, control and idKey skip, so they never land in stored
     * objects; fields puts config back when it is non-empty.
     */
    private static final String[] BASE_KEYS = {"user_id", "host_id", "opcmd", "opcode", "type", "subtype", "config"};
    /**
     * Holds the instance that start made; a start for a new host replaces it.
     */
    private static Gateway sGateway;

    /**
     * Connected in the constructor with automatic reconnect; send publishes every reply and every
     * push through it.
     */
    private final MqttClient client;
    /**
     * A single thread, so requests are handled one at a time in arrival order and off Paho's
     * callback thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * The parsed gateway.json, changed in place: settings, state, floors and room_objects live
     * only here, while users and devices are indexed into the maps below as the same object
     * instances.
     */
    private final JsonObject data;
    /** user id -> {user_id, password, user_name, user_rights} */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** session id -> user id, for the host and for the cloud */
    private final Map<String, String> sessions = new HashMap<>();
    /** table name -> object id -> object: devices, scenes, autos and whatever a request writes */
    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();

    /**
     * The flag lives in System properties, which outlast Robolectric's class reloading. It is set
     * before construction, so after a failed start a later call for the same host returns at once.
     * The broker comes first because the constructor connects straight away.
     */
    public static synchronized void start(String host) {
        // Once per JVM: a Robolectric sandbox loads this class again.
        if (System.getProperties().putIfAbsent("stubs.gateway." + host, "started") != null) {
            return;
        }
        Broker.start(host);
        try {
            sGateway = new Gateway(host);
        } catch (Exception e) {
            throw new IllegalStateException("gateway stand-in on " + host, e);
        }
    }

    /**
     * Reads gateway.json by a path relative to the working directory, so the JVM has to run from
     * the project root. It expects users and device arrays now, and settings, state, floors and
     * room_objects objects when requests use them.
     */
    private Gateway(String host) throws Exception {
        data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/stubs/gateway/gateway.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Users and devices are keyed by their id fields; a repeated id keeps the last entry.
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "user_id"), user.getAsJsonObject());
        }
        for (JsonElement device : data.getAsJsonArray("device")) {
            table("device").put(str(device.getAsJsonObject(), "device_id"), device.getAsJsonObject());
        }
        // The client id is fixed, so the broker sees one gateway client per HOST_ID.
        client = new MqttClient("tcp://" + host + ":" + Broker.PORT, "gateway-" + HOST_ID, new MemoryPersistence());
        // The callback is set before connect and subscribe, so a message that arrives right after
        // subscribing is not lost.
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        client.connect(options);
        // Both topics are subscribed at QoS 1.
        client.subscribe(new String[]{HOST_ID, CLOUD_TOPIC}, new int[]{1, 1});
        // A daemon thread, so it does not keep the JVM alive once the tests end.
        Thread lan = new Thread(() -> answerLanSearches(host), "gateway-lan");
        lan.setDaemon(true);
        lan.start();
    }

    /**
     * LAN discovery (UdpApi, with "taltatro.udp.host" set to this host): takes a search ("0000" or
     * "0002") on host:5432 and answers on the same address with its id, mac and ip. Its own socket
     * is closed first, so that the answer reaches the SDK's listener on that port.
     */
    private void answerLanSearches(String host) {
        // Each pass binds a fresh socket, reads one datagram and closes the socket before
        // answering. Any failure while receiving or parsing ends the thread for good, while a
        // failed send is only printed and the loop goes on.
        while (true) {
            String cmd;
            try (DatagramSocket socket = new DatagramSocket(null)) {
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(host, LAN_PORT));
                DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
                socket.receive(packet);
                // Only the first getLength bytes are the datagram; a payload over 1024 bytes is
                // cut off, fails to parse, and so ends the loop.
                JsonObject search = JsonParser.parseString(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                cmd = str(search.getAsJsonObject("head"), "cmd");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Other cmds get no answer, and the next pass binds again.
            if (!cmd.equals("0000") && !cmd.equals("0002")) {
                continue;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", HOST_ID);
            answer.addProperty("host_mac", str(settings(), "mac"));
            answer.addProperty("host_ip", host);
            // The answer echoes the search's cmd, so a 0002 search gets a 0002 answer; the text is
            // built around the answer object's JSON form.
            String message = "{\"head\":{\"cmd\":\"" + cmd + "\"},\"body\":{\"datas\":[" + answer + "]}}";
            // A socket on an ephemeral port sends to host:5432, which the search socket has just
            // released.
            try (DatagramSocket socket = new DatagramSocket()) {
                byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(bytes, bytes.length, new InetSocketAddress(host, LAN_PORT)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // Handled on a worker: a publish waits for its acknowledgement, which this thread delivers.
        worker.execute(() -> handle(topic, message));
    }

    /**
     * Synchronized, and the only caller is the single worker, so all state changes happen under
     * this lock. A payload that is not JSON or lacks head or body is printed and dropped without a
     * reply.
     */
    private synchronized void handle(String topic, MqttMessage message) {
        try {
            JsonObject root = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject head = root.getAsJsonObject("head");
            JsonArray datas = root.getAsJsonObject("body").getAsJsonArray("datas");
            // An empty datas array is treated as a request with no fields, so each str lookup on
            // it gives an empty string.
            JsonObject request = datas.size() > 0 ? datas.get(0).getAsJsonObject() : new JsonObject();
            handle(topic, head, request, datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The user comes from user_id, then account_id, then the session's owner; with none of these,
     * replies go to HOST_IDmqtt. Example: a request with session S, which login mapped to u1, and
     * no ids is answered on topic u1.
     */
    private void handle(String topic, JsonObject head, JsonObject request, JsonArray datas) throws Exception {
        String cmd = str(head, "cmd");
        String sessionId = str(head, "session_id");
        String userId = str(request, "user_id");
        if (userId.isEmpty()) {
            userId = str(request, "account_id");
        }
        if (userId.isEmpty() && sessions.containsKey(sessionId)) {
            userId = sessions.get(sessionId);
        }
        String replyTopic = userId.isEmpty() ? HOST_ID + "mqtt" : userId;
        boolean cloud = CLOUD_TOPIC.equals(topic);
        // These cmds pass without a session: 1001 and 1002, which create users and sessions on the
        // host, the cloud's 3001, 3002, 3004 and 5001, and 2261351. Host and cloud sessions share
        // one map, so either kind passes the check.
        boolean open = cmd.equals("1001") || cmd.equals("1002") || cmd.equals("3001") || cmd.equals("3002")
                || cmd.equals("3004") || cmd.equals("5001") || cmd.equals("2261351");
        if (!open && !sessions.containsKey(sessionId)) {
            // An unknown session: the overdue code goes to the session's own topic.
            JsonObject overdue = new JsonObject();
            overdue.addProperty("host_id", HOST_ID);
            // The 1000b answer carries only host_id, and the request is not handled; with no
            // session_id it goes to the user's or the report topic.
            send(sessionId.isEmpty() ? replyTopic : sessionId, cmd, head, "1000b", overdue);
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("host_id", HOST_ID);
        // A null code, which only 2261351 returns, sends nothing.
        String code = cloud ? cloud(cmd, request, reply, datas) : host(cmd, request, reply, datas);
        if (code != null) {
            send(replyTopic, cmd, head, code, reply);
        }
    }

    /** Answers a host request; null means no reply. */
    private String host(String cmd, JsonObject request, JsonObject reply, JsonArray datas) throws Exception {
        // opcmd and opcode are passed on to config by the default branch; opcode also selects read
        // or write for 1026 and 1029.
        String opCmd = str(request, "opcmd");
        String opCode = str(request, "opcode");
        switch (cmd) {
            // A known id answers 10001 with sspen 1. A new id is stored with its password, its id
            // as name and user rights, and is answered 10017.
            case "1001": {
                String id = str(request, "id");
                if (users.containsKey(id)) {
                    reply.addProperty("sspen", "1");
                    return "10001";
                }
                JsonObject user = new JsonObject();
                user.addProperty("user_id", id);
                user.addProperty("password", str(request, "password"));
                user.addProperty("user_name", id);
                user.addProperty("user_rights", "user");
                users.put(id, user);
                reply.addProperty("sspen", "0");
                if (id.contains("_")) {
                    // A third-party account asks the admin for authorization.
                    JsonObject apply = new JsonObject();
                    apply.addProperty("host_id", HOST_ID);
                    apply.addProperty("action", "apply");
                    apply.addProperty("bind_user_id", id);
                    push("1014", apply);
                }
                return "10017";
            }
            // An unknown id or a wrong password answers 10002. Otherwise a random UUID session is
            // mapped to the user id, so later requests with it pass the check in handle.
            case "1002": {
                JsonObject user = users.get(str(request, "id"));
                if (user == null || !str(user, "password").equals(str(request, "password"))) {
                    return "10002";
                }
                String session = UUID.randomUUID().toString();
                sessions.put(session, str(user, "user_id"));
                reply.addProperty("session_id", session);
                reply.addProperty("user_rights", str(user, "user_rights"));
                reply.addProperty("sspen", "1");
                return "00000";
            }
            // Every user in insertion order, each a deep copy, so removing the password leaves the
            // stored user unchanged.
            case "1019": {
                JsonArray list = new JsonArray();
                for (JsonObject user : users.values()) {
                    JsonObject item = user.deepCopy();
                    item.remove("password");
                    list.add(item);
                }
                reply.add("config", list);
                return "0";
            }
            // Removing an unknown id still answers 0.
            case "1018":
                users.remove(str(request, "del_user_id"));
                return "0";
            // Gives the named user admin rights without changing anyone else's; an unknown id
            // answers 10003.
            case "1017": {
                JsonObject user = users.get(str(request, "new_admin_id"));
                if (user == null) {
                    return "10003";
                }
                user.addProperty("user_rights", "admin");
                return "0";
            }
            case "1014":
                reply.addProperty("apply_account_id", str(request, "apply_account_id"));
                return "0";
            // Copies whichever of version and new_version the settings hold.
            case "1024":
                copy(settings(), reply, "version", "new_version");
                return "0";
            // The upgrade completes at once: version takes new_version's value, and the 1025 push
            // with progress 100 is published before the reply.
            case "1025": {
                settings().addProperty("version", str(settings(), "new_version"));
                JsonObject progress = new JsonObject();
                progress.addProperty("host_id", HOST_ID);
                progress.addProperty("progress", 100);
                push("1025", progress);
                return "0";
            }
            case "1027":
                reply.addProperty("progress", 100);
                return "0";
            // Opcode w stores the given time string as it is. A read answers that stored value, or
            // the JVM's current local time if none was written.
            case "1026":
                if ("w".equals(opCode)) {
                    settings().addProperty("time", str(request, "time"));
                    return "0";
                }
                reply.addProperty("time", settings().has("time") ? str(settings(), "time")
                        : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return "0";
            // A write copies gateway_type only if the request has it; both reads and writes answer
            // the current value.
            case "1029":
                if ("w".equals(opCode)) {
                    copy(request, settings(), "gateway_type");
                }
                copy(settings(), reply, "gateway_type");
                return "0";
            // Answered 0 with nothing stored.
            case "1020":
                return "0";
            case "2261351":
                // One-key provisioning: the broker and account the host is to use; no answer.
                settings().addProperty("url", str(request, "server_ip"));
                copy(request, settings(), "host_mark", "username", "password");
                return null;
            default:
                return config(cmd, opCmd, opCode, request, reply, datas);
        }
    }

    /** Requests that carry an opcmd: devices, scenes, areas, automations, settings and the tables. */
    private String config(String cmd, String opCmd, String opCode, JsonObject request, JsonObject reply, JsonArray datas) throws Exception {
        // Dispatches on opcmd; whatever is not matched here is stored by crud under the opcmd's
        // name, or under cmd when opcmd is empty.
        switch (opCmd) {
            case "10012":
                reply.add("config", list("device"));
                return "0";
            // Merges the request's own fields into the device with that id; for an unknown id
            // merge gets null and does nothing, yet the answer is still 0.
            case "10026":
                merge(request, table("device").get(str(request, "device_id")));
                return "0";
            // Controls one device; its new state goes out as a 01008 push.
            case "01005":
                control(str(request, "id"), request);
                return "0";
            // Every known device gets onoff 1 for 0100A or 0 for 0100B, with one 01008 push per
            // device.
            case "0100A":
            case "0100B":
                for (String id : table("device").keySet()) {
                    JsonObject value = new JsonObject();
                    value.addProperty("onoff", "0100A".equals(opCmd) ? "1" : "0");
                    control(id, value);
                }
                return "0";
            // Answers deep copies, so adding devID and opcmd leaves the stored states untouched;
            // an unknown id gets the default off, online state that state creates.
            case "0100C": {
                JsonArray states = new JsonArray();
                for (JsonElement item : request.getAsJsonArray("dev_list")) {
                    String id = str(item.getAsJsonObject(), "devID");
                    JsonObject state = state(id).deepCopy();
                    state.addProperty("devID", id);
                    state.addProperty("opcmd", "0100C");
                    states.add(state);
                }
                reply.add("dev_list", states);
                return "0";
            }
            // Removes one device by id (01004) or all of them (01003). The key set is copied
            // first, because removing from the map while iterating its live key set would throw.
            // Each device actually removed gives a 01009 push with opcode d and its name; unknown
            // ids push nothing.
            case "01004":
            case "01003": {
                List<String> ids = new ArrayList<>("01003".equals(opCmd) ? table("device").keySet()
                        : java.util.Collections.singleton(str(request, "id")));
                for (String id : ids) {
                    JsonObject device = table("device").remove(id);
                    if (device != null) {
                        JsonObject removed = new JsonObject();
                        removed.addProperty("id", id);
                        removed.addProperty("name", str(device, "device_name"));
                        JsonObject report = new JsonObject();
                        report.addProperty("host_id", HOST_ID);
                        report.addProperty("opcmd", "01009");
                        report.addProperty("opcode", "d");
                        JsonArray config = new JsonArray();
                        config.add(removed);
                        report.add("config", config);
                        push("2004", report);
                    }
                }
                return "0";
            }
            case "01001":
            case "01002": {
                // Add mode opens or closes; the result comes as a push.
                JsonObject report = new JsonObject();
                report.addProperty("host_id", HOST_ID);
                report.addProperty("opcmd", opCmd);
                report.addProperty("status", "01001".equals(opCmd) ? "open" : "close");
                push("2004", report);
                return "0";
            }
            case "10000":
                return device485(opCode, request, reply);
            case "0100D":
            case "01014":
                return lock(opCmd, request);
            case "0100E":
                return infrared(request);
            case "10010":
                return areas(opCode, request, reply);
            case "10011":
                return roomObjects(opCode, request, reply);
            // An unknown scene, or one without action_list, does nothing and still answers 0.
            case "20000":
                runScene(str(request, "scene_id"));
                return "0";
            // Switches each device listed in the area's room objects on when value is on, and off
            // for any other value; an area with no entry is created empty, so nothing is switched.
            case "20001":
                for (JsonElement item : roomObjects(str(request, "area_id")).getAsJsonArray("device")) {
                    JsonObject value = new JsonObject();
                    value.addProperty("onoff", "on".equals(str(request, "value")) ? "1" : "0");
                    control(str(item.getAsJsonObject(), "obj_id"), value);
                }
                return "0";
            // A write stores the request's own fields plus the action_list parsed from the config
            // string, replacing any scene with the same scene_id; other opcodes go to crud.
            case "10014":
                if ("w".equals(opCode)) {
                    JsonObject scene = fields(request);
                    scene.add("action_list", JsonParser.parseString(str(request, "config")).getAsJsonObject().get("action_list"));
                    table("scene").put(str(scene, "scene_id"), scene);
                    return "0";
                }
                return crud("scene", "scene_id", opCode, request, reply);
            // Answers the whole stored scene as the one item of config, or 10004.
            case "10015": {
                JsonObject scene = table("scene").get(str(request, "scene_id"));
                if (scene == null) {
                    return "10004";
                }
                JsonArray config = new JsonArray();
                config.add(scene);
                reply.add("config", config);
                return "0";
            }
            // A read with auto_id all lists the whole table directly. Other reads and all writes
            // go to crud, which also lists the whole table when the id is missing or unknown.
            case "10018":
                if ("r".equals(opCode) && !"all".equals(str(request, "auto_id"))) {
                    return crud("auto", "auto_id", opCode, request, reply);
                }
                if ("r".equals(opCode)) {
                    reply.add("config", list("auto"));
                    return "0";
                }
                return crud("auto", "auto_id", opCode, request, reply);
            // The automation keeps its config as a string, which is parsed back into JSON for the
            // answer.
            case "10019": {
                JsonObject auto = table("auto").get(str(request, "auto_id"));
                if (auto == null) {
                    return "10004";
                }
                JsonArray config = new JsonArray();
                config.add(JsonParser.parseString(str(auto, "config")));
                reply.add("config", config);
                return "0";
            }
            // Conditions are stored by cond_id through crud.
            case "10022":
                return crud("condition", "cond_id", opCode, request, reply);
            // Answers the action_list from the condition's config under the name cond_detail_list;
            // an unknown cond_id answers 10004.
            case "10023": {
                JsonObject condition = table("condition").get(str(request, "cond_id"));
                if (condition == null) {
                    return "10004";
                }
                JsonObject detail = new JsonObject();
                detail.add("cond_detail_list", JsonParser.parseString(str(condition, "config")).getAsJsonObject().get("action_list"));
                JsonArray config = new JsonArray();
                config.add(detail);
                reply.add("config", config);
                return "0";
            }
            // All five opcmds share one settings object, so a value written through one can be
            // read through another.
            case "10016":
            case "10017":
            case "10052":
            case "10055":
            case "30001":
                // Host settings: a write merges the request, a read answers them.
                if ("r".equals(opCode)) {
                    // The settings appear both as top-level reply fields and as the one item of
                    // config, and that item is the live object, not a copy.
                    merge(settings(), reply);
                    JsonArray config = new JsonArray();
                    config.add(settings());
                    reply.add("config", config);
                } else {
                    merge(request, settings());
                    // The security mode is written as the boolean "mode" and read back in "security".
                    if (settings().has("mode")) {
                        settings().addProperty("security", settings().remove("mode").getAsBoolean() ? "1" : "0");
                    }
                }
                return "0";
            case "10054":
                // Child hosts, each under its own id (the requests also carry master_id).
                return crud("10054", "slave_id", opCode, request, reply);
            // Reports the table named slave as a 10053 push; the direct reply is only 0.
            case "10053": {
                JsonObject report = new JsonObject();
                report.addProperty("host_id", HOST_ID);
                report.addProperty("opcmd", "10053");
                report.addProperty("opcode", "r");
                report.add("config", list("slave"));
                push("2004", report);
                return "0";
            }
            // Reports every device as a 01017 push instead of answering directly.
            case "01017": {
                JsonObject report = new JsonObject();
                report.addProperty("host_id", HOST_ID);
                report.addProperty("opcmd", "01017");
                report.addProperty("opcode", "r");
                report.add("config", list("device"));
                push("2004", report);
                return "0";
            }
            // Answers a fixed finished state, percent 100 and status 0, for the given device_id;
            // nothing is stored.
            case "0101E":
            case "0101F":
                reply.addProperty("id", str(request, "device_id"));
                reply.addProperty("percent", "100");
                reply.addProperty("status", "0");
                return "0";
            default:
                // Every other table: child hosts, infrared devices and keys, mutual control, records.
                return crud(opCmd.isEmpty() ? cmd : opCmd, null, opCode, request, reply);
        }
    }

    /** Answers a cloud request on the cloud topic. */
    private String cloud(String cmd, JsonObject request, JsonObject reply, JsonArray datas) throws Exception {
        // account_id becomes the session owner for 3002 and the answer for 3006.
        String account = str(request, "account_id");
        switch (cmd) {
            // Both answer code 0 and msg ok; only 3002 opens a session, mapped to the request's
            // account_id.
            case "3001":
            case "3002":
                if ("3002".equals(cmd)) {
                    String session = UUID.randomUUID().toString();
                    sessions.put(session, account);
                    reply.addProperty("session_id", session);
                }
                reply.addProperty("code", "0");
                reply.addProperty("msg", "ok");
                return "0";
            // The phone number is answered as the account id.
            case "3004":
                reply.addProperty("account_id", str(request, "user_phone"));
                return "0";
            case "3006":
                reply.addProperty("user_phone", account);
                return "0";
            // Lists this one host with the name taken from settings.
            case "3010": {
                JsonArray hosts = new JsonArray();
                JsonObject host = new JsonObject();
                host.addProperty("host_id", HOST_ID);
                host.addProperty("host_name", str(settings(), "host_name"));
                hosts.add(host);
                reply.add("config", hosts);
                return "0";
            }
            // nextInt(900000) gives 0 to 899999, so the code runs from 100000 to 999999, always
            // six digits; it is only answered, never stored or checked.
            case "5001":
                reply.addProperty("check_code", String.valueOf(100000 + new java.util.Random().nextInt(900000)));
                return "0";
            // Answers the msg table's size as a string; the table starts empty.
            case "5008":
                reply.addProperty("count", String.valueOf(table("msg").size()));
                return "0";
            // Stores each config item by its device_code; a repeated code replaces the earlier
            // entry.
            case "6001":
                for (JsonElement item : request.getAsJsonArray("config")) {
                    table("wifi").put(str(item.getAsJsonObject(), "device_code"), item.getAsJsonObject());
                }
                return "0";
            case "6002":
                reply.add("config", list("wifi"));
                return "0";
            // Merges into the stored entry; an unknown device_code makes merge do nothing.
            case "6003":
                merge(request, table("wifi").get(str(request, "device_code")));
                return "0";
            case "6004":
                table("wifi").remove(str(request, "device_code"));
                return "0";
            // Stores the request's own fields under a new UUID back_id with the local time, and
            // answers the id.
            case "7001": {
                JsonObject backup = fields(request);
                String id = UUID.randomUUID().toString();
                backup.addProperty("back_id", id);
                backup.addProperty("back_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                table("backup").put(id, backup);
                reply.addProperty("back_id", id);
                return "0";
            }
            case "7002":
                // Every backup, in insertion order, under the key bakc_list.
                reply.add("bakc_list", list("backup"));
                return "0";
            case "7003":
                table("backup").remove(str(request, "back_id"));
                return "0";
            // Copies the stored backup's fields onto the reply; nothing else changes.
            case "7004": {
                JsonObject backup = table("backup").get(str(request, "back_id"));
                if (backup == null) {
                    return "10004";
                }
                merge(backup, reply);
                return "0";
            }
            // Other cloud cmds go to crud under the cmd's name: with no opcode they are a read,
            // and with any opcode they fall to crud's default, which answers 0 and stores nothing.
            default:
                return crud(cmd, null, str(request, "opcode").isEmpty() ? "r" : "x", request, reply);
        }
    }

    /** A 485 device: reads answer an attribute (or "stat", all of them), writes set one and push it. */
    private String device485(String opCode, JsonObject request, JsonObject reply) throws Exception {
        // state makes a default entry for an unknown device, so reads and writes always find one.
        String id = str(request, "device_id");
        String subCmd = str(request, "subcmd");
        JsonObject state = state(id);
        copy(request, reply, "device_id", "device_type", "device_subtype", "subcmd");
        if ("r".equals(opCode)) {
            if ("stat".equals(subCmd)) {
                reply.add("value", state.deepCopy());
            } else {
                // An attribute the state lacks reads as an empty string.
                reply.add("value", state.has(subCmd) ? state.get(subCmd) : new JsonPrimitive(""));
            }
            return "0";
        }
        // The air conditioner's set point is written as "temp" and read back in "tmset", the music's power
        // as "power_ctrl" and "power_stat".
        state.add("temp".equals(subCmd) && state.has("tmset") ? "tmset" : "power_ctrl".equals(subCmd) ? "power_stat" : subCmd,
                request.get("value"));
        // The report starts from the reply, which already holds the ids, type, subtype and subcmd,
        // so the push names the attribute by the request's subcmd even when it was stored under
        // tmset or power_stat.
        JsonObject report = reply.deepCopy();
        report.addProperty("opcmd", "10000");
        report.addProperty("opcode", "r");
        // An electric box reports its whole state, the others the attribute written.
        report.add("value", str(request, "device_type").startsWith("485EB") ? state.deepCopy() : request.get("value"));
        // The push goes out before the 0 reply.
        push("2004", report);
        return "0";
    }

    /** A JD lock: the request's action comes back as a 0100D report, a password read as 01014. */
    private String lock(String opCmd, JsonObject request) throws Exception {
        JsonObject report = new JsonObject();
        report.addProperty("host_id", HOST_ID);
        report.addProperty("opcmd", opCmd);
        report.addProperty("id", str(request, "id"));
        // A password read answers the stored lock user's password, or an empty one for an unknown
        // user.
        if ("01014".equals(opCmd)) {
            JsonObject user = table("lock_user").get(str(request, "lock_user_id"));
            report.addProperty("lock_user_id", str(request, "lock_user_id"));
            report.addProperty("password", user == null ? "" : str(user, "password"));
        } else {
            // addition stores the request's fields under lock_user_id, replacing any earlier
            // entry, and delete removes it. Any other action only reports, and every action
            // reports cmdstatus success.
            String action = str(request, "action");
            if ("addition".equals(action)) {
                table("lock_user").put(str(request, "lock_user_id"), fields(request));
            } else if ("delete".equals(action)) {
                table("lock_user").remove(str(request, "lock_user_id"));
            }
            report.addProperty("action", action);
            report.addProperty("cmdstatus", "success");
        }
        push("2004", report);
        return "0";
    }

    /** An infrared repeater: learning opens or closes with a 0100E report; a key control answers. */
    private String infrared(JsonObject request) throws Exception {
        // Only open_study and close_study do anything: both push the request's fields as a 0100E
        // report, and open_study also records them in table 10042 by key_id. Any other onoff just
        // answers 0.
        String onoff = str(request, "onoff");
        if ("open_study".equals(onoff) || "close_study".equals(onoff)) {
            JsonObject report = fields(request);
            report.addProperty("host_id", HOST_ID);
            report.addProperty("opcmd", "0100E");
            push("2004", report);
            if ("open_study".equals(onoff)) {
                table("10042").put(str(request, "key_id"), fields(request));
            }
        }
        return "0";
    }

    /**
     * A read answers the live floors array. A write parses config into a room, removes rooms with
     * the same area_id from every floor, then adds it under the floor whose area_id equals its
     * parent_id, so writing a room can also move it. Other opcodes only remove, and a room whose
     * parent matches no floor ends up removed.
     */
    private String areas(String opCode, JsonObject request, JsonObject reply) {
        JsonArray floors = data.getAsJsonArray("floors");
        if ("r".equals(opCode)) {
            reply.add("config", floors);
            return "0";
        }
        String areaId = "w".equals(opCode) ? str(JsonParser.parseString(str(request, "config")).getAsJsonObject(), "area_id")
                : str(request, "area_id");
        for (JsonElement floor : floors) {
            JsonArray rooms = floor.getAsJsonObject().getAsJsonArray("child");
            // Walks backwards so that removing index i does not shift rooms still to be checked.
            for (int i = rooms.size() - 1; i >= 0; i--) {
                if (areaId.equals(str(rooms.get(i).getAsJsonObject(), "area_id"))) {
                    rooms.remove(i);
                }
            }
            if ("w".equals(opCode)) {
                JsonObject room = JsonParser.parseString(str(request, "config")).getAsJsonObject();
                if (str(room, "parent_id").equals(str(floor.getAsJsonObject(), "area_id"))) {
                    rooms.add(room);
                }
            }
        }
        return "0";
    }

    /**
     * A read answers the area's objects; other opcodes edit the array named by obj_type and answer
     * 10004 if there is none. A write appends the parsed config array without checking for
     * duplicates; any other opcode removes every entry with the request's obj_id.
     */
    private String roomObjects(String opCode, JsonObject request, JsonObject reply) {
        JsonObject objects = roomObjects(str(request, "area_id"));
        if ("r".equals(opCode)) {
            JsonArray config = new JsonArray();
            config.add(objects);
            reply.add("config", config);
            return "0";
        }
        JsonArray list = objects.getAsJsonArray(str(request, "obj_type"));
        if (list == null) {
            return "10004";
        }
        if ("w".equals(opCode)) {
            list.addAll(JsonParser.parseString(str(request, "config")).getAsJsonArray());
        } else {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (str(request, "obj_id").equals(str(list.get(i).getAsJsonObject(), "obj_id"))) {
                    list.remove(i);
                }
            }
        }
        return "0";
    }

    /**
     * An unknown area gets an empty set with device and scene arrays, and keeps it, so even a read
     * creates the area.
     */
    private JsonObject roomObjects(String areaId) {
        JsonObject all = data.getAsJsonObject("room_objects");
        if (!all.has(areaId)) {
            JsonObject objects = new JsonObject();
            objects.add("device", new JsonArray());
            objects.add("scene", new JsonArray());
            all.add(areaId, objects);
        }
        return all.getAsJsonObject(areaId);
    }

    private void runScene(String sceneId) throws Exception {
        JsonObject scene = table("scene").get(sceneId);
        if (scene == null || !scene.has("action_list")) {
            return;
        }
        // Each action sets one attribute, attr_id to attr_value as a string, and pushes its own
        // 01008 report, in list order.
        for (JsonElement item : scene.getAsJsonArray("action_list")) {
            JsonObject action = item.getAsJsonObject();
            JsonObject value = new JsonObject();
            value.addProperty(str(action, "attr_id"), str(action, "attr_value"));
            control(str(action, "device_id"), value);
        }
    }

    /** Sets a device's attributes and pushes its new state (a 01008 report). */
    private void control(String deviceId, JsonObject attributes) throws Exception {
        // Base keys, id and device_type are left out, so a control request's envelope never lands
        // in the state. The report carries the device's whole state: setting onoff 1 on a new
        // device reports onoff 1 and onoffline online.
        JsonObject state = state(deviceId);
        JsonObject report = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : attributes.entrySet()) {
            if (!isBase(entry.getKey()) && !entry.getKey().equals("id") && !entry.getKey().equals("device_type")) {
                state.add(entry.getKey(), entry.getValue());
            }
        }
        // host_id, opcmd and id are set after the merge, so they win over any state field with the
        // same name.
        merge(state, report);
        report.addProperty("host_id", HOST_ID);
        report.addProperty("opcmd", "01008");
        report.addProperty("id", deviceId);
        push("2004", report);
    }

    /** Table requests: w and u write the request's fields, d removes, r answers the list. */
    private String crud(String name, String key, String opCode, JsonObject request, JsonObject reply) {
        // Uses the given key if the request has it, otherwise the first of the request's own
        // fields that ends in _id, otherwise none, which gives a fresh random id. So a write with
        // no id field always adds a new entry, and a read or delete without one misses. Example:
        // name 10042, key null and a request holding key_id k1 give id k1.
        Map<String, JsonObject> table = table(name);
        if (key == null || !request.has(key)) {
            key = idKey(request);
        }
        String id = key == null ? UUID.randomUUID().toString() : str(request, key);
        switch (opCode) {
            case "w":
            case "u":
                // w and u both write fields onto any existing object, so fields the request leaves
                // out keep their old values.
                JsonObject item = table.containsKey(id) ? table.get(id) : new JsonObject();
                for (Map.Entry<String, JsonElement> entry : fields(request).entrySet()) {
                    item.add(entry.getKey(), entry.getValue());
                }
                table.put(id, item);
                return "0";
            case "d":
                table.remove(id);
                return "0";
            // A known id answers that one entry; an unknown or missing id answers the whole table.
            case "r":
                if (key != null && table.containsKey(id)) {
                    JsonArray config = new JsonArray();
                    config.add(table.get(id));
                    reply.add("config", config);
                } else {
                    reply.add("config", list(name));
                }
                return "0";
            // Any other opcode answers 0 and changes nothing.
            default:
                return "0";
        }
    }

    /**
     * Checks keys in the request's own order; user_id and host_id are base keys and are never
     * chosen.
     */
    private static String idKey(JsonObject request) {
        for (String key : request.keySet()) {
            if (key.endsWith("_id") && !isBase(key)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Reports go to HOST_IDmqtt with errcode 0 and a fresh time stamp; session_id and version come
     * out empty, since this head has neither.
     */
    private void push(String cmd, JsonObject report) throws Exception {
        JsonObject head = new JsonObject();
        head.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        send(HOST_ID + "mqtt", cmd, head, "0", report);
    }

    /**
     * head echoes the request's session_id, version and time_stamp and names the cmd and topic;
     * body.attributes holds status.errcode, then info.type host; body.datas holds the reply as its
     * one item. Published at QoS 1 and not retained.
     */
    private void send(String topic, String cmd, JsonObject requestHead, String code, JsonObject reply) throws Exception {
        JsonObject head = new JsonObject();
        head.addProperty("cmd", cmd);
        head.addProperty("session_id", str(requestHead, "session_id"));
        head.addProperty("version", str(requestHead, "version"));
        head.addProperty("time_stamp", str(requestHead, "time_stamp"));
        head.addProperty("uuid", "");
        head.addProperty("topic", topic);
        JsonObject status = new JsonObject();
        status.add("status", new JsonObject());
        status.getAsJsonObject("status").addProperty("errcode", code);
        JsonObject info = new JsonObject();
        info.add("info", new JsonObject());
        info.getAsJsonObject("info").addProperty("type", "host");
        JsonArray attributes = new JsonArray();
        attributes.add(status);
        attributes.add(info);
        JsonArray datas = new JsonArray();
        datas.add(reply);
        JsonObject body = new JsonObject();
        body.add("attributes", attributes);
        body.add("datas", datas);
        JsonObject root = new JsonObject();
        root.add("head", head);
        root.add("body", body);
        client.publish(topic, root.toString().getBytes(StandardCharsets.UTF_8), 1, false);
    }

    /**
     * Tables are made on first use and keep insertion order, so lists come out in the order
     * entries were first written.
     */
    private Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /**
     * Adds the stored objects themselves, not copies.
     */
    private JsonArray list(String name) {
        JsonArray list = new JsonArray();
        for (JsonObject item : table(name).values()) {
            list.add(item);
        }
        return list;
    }

    /**
     * An unknown device gets a default state of onoff 0 and online, stored in data so that later
     * changes persist.
     */
    private JsonObject state(String deviceId) {
        JsonObject states = data.getAsJsonObject("state");
        if (!states.has(deviceId)) {
            JsonObject state = new JsonObject();
            state.addProperty("onoff", "0");
            state.addProperty("onoffline", "online");
            states.add(deviceId, state);
        }
        return states.getAsJsonObject(deviceId);
    }

    /**
     * The live settings object from gateway.json; writes last for the JVM's lifetime and are not
     * written back to the file.
     */
    private JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    /** The request's own fields, without the keys that every request carries. */
    private static JsonObject fields(JsonObject request) {
        // config is a base key, but it is put back when its string form is non-empty, so writes
        // that carry a config keep it.
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
            if (!isBase(entry.getKey())) {
                fields.add(entry.getKey(), entry.getValue());
            }
        }
        if (request.has("config") && !str(request, "config").isEmpty()) {
            fields.add("config", request.get("config"));
        }
        return fields;
    }

    private static boolean isBase(String key) {
        for (String base : BASE_KEYS) {
            if (base.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null target is ignored, so callers can merge into a table lookup that missed. Values are
     * shared, not copied, so a later change to a nested value shows in both objects.
     */
    private static void merge(JsonObject from, JsonObject to) {
        if (to == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            if (!isBase(entry.getKey())) {
                to.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Only keys present in from are copied; keys absent there leave to unchanged.
     */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    /**
     * Missing or JSON null gives an empty string, a primitive its string form, and an object or
     * array its JSON text; for example, the number 5 gives "5".
     */
    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? ""
                : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    /**
     * Nothing to do when delivery completes: MqttClient.publish already blocks until delivery is
     * done.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
