/*
 * Sends read, write and play commands to a background music device through a host and registers a
 * typed callback for each reply. Every request method builds its payload with `getMsg`, publishes
 * it under message code "1010", and passes a fixed numeric type together with the expected reply
 * class to `addCallback`, whose return value is passed back to the caller. The `get` methods send
 * op code "r" with an empty value, the `set` methods send "w", and the two play methods send "x"
 * with a caller-supplied value.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseRoomRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseSongListRecv;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

/**
 * Uses only static helpers inherited from `BaseApi` (`publish`, `addCallback`, `getCallbackType`,
 * `getAddDeviceType`, `getRandomSeq`, `getUserId`) and holds no state of its own.
 */
public class WiseBackgroundMusicApi extends BaseApi {

    /** 获取歌曲列表 */
    public static long getSongLis(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicWiseSongListRecv> httpCallback) {
        // This is the only request whose reply is parsed as `BackgroundMusicWiseSongListRecv`; the
        // sub command is "song_list".
        int type = 629;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "song_list","");
        // '公共回包 + 歌曲列表回包' 直接回调
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(BackgroundMusicWiseSongListRecv.class));
    }

    /** 歌曲时长 */
    public static long getSongDuration(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> httpCallback) {
        // Reads sub command "duration"; the reply is parsed as `BackgroundMusicPlayStateRecv`, the
        // class shared by most read requests here.
        int type = 665;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "duration","");
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /** 获取歌曲名 */
    public static long getSongName(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> httpCallback) {
        // Reads sub command "song" and uses type 627, so it is paired with its reply separately
        // from the other play-state reads.
        int type = 627;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "song","");
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /** 获取歌手 */
    public static long getSinger(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> httpCallback) {
        // Reads sub command "artist" under type 628; the reply is parsed as
        // `BackgroundMusicPlayStateRecv`.
        int type = 628;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "artist","");
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /**
     * Publishes nothing and never calls `httpCallback`; it always returns -1 at once.
     */
    public static long syncDeviceInfo(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> httpCallback) {
        // 音乐没有同步设备信息
        return -1;
    }

    /**获取房间信息 */
    public static long getRoomInfo(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicWiseRoomRecv> httpCallback) {
        // Reads sub command "room"; this is the only request whose reply is parsed as
        // `BackgroundMusicWiseRoomRecv`.
        int type = 670;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "room","");
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(BackgroundMusicWiseRoomRecv.class));
    }

    /**获取播放状态 */
    public static long getPlayStatus(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> httpCallback) {
        // Reads sub command "play_stat" under type 626; the reply is parsed as
        // `BackgroundMusicPlayStateRecv`.
        int type = 626;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "play_stat","");
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /** 指定播放索引 */
    public static long playSongWithIndex(String hostId, String deviceId, String deviceType, String deviceSubtype, String posi, IBaseCallback<String> httpCallback) {
        // Sends op code "x" with sub command "play_pos" and passes `posi` through unchanged; the
        // reply is delivered as a plain `String`.
        int type = 622;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_pos",posi);
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(String.class));
    }

    /** 指定歌曲名播放 */
    public static long playSongWithName(String hostId, String deviceId, String deviceType, String deviceSubtype, String name, IBaseCallback<String> httpCallback) {
        // Uses the same type, 622, as `playSongWithIndex`; the two differ only in sub command
        // "play_name" and the song name sent as the value.
        int type = 622;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "x", "play_name",name);
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(String.class));
    }

    /**
     * The boolean becomes a string value: `open = true` sends "1" and `false` sends "0" under sub
     * command "eq_onoff".
     */
    public static long setEQ(String hostId, String deviceId, String deviceType, String deviceSubtype, boolean open, IBaseCallback<String> httpCallback) {
        int type = 668;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "w", "eq_onoff",open?"1":"0");
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(String.class));
    }

    /**
     * Reads the same "eq_onoff" sub command that `setEQ` writes, but under a separate type, 669.
     */
    public static long getEQ(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> httpCallback) {
        int type = 669;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "eq_onoff","");
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /**
     * The style string is sent unchanged as the value of "eq_style".
     */
    public static long setEQStyle(String hostId, String deviceId, String deviceType, String deviceSubtype, String style, IBaseCallback<String> httpCallback) {
        int type = 666;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "w", "eq_style",style);
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(String.class));
    }

    /**
     * Reads "eq_style" under type 667, separate from the 666 used by `setEQStyle`.
     */
    public static long getEQStyle(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<BackgroundMusicPlayStateRecv> httpCallback) {
        int type = 667;
        // 发送消息
        _485Publish _485Publish = getMsg(hostId, deviceId, deviceType, deviceSubtype, "r", "eq_style","");
        // 等待回包
        return addCallback(type, publish(hostId, "1010", new Object[]{_485Publish}), httpCallback, getCallbackType(BackgroundMusicPlayStateRecv.class));
    }

    /** 获取消息体 */
    private static _485Publish getMsg(String hostId, String deviceId, String deviceType, String deviceSubtype, String cmdType, String cmdSub, String cmdValue) {
        _485Publish _485Publish = new _485Publish();
        // The comm mode is looked up by `deviceType + deviceSubtype` joined with no separator; for
        // example, "0A" and "01" give the key "0A01".
        _485Publish.setCommMode(getAddDeviceType(deviceType + deviceSubtype));
        _485Publish.setDeviceId(deviceId);
        _485Publish.setDeviceSubtype(deviceSubtype);
        _485Publish.setDeviceType(deviceType);
        // Each message gets a new random sequence number from `BaseApi`.
        _485Publish.setSeq(getRandomSeq());
        // Every command here uses op cmd "10000", type "app" and subtype "music"; only the op
        // code, sub command and value change between methods.
        _485Publish.setOpCmd("10000");
        _485Publish.setOpCode(cmdType);
        _485Publish.setSubCmd(cmdSub);
        _485Publish.setValue(cmdValue);
        _485Publish.setType("app");
        _485Publish.setSubtype("music");
        // The user and host ids are written into the payload itself, in addition to `hostId` being
        // passed to `publish`.
        _485Publish.setUserId(getUserId());
        _485Publish.setHostId(hostId);
        return _485Publish;
    }
}
