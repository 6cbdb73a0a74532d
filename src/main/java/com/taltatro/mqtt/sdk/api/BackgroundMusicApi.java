/*
 * Sends background music control requests to one device behind a host and registers a typed
 * callback for each reply. Every public method builds one message with getMsg, wraps it as the
 * only element of an Object array, and publishes it with the host id under code "1010". It then
 * hands the publish result, the caller's callback and the reply class to addCallback, and returns
 * that call's long. Reads use op code "r" with an empty value and expect
 * BackgroundMusicPlayStateRecv. Writes use "w" and actions use "x", and both expect a plain String
 * reply.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class BackgroundMusicApi extends BaseApi {

    /**
     * loop mode get
     */
    public static long getLoopModel(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
        // Reads carry an empty value, so only the sub command ("loop_mode" here) tells the device
        // what to report.
        return addCallback(631,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "r", "loop_mode", "")}),
                callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /**
     * loop mode setting
     */
    public static long setLoopModel(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            IBaseCallback<String> callback) {
        return addCallback(630,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "w", "loop_mode", "")}),
                callback, getCallbackType(String.class));
    }

    /**
     * Volume get
     */
    public static long getVolume(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
        return addCallback(633,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "r", "volume", "")}),
                callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /**
     * Volume setting
     */
    public static long setVolume(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            String volume, IBaseCallback<String> callback) {
        // The volume string becomes the message value unchanged, and no range or format is checked
        // at this layer.
        return addCallback(632,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "w", "volume", volume)}),
                callback, getCallbackType(String.class));
    }

    /**
     * Progress get
     */
    public static long getProgress(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
        return addCallback(663,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "r", "progress", "")}),
                callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /**
     * Progress setting
     */
    public static long setProgress(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            String progress, IBaseCallback<String> callback) {
        // As with volume, the progress string is sent as given and paired with its own mark and a
        // String reply type.
        return addCallback(664,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "w", "progress", progress)}),
                callback, getCallbackType(String.class));
    }

    /**
     * prev song
     */
    public static long prevSong(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            IBaseCallback<String> callback) {
        // Previous and next are actions (op code "x"), not writes, and carry an empty value; only
        // the sub command and mark differ between them.
        return addCallback(624,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "x", "play_prev", "")}),
                callback, getCallbackType(String.class));
    }

    /**
     * next song
     */
    public static long nextSong(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            IBaseCallback<String> callback) {
        return addCallback(625,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "x", "play_next", "")}),
                callback, getCallbackType(String.class));
    }

    /**
     * play source get
     */
    public static long getPlaySource(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
        return addCallback(672,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "r", "audio_source", "")}),
                callback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /**
     * play source setting
     */
    public static long setPlaySource(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            String source, IBaseCallback<String> callback) {
        // The op code here is "w", as for the other writes.
        return addCallback(671,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "w", "audio_source", source)}),
                callback, getCallbackType(String.class));
    }

    /**
     * play or pause
     *
     * @param isPlay true:play, false:pause
     */
    public static long playOrPause(
            String hostId,
            String deviceId, String deviceType, String deviceSubType,
            boolean isPlay, IBaseCallback<String> callback) {
        // The flag becomes the value: true sends "1" (play) and false sends "0" (pause), both
        // under the one sub command "play_pause".
        return addCallback(623,
                publish(hostId, "1010",
                        new Object[]{getMsg(hostId, deviceId, deviceType, deviceSubType, "x",
                                "play_pause", isPlay ? "1" : "0")}),
                callback, getCallbackType(String.class));
    }

    /**
     * Builds the _485Publish that every request in this class carries; only the device fields, op
     * code, sub command and value vary from call to call.
     */
    private static _485Publish getMsg(String hostId, String deviceId, String deviceType, String deviceSubType,
                                      String opCode, String subCmd, String value) {
        _485Publish _485Publish = new _485Publish();
        // The comm mode is looked up from the type and subtype joined with no separator, so type
        // "ab" and subtype "cd" give the key "abcd".
        _485Publish.setCommMode(getAddDeviceType(deviceType + deviceSubType));
        _485Publish.setDeviceId(deviceId);
        _485Publish.setDeviceSubtype(deviceSubType);
        _485Publish.setDeviceType(deviceType);
        // A sequence is fetched for each message rather than reused across calls.
        _485Publish.setSeq(getRandomSeq());
        // The op command, type and subtype are fixed for the whole music API, and callers cannot
        // override them.
        _485Publish.setOpCmd("10000");
        _485Publish.setOpCode(opCode);
        _485Publish.setSubCmd(subCmd);
        _485Publish.setValue(value);
        _485Publish.setType("app");
        _485Publish.setSubtype("music");
        // The user id is read when the message is built, so it reflects the value current at call
        // time.
        _485Publish.setUserId(getUserId());
        _485Publish.setHostId(hostId);
        return _485Publish;
    }
}
