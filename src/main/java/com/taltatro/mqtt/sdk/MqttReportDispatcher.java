/*
 * Routes parsed MQTT and LAN discovery JSON reports to listeners the app registers and to one-shot
 * callbacks, and every listener or callback call is handed to TaltatroMqtt's message thread
 * handler. A single lazily built instance holds five long-lived report listeners, set through the
 * setters at the end, and several token/callback pairs, each pair written together by its setter
 * and completed by a matching reply. The package-level handle methods take a JsonObject, usually
 * with an opcode or op type, and return a boolean telling whether the message was taken as theirs.
 * When a one-shot reply is delivered, its token is passed to MessageParser's cancel. Payloads are
 * decoded either with the shared Gson instance into bean classes or by reading fields by hand into
 * DeviceStateRecv or BackgroundMusicReport.
 */
package com.taltatro.mqtt.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltatro.mqtt.sdk.api.ReportMsgApi;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceOta;
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceState;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxState;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockPasswordRecv;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRequestUnlockRecv;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync;
import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressRecv;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;
import com.taltatro.mqtt.sdk.constant.HostAuthorizationResult;

import java.util.ArrayList;
import java.util.List;

public final class MqttReportDispatcher {

    /**
     * Holder class idiom: INSTANCE is created only when getInstance first touches InstanceHolder,
     * and JVM class initialisation guarantees that creation runs once.
     */
    private static final class InstanceHolder {
        static final MqttReportDispatcher INSTANCE = new MqttReportDispatcher();
    }

    public static MqttReportDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to reach the shared dispatcher and the listeners
     * registered on it.
     */
    private MqttReportDispatcher() {
    }


    // Runs the task on the MQTT message thread; exceptions are only printed in debug mode.
    private void runOnMqttThread(Runnable runnable) {
        // The handlers below send their listener calls through here, so each handle method returns
        // on the caller's thread while app code runs later on the handler's executor. Any
        // exception is caught inside the task, so a failing listener does not propagate into the
        // handler.
        TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                if (TaltatroMqtt.getInstance().isDebug()) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns an empty string rather than null when the payload has no "host_id", so callers can
     * pass the result straight into setters and TaltatroMqtt lookups.
     */
    private static String getHostId(JsonObject jsonObject) {
        JsonElement jsonElement = jsonObject.get("host_id");
        if (jsonElement == null) {
            return "";
        }
        return jsonElement.getAsString();
    }

    /**
     * Listener for cloud-level reports (session overdue, NB lock status); while it is null those
     * reports are parsed but dropped.
     */
    private ReportMsgApi.OnCloudReport cloudReport;

    /**
     * Acts only when sessionId equals the cloud session TaltatroMqtt currently holds, so a message
     * for an older session, or one that arrives when no session exists, is ignored.
     */
    final void handleCloudSessionOverdue(String sessionId, String opCode) {
        String sessionId1 = TaltatroMqtt.getInstance().getCloudSessionId();
        if (sessionId1 == null || !sessionId1.equals(sessionId)) {
            return;
        }

        // Only opcode "1000b" takes the overdue path; any other opcode returns with no effect.
        if ("1000b".equals(opCode)) {
            // The unsubscribe below sits inside this check, so with no cloud listener registered
            // the session topic stays subscribed.
            if (cloudReport != null) {
                runOnMqttThread(() -> {
                    cloudReport.onSessionOverdue();
                });
                // Unsubscribes from the topic named by the current session id through the main
                // service; both outcomes are ignored.
                TaltatroMqtt.getInstance().getMainService().unsubscribe(sessionId1, new OnMqttActionListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
            }
        }
    }

    /**
     * Returns true even when Gson yields null or no cloud listener is set, so the message counts
     * as handled either way.
     */
    final boolean handleNBLockReport(JsonObject jsonObject) {
        NBLockRequestUnlockRecv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), NBLockRequestUnlockRecv.class);
        if (recv != null && cloudReport != null) {
            runOnMqttThread(() -> {
                cloudReport.onNBLockStatusReport(recv);
            });
        }
        return true;
    }

    /**
     * Listener for host reports: session overdue, authorization, firmware update progress and
     * child-host search and sync.
     */
    private ReportMsgApi.OnHostReport hostReport;

    /**
     * Unlike the cloud variant, the session to compare is looked up per host from the payload's
     * "host_id"; without one, the lookup key is an empty string.
     */
    final void handleHostSessionOverdue(String sessionId, String opCode, JsonObject jsonObject) {
        String hostId = getHostId(jsonObject);
        String sessionId1 = TaltatroMqtt.getInstance().getHostSessionId(hostId);
        if (sessionId1 == null || !sessionId1.equals(sessionId)) {
            return;
        }

        if ("1000b".equals(opCode)) {
            if (hostReport != null) {
                runOnMqttThread(() -> {
                    hostReport.onSessionOverdue(hostId);
                });
                // Two topics are dropped for the host: one named hostId followed by "mqtt" (host
                // "A1" gives "A1mqtt") and the session topic itself; results are ignored.
                TaltatroMqtt.getInstance().unsubscribeAuto(hostId, hostId + "mqtt", new OnMqttActionListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
                TaltatroMqtt.getInstance().unsubscribeAuto(hostId, sessionId1, new OnMqttActionListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
            }
        }
    }

    /**
     * One-shot callback for an authorization request; applyToken identifies the pending request
     * and is cancelled once the reply is delivered.
     */
    private IBaseCallback<String> applyCallback;
    private String applyToken;

    /**
     * Both values are replaced together, so a second call overwrites the earlier pair and only one
     * apply request is tracked at a time.
     */
    public final void setApplyCallback(String token, IBaseCallback<String> callback) {
        this.applyToken = token;
        this.applyCallback = callback;
    }

    /**
     * Returns false only when the payload lacks "action"; otherwise it returns true, even when no
     * host listener is set.
     */
    final boolean handleHostAuthorization(JsonObject jsonObject) {
        JsonElement element = jsonObject.get("action");
        if (element == null) {
            return false;
        }

        // The apply callback is reached only through this check as well, so without a host
        // listener a pending apply reply is not delivered.
        if (hostReport != null) {
            runOnMqttThread(() -> {
                String hostId = getHostId(jsonObject);
                String action = element.getAsString();
                HostAuthorizationResult result = HostAuthorizationResult.get(action);
                if (result == HostAuthorizationResult.apply) {
                    // A bind_user_id containing an underscore, with a pending callback, completes
                    // applyCallback with fixed arguments; otherwise the host listener is told that
                    // this user asked for authorization. For example "u_12" completes the callback
                    // while "u12" reaches onApplyAuthorization.
                    String bindUserId = jsonObject.get("bind_user_id").getAsString();
                    if (bindUserId.contains("_") && applyCallback != null) {
                        applyCallback.onSuccess("", 200, "00000");
                        MessageParser.InstanceHolder.INSTANCE.cancel(applyToken);
                    } else {
                        hostReport.onApplyAuthorization(hostId, bindUserId);
                    }
                } else if (result == HostAuthorizationResult.pt_admin) {
                    hostReport.onTransferAdmin(hostId);
                } else if (result == HostAuthorizationResult.agree ||
                        result == HostAuthorizationResult.reject ||
                        result == HostAuthorizationResult.delete) {
                    hostReport.onAuthorizationResult(hostId, result);
                }
            });
        }
        return true;
    }

    /**
     * One-shot callback for an update progress reply carrying opcode "1027".
     */
    private IBaseCallback<HostUpdateProgressRecv> updateProgressCallback;
    private String updateProgressToken;

    public final void setUpdateProgressCallback(String token, IBaseCallback<HostUpdateProgressRecv> callback) {
        this.updateProgressToken = token;
        this.updateProgressCallback = callback;
    }

    final boolean handleHostProgress(String opCode, JsonObject jsonObject) {
        // hostId is read once before the branches and captured by both tasks.
        String hostId = getHostId(jsonObject);
        // Opcode "1027" completes the one-shot callback on its first progress value and cancels
        // its token; without a "progress" field the method goes on to the next check.
        if ("1027".equals(opCode) && jsonObject.has("progress")) {
            if (updateProgressCallback != null) {
                runOnMqttThread(() -> {
                    // Read with getAsInt inside the task, so a non-numeric progress throws there
                    // and runOnMqttThread catches it.
                    int progress = jsonObject.get("progress").getAsInt();
                    HostUpdateProgressRecv recv = new HostUpdateProgressRecv();
                    recv.setHostId(hostId);
                    recv.setProgress(progress);
                    updateProgressCallback.onSuccess(recv, 216, "00000");
                    MessageParser.InstanceHolder.INSTANCE.cancel(updateProgressToken);
                });
            }
            return true;
        }

        // Opcode "1025" streams every progress value to the host listener; any other opcode, or no
        // "progress" field, returns false.
        if ("1025".equals(opCode) && jsonObject.has("progress")) {
            if (hostReport != null) {
                runOnMqttThread(() -> {
                    int progress = jsonObject.get("progress").getAsInt();
                    hostReport.onUpdateVersion(hostId, progress);
                });
            }
            return true;
        }

        return false;
    }

    /**
     * Parsed into the child-host search bean; returns true whether or not a listener receives it.
     */
    final boolean handleHostSlaveSearch(JsonObject jsonObject) {
        HostSlaveSearch.Recv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), HostSlaveSearch.Recv.class);
        if (recv != null && hostReport != null) {
            runOnMqttThread(() -> {
                hostReport.onSearchChildHost(recv);
            });
        }
        return true;
    }

    /**
     * Same pattern as the search handler, delivering child-host sync data through
     * onSyncChildHostData.
     */
    final boolean handleHostSlaveSync(JsonObject jsonObject) {
        HostSlaveSync.Recv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), HostSlaveSync.Recv.class);
        if (recv != null && hostReport != null) {
            runOnMqttThread(() -> {
                hostReport.onSyncChildHostData(recv);
            });
        }
        return true;
    }

    /**
     * Public, unlike most handlers: builds a UDPFind.Recv only when "id", "host_mac" and "host_ip"
     * are all present, and otherwise drops the packet silently.
     */
    public final void handleUdpFind(String opCode, JsonObject jsonObject) {
        boolean hasWlanSet = jsonObject.has("id") &&
                jsonObject.has("host_mac") &&
                jsonObject.has("host_ip");
        if (hasWlanSet) {
            String hostId = jsonObject.get("id").getAsString();
            String hostMac = jsonObject.get("host_mac").getAsString();
            String hostIp = jsonObject.get("host_ip").getAsString();
            UDPFind.Recv udpFind = new UDPFind.Recv(hostId, hostMac, hostIp);
            udpFind.setCmd(opCode);
            // group_id is optional and is left unset when absent.
            JsonElement groupElement = jsonObject.get("group_id");
            if (groupElement != null) {
                udpFind.setGroupId(groupElement.getAsString());
            }

            // Posted straight to the message thread handler rather than through runOnMqttThread,
            // so an exception thrown by the listener is not caught here. The listener field is
            // read when the task runs. Opcode "0000" selects search and every other opcode selects
            // searchAll.
            TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(() -> {
                if (hostLanSearchReport != null) {
                    if ("0000".equals(opCode)) {
                        hostLanSearchReport.search(udpFind);
                    } else {
                        hostLanSearchReport.searchAll(udpFind);
                    }
                }
            });
        }
    }

    /**
     * LAN discovery listener; while it is null, discovery results are built and then dropped.
     */
    private ReportMsgApi.OnHostLanSearchReport hostLanSearchReport;

    /**
     * Listener for device status, attribute, sensor, OTA, add/delete, music and mutual-control
     * reports.
     */
    private ReportMsgApi.OnDeviceReport deviceReport;

    final boolean handleDeviceStatus(JsonObject jsonObject) {
        // Full status reports are deserialised directly into DeviceStateRecv by Gson.
        DeviceStateRecv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), DeviceStateRecv.class);
        if (recv != null && deviceReport != null) {
            runOnMqttThread(() -> {
                deviceReport.onStatusReport(recv);
            });
        }
        return true;
    }

    /**
     * Builds a DeviceStateRecv by hand from an attribute report and stamps it with opcode "01008",
     * so it reaches onStatusReport like a full status report. Fields are read before the hand-off,
     * so a missing "device_id" or "value" throws on the calling thread.
     */
    final boolean handleDeviceAttributeReport(String opType, JsonObject jsonObject) {
        if (deviceReport != null) {

            String hostId = getHostId(jsonObject);
            String deviceId = jsonObject.get("device_id").getAsString();
            DeviceStateRecv recv = new DeviceStateRecv();
            recv.setOpCmd("01008");
            recv.setHostId(hostId);
            recv.setId(deviceId);

            // opType "stat" carries a JSON object with every attribute; any other opType carries a
            // single string in "value".
            if ("stat".equals(opType)) {
                JsonObject value = jsonObject.get("value").getAsJsonObject();
                recv.setOnOrOff(value.get("onoff").getAsString());
                recv.setSettingTemp(value.get("tmset").getAsString());
                recv.setIndoorTemp(value.get("tmact").getAsString());
                recv.setModel(value.get("mode").getAsString());
                recv.setWindSpeed(value.get("fanspeed").getAsString());
                // Online state is normalised: "1" becomes "online" and any other value "offline".
                recv.setOnline("1".equals(value.get("online").getAsString()) ? "online" : "offline");
            } else {
                String value = jsonObject.get("value").getAsString();
                // Both "tmset" and "temp" set the setting temperature. An unknown opType still
                // sends a report that holds only the opcode, host id and device id. For example,
                // opType "online" with value "0" gives setOnline("offline").
                if ("onoff".equals(opType)) {
                    recv.setOnOrOff(value);
                } else if ("tmset".equals(opType)) {
                    recv.setSettingTemp(value);
                } else if ("temp".equals(opType)) {
                    recv.setSettingTemp(value);
                } else if ("tmact".equals(opType)) {
                    recv.setIndoorTemp(value);
                } else if ("mode".equals(opType)) {
                    recv.setModel(value);
                } else if ("fanspeed".equals(opType)) {
                    recv.setWindSpeed(value);
                } else if ("online".equals(opType)) {
                    recv.setOnline("1".equals(value) ? "online" : "offline");
                }
            }

            runOnMqttThread(() -> {
                deviceReport.onStatusReport(recv);
            });
        }
        return true;
    }

    /**
     * Maps an electric-box report onto the generic DeviceStateRecv with opcode "01008", so
     * listeners receive it through onStatusReport rather than a dedicated method.
     */
    final boolean handleElectricBoxState(JsonObject jsonObject) {
        ElectricBoxState.Recv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), ElectricBoxState.Recv.class);
        if (recv != null && deviceReport != null) {
            DeviceStateRecv dRecv = new DeviceStateRecv();
            dRecv.setOpCmd("01008");
            dRecv.setHostId(recv.getHostId());
            dRecv.setId(recv.getDeviceId());
            ElectricBoxState.Value value = recv.getValue();
            dRecv.setOnOrOff(value.getOnOff());
            dRecv.setRemote(value.getRemote());
            dRecv.setWarning(value.getWarning());
            dRecv.setVoltage(value.getVoltage());
            dRecv.setCurrent(value.getCurrent());
            dRecv.setLeakage(value.getLeakage());
            dRecv.setPower(value.getPower());
            dRecv.setEnergy(value.getEnergy());
            dRecv.setTemp(value.getTemp());
            runOnMqttThread(() -> {
                deviceReport.onStatusReport(dRecv);
            });
        }
        return true;
    }



    /**
     * Listener for infrared learning events whose onoff is "ir_study".
     */
    private ReportMsgApi.OnInfraredReport infraredReport;

    /**
     * Builds one BackgroundMusicReport per message and sends it even when the subcmd or its value
     * is not recognised; in that case only the host and device ids are set.
     */
    final boolean handleBackgroundMusicReport(JsonObject jsonObject) {
        if (this.deviceReport != null) {
            String hostId = getHostId(jsonObject);
            String deviceId = jsonObject.get("device_id").getAsString();
            String subCmd = jsonObject.get("subcmd").getAsString();

            final BackgroundMusicReport musicReport = new BackgroundMusicReport(hostId, deviceId);

            switch (subCmd) {
                // play_pause treats "1", "playing" or "play" as playing and "0" or "pause" as
                // paused, normalised to "1" or "0"; any other value leaves play state unset. For
                // example "play" gives "1", while "stop" leaves it unset.
                case "play_pause": {
                    String action = jsonObject.get("value").getAsString();
                    boolean isPlaying = "1".equals(action) || "playing".equals(action) || "play".equals(action);
                    if (!isPlaying && !("0".equals(action) || "pause".equals(action))) {
                        break;
                    }
                    musicReport.setPlayState(isPlaying ? "1" : "0");
                    break;
                }


                // play_stat accepts only the word forms: "playing" or "play" give "1" and "pause"
                // gives "0"; numeric "1" or "0" are not recognised here.
                case "play_stat": {
                    String action = jsonObject.get("value").getAsString();
                    boolean isPlaying = "playing".equals(action) || "play".equals(action);
                    if (!isPlaying && !"pause".equals(action)) {
                        break;
                    }
                    musicReport.setPlayState(isPlaying ? "1" : "0");
                    break;
                }


                // Loop mode, volume and progress are copied as received strings, with no range or
                // format check.
                case "loop_mode": {
                    String action = jsonObject.get("value").getAsString();
                    musicReport.setLoopModel(action);
                    break;
                }

                case "volume": {
                    String volume = jsonObject.get("value").getAsString();
                    musicReport.setVolume(volume);
                    break;
                }

                case "progress": {
                    String progress = jsonObject.get("value").getAsString();
                    musicReport.setProgress(progress);
                    break;
                }

                // song_info's stat is copied into play state as received, without the "1"/"0"
                // normalisation above. Each of its six keys must exist, or getAsString on the null
                // lookup result throws inside this method.
                case "song_info": {
                    JsonObject action = jsonObject.get("value").getAsJsonObject();
                    String stat = action.get("stat").getAsString();
                    musicReport.setPlayState(stat);

                    String artist = action.get("artist").getAsString();
                    musicReport.setArtist(artist);

                    String id = action.get("id").getAsString();
                    musicReport.setSongId(id);

                    String name = action.get("name").getAsString();
                    musicReport.setSongName(name);

                    String path = action.get("path").getAsString();
                    musicReport.setSongPath(path);

                    String volume = action.get("volume").getAsString();
                    musicReport.setVolume(volume);
                    break;
                }
                default:
                    break;
            }

            runOnMqttThread(() -> {
                deviceReport.onBackgroundMusicReport(musicReport);
            });
        }
        return true;
    }

    /**
     * One-shot callback completed when a "0100D" device-action reply has no "action" but carries a
     * "config" field.
     */
    private IBaseCallback<String> configCallback;
    private String configToken;

    public final void setConfigCallback(String token, IBaseCallback<String> callback) {
        this.configToken = token;
        this.configCallback = callback;
    }

    /**
     * One-shot callback for an "01014" lock password reply, completed with the parsed
     * JDLockPasswordRecv.
     */
    private IBaseCallback<JDLockPasswordRecv> jdLockPasswordCallback;
    private String jdLockPasswordToken;

    public final void setJdLockPasswordCallback(String token, IBaseCallback<JDLockPasswordRecv> callback) {
        this.jdLockPasswordToken = token;
        this.jdLockPasswordCallback = callback;
    }

    /**
     * Freeze, delete and addition callbacks all answer "0100D" replies, chosen by the reply's
     * "action" value; each token is cancelled after its result is delivered.
     */
    private IBaseCallback<String> freezeCallback;
    private String freezeToken;

    public final void setFreezeCallback(String token, IBaseCallback<String> callback) {
        this.freezeToken = token;
        this.freezeCallback = callback;
    }

    private IBaseCallback<String> deleteCallback;
    private String deleteToken;

    public final void setDeleteCallback(String token, IBaseCallback<String> callback) {
        this.deleteToken = token;
        this.deleteCallback = callback;
    }

    private IBaseCallback<String> additionCallback;
    private String additionToken;

    public final void setAdditionCallback(String token, IBaseCallback<String> callback) {
        this.additionToken = token;
        this.additionCallback = callback;
    }

    /**
     * Returns true when a message was routed to a callback or listener. Returns false when the
     * matching callback or listener is unset, or when opType matches neither branch.
     */
    final boolean handleDeviceAction(String opType, JsonObject jsonObject) {
        if ("0100D".equals(opType)) {
            String hostId = getHostId(jsonObject);
            String deviceId = jsonObject.get("id").getAsString();

            // A reply without "action" is a config reply: it completes configCallback when
            // "config" is present, and returns true in either case.
            JsonElement action = jsonObject.get("action");
            if (action == null) {
                if (jsonObject.has("config") && configCallback != null) {
                    runOnMqttThread(() -> {
                        configCallback.onSuccess("", 650, "0");
                        MessageParser.InstanceHolder.INSTANCE.cancel(configToken);
                    });
                }
                return true;
            }
            String actionType = action.getAsString();

            // Only the exact string "success" in cmdstatus counts as success; "fail", for example,
            // leads to onFailure.
            JsonElement cmdstatus = jsonObject.get("cmdstatus");
            boolean success = "success".equals(cmdstatus.getAsString());
            // Each one-shot branch passes a fixed code (653 addition, 652 freeze, 655 delete) to
            // both onSuccess and onFailure, then cancels its own token. When the callback is
            // unset, the branch falls through to return false.
            if ("addition".equals(actionType)) {
                if (additionCallback != null) {
                    runOnMqttThread(() -> {
                        if (success) {
                            additionCallback.onSuccess("", 653, "0");
                        } else {
                            additionCallback.onFailure(653, "0");
                        }
                        MessageParser.InstanceHolder.INSTANCE.cancel(additionToken);
                    });
                    return true;
                }
            } else if ("freeze".equals(actionType)) {
                if (freezeCallback != null) {
                    runOnMqttThread(() -> {
                        if (success) {
                            freezeCallback.onSuccess("", 652, "0");
                        } else {
                            freezeCallback.onFailure(652, "0");
                        }
                        MessageParser.InstanceHolder.INSTANCE.cancel(freezeToken);
                    });
                    return true;
                }
            } else if ("delete".equals(actionType)) {
                if (deleteCallback != null) {
                    runOnMqttThread(() -> {
                        if (success) {
                            deleteCallback.onSuccess("", 655, "0");
                        } else {
                            deleteCallback.onFailure(655, "0");
                        }
                        MessageParser.InstanceHolder.INSTANCE.cancel(deleteToken);
                    });
                    return true;
                }
            } else if ("unlock".equals(actionType)) {
                if (deviceReport != null) {

                    DeviceStateRecv recv = new DeviceStateRecv();
                    recv.setHostId(hostId);
                    recv.setId(deviceId);
                    recv.setStatus(cmdstatus.getAsString());

                    runOnMqttThread(() -> {
                        deviceReport.onStatusReport(recv);
                    });
                    return true;
                }
            }
        } else if ("01014".equals(opType) && jdLockPasswordCallback != null) {
            JDLockPasswordRecv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), JDLockPasswordRecv.class);
            if (recv != null) {
                runOnMqttThread(() -> {
                    jdLockPasswordCallback.onSuccess(recv, 607, "0");
                    MessageParser.InstanceHolder.INSTANCE.cancel(jdLockPasswordToken);
                });
            }
            return true;
        }
        return false;
    }

    /**
     * Only op type "r" is handled; false is returned for other types, a null parse or no device
     * listener.
     */
    final boolean handleDeviceOta(String opType, JsonObject jsonObject) {
        if ("r".equals(opType)) {
            DeviceOta.Report recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), DeviceOta.Report.class);
            if (recv != null && deviceReport != null) {
                runOnMqttThread(() -> {
                    deviceReport.onOta(recv);
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Only "d" (onDelete) and "w" (onAdd) reach the listener, and only the first entry of the
     * config list is passed. Other op types are parsed, ignored, and still return true.
     */
    final boolean handleDeviceAddToHost(String opType, JsonObject jsonObject) {
        DeviceAdd2HostRecv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), DeviceAdd2HostRecv.class);
        if (recv != null && deviceReport != null) {
            runOnMqttThread(() -> {
                String hostId = recv.getHostId();
                if ("d".equals(opType)) {
                    DeviceAdd2HostRecv.AddDevice addDevice = recv.getConfig().get(0);
                    deviceReport.onDelete(hostId, addDevice);
                } else if ("w".equals(opType)) {
                    DeviceAdd2HostRecv.AddDevice addDevice = recv.getConfig().get(0);
                    deviceReport.onAdd(hostId, addDevice);
                }
            });
        }
        return true;
    }

    final boolean handleSensorReport(JsonObject jsonObject) {
        DeviceSensorReportRecv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(
                jsonObject.toString(), DeviceSensorReportRecv.class);
        if (recv != null && deviceReport != null) {
            runOnMqttThread(() -> {
                deviceReport.onSensorStatusReport(recv);
            });
        }
        return true;
    }

    /**
     * The list is parsed inside the task. Each element that Gson turns into a non-null State is
     * converted with DeviceStateRecv.convert, and one onGetStatusReport call delivers the whole
     * list, which is empty when dev_list is empty.
     */
    final boolean handleDeviceListStatus(JsonObject jsonObject) {
        if (deviceReport != null && jsonObject.has("dev_list")) {
            runOnMqttThread(() -> {
                JsonArray devs = jsonObject.get("dev_list").getAsJsonArray();
                List<DeviceStateRecv> stateList = new ArrayList<>();
                for (JsonElement element : devs) {
                    DeviceState.State state = GsonHelper.GsonHolder.INSTANCE.fromJson(element.toString(), DeviceState.State.class);
                    if (state != null) {
                        stateList.add(DeviceStateRecv.convert(state));
                    }
                }
                deviceReport.onGetStatusReport(stateList);
            });
        }
        return false;
    }

    final boolean handleOfflineMutualControl(JsonObject jsonObject) {
        // Parsed into DeviceBindRecv and forwarded as an offline mutual-control setting report;
        // returns true either way.
        DeviceBindRecv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), DeviceBindRecv.class);
        if (recv != null && deviceReport != null) {
            runOnMqttThread(() -> {
                deviceReport.onOfflineMutualControlSettingReport(recv);
            });
        }
        return true;
    }

    /**
     * "01001" replies complete this pair, while "01002" replies complete the addDevice2 pair
     * below.
     */
    private IBaseCallback<DeviceAdd.Recv> addDeviceCallback;
    private String addDeviceToken;

    public final void setAddDeviceCallback(String token, IBaseCallback<DeviceAdd.Recv> callback) {
        this.addDeviceToken = token;
        this.addDeviceCallback = callback;
    }

    private IBaseCallback<DeviceAdd.Recv> addDevice2Callback;
    private String addDevice2Token;

    public final void setAddDevice2Callback(String token, IBaseCallback<DeviceAdd.Recv> callback) {
        this.addDevice2Token = token;
        this.addDevice2Callback = callback;
    }

    /**
     * Only payloads with a "status" field are considered. Parsing happens inside the task, and the
     * token is cancelled only when Gson returns a non-null result. Returns true in every case.
     */
    final boolean handleDeviceAddResult(String opType, JsonObject jsonObject) {
        if (jsonObject.has("status")) {
            if ("01001".equals(opType) && addDeviceCallback != null) {
                runOnMqttThread(() -> {

                    DeviceAdd.Recv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), DeviceAdd.Recv.class);
                    if (recv != null) {
                        addDeviceCallback.onSuccess(recv, 607, "0");
                        MessageParser.InstanceHolder.INSTANCE.cancel(addDeviceToken);
                    }
                });

            } else if ("01002".equals(opType) && addDevice2Callback != null) {
                runOnMqttThread(() -> {

                    DeviceAdd.Recv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), DeviceAdd.Recv.class);
                    if (recv != null) {
                        addDevice2Callback.onSuccess(recv, 608, "0");
                        MessageParser.InstanceHolder.INSTANCE.cancel(addDevice2Token);
                    }
                });
            }
        }
        return true;
    }

    /**
     * One-shot callback for a reply that opens or closes infrared learning mode.
     */
    private IBaseCallback<InfraredForwarderLearing.Recv> infraredStudyCallback;
    private String infraredStudyToken;

    public final void setInfraredStudyCallback(String token, IBaseCallback<InfraredForwarderLearing.Recv> callback) {
        this.infraredStudyToken = token;
        this.infraredStudyCallback = callback;
    }

    /**
     * onoff picks the route: "open_study" or "close_study" complete the one-shot callback with
     * fixed code 616 and cancel its token, "ir_study" goes to the infrared listener, and anything
     * else returns false.
     */
    final boolean handleInfraredStudy(JsonObject jsonObject) {
        String onoff = jsonObject.get("onoff").getAsString();
        if ("open_study".equals(onoff) || "close_study".equals(onoff)) {
            if (infraredStudyCallback != null) {
                runOnMqttThread(() -> {

                    InfraredForwarderLearing.Recv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), InfraredForwarderLearing.Recv.class);
                    if (recv != null) {
                        infraredStudyCallback.onSuccess(recv, 616, "0");
                        MessageParser.InstanceHolder.INSTANCE.cancel(infraredStudyToken);
                    }
                });
            }
            return true;

        } else if ("ir_study".equals(onoff)) {
            if (infraredReport != null) {
                runOnMqttThread(() -> {

                    InfraredForwarderLearing.Recv recv = GsonHelper.GsonHolder.INSTANCE.fromJson(jsonObject.toString(), InfraredForwarderLearing.Recv.class);
                    if (recv != null) {
                        infraredReport.onInfraredStudyReport(recv);
                    }
                });
            }
            return true;

        } else {
            return false;
        }
    }

    /**
     * Drops one pending one-shot pair by token and stops at the first match; a null token does
     * nothing. Only the infrared-study, update-progress and apply pairs are compared, so tokens of
     * the other pairs leave state unchanged.
     */
    public final void clearCallback(String token) {
        if (token == null) {
            return;
        }

        if (token.equals(infraredStudyToken)) {
            infraredStudyToken = null;
            infraredStudyCallback = null;
            return;
        }

        if (token.equals(updateProgressToken)) {
            updateProgressToken = null;
            updateProgressCallback = null;
            return;
        }

        if (token.equals(applyToken)) {
            applyToken = null;
            applyCallback = null;
            return;
        }
    }

    /**
     * Each listener setter replaces the earlier listener; passing null makes the related reports
     * no-ops after parsing.
     */
    public final void setCloudReport(ReportMsgApi.OnCloudReport cloudReport) {
        this.cloudReport = cloudReport;
    }

    public final void setHostReport(ReportMsgApi.OnHostReport hostReport) {
        this.hostReport = hostReport;
    }

    public final void setHostLanSearchReport(ReportMsgApi.OnHostLanSearchReport hostLanSearchReport) {
        this.hostLanSearchReport = hostLanSearchReport;
    }

    public final void setDeviceReport(ReportMsgApi.OnDeviceReport deviceReport) {
        this.deviceReport = deviceReport;
    }

    public final void setInfraredReport(ReportMsgApi.OnInfraredReport infraredReport) {
        this.infraredReport = infraredReport;
    }


}
