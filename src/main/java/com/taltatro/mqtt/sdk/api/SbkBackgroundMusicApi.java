/*
 * Builds and sends requests to a background-music device. Each public method fills a message with
 * the device id, type and subtype, a fresh random sequence number, operation command "10000", an
 * operation code and a sub-command. It passes that message to publish along with the host id and
 * "1010", then registers the caller's callback through addCallback with a numeric request code and
 * the expected reply type. Reads use opCode "r", actions use "x", and scene selection uses "w".
 * Most methods build their message through getMsg with a string value, while playOne and playScene
 * build an SBKPublish by hand because their value is a song object.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKCurrentSongInfoRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKSongListRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.SBKPublish;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.SBKSong;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class SbkBackgroundMusicApi extends BaseApi {

  /**
   * Sends a read request with an empty value, and addCallback is told to parse the reply as
   * BackgroundMusicSBKSongListRecv. The long that addCallback returns is passed back unchanged, as
   * it is in every method here.
   */
  public static long getSongList(String hostId, String deviceId, String deviceType,
      String deviceSubType, IBaseCallback<BackgroundMusicSBKSongListRecv> callback) {
    _485Publish msg = getMsg(hostId, deviceId, deviceType, deviceSubType, "r", "song_list", "");
    return addCallback(637,
        publish(hostId, "1010", msg), callback,
        getCallbackType(BackgroundMusicSBKSongListRecv.class));
  }

  public static long playOne(String hostId, String deviceId, String deviceType,
      String deviceSubType, String songId, String name, IBaseCallback<String> callback) {
    // The value here is an SBKSong object, not a string, so the message cannot come from getMsg
    // and is assembled field by field with the same fixed settings.
    SBKSong value = new SBKSong(songId, name);
    SBKPublish msg = new SBKPublish();
    // The comm mode comes from the device type and subtype joined together, so type "A" with
    // subtype "B" passes "AB" to getAddDeviceType.
    msg.setCommMode(getAddDeviceType(deviceType + deviceSubType));
    msg.setDeviceId(deviceId);
    msg.setDeviceSubtype(deviceSubType);
    msg.setDeviceType(deviceType);

    msg.setSeq(getRandomSeq());
    msg.setOpCmd("10000");
    msg.setOpCode("x");
    msg.setSubCmd("play_one");
    msg.setValue(value);
    // 背景音乐的 Subtype只有 music
    msg.setType("app");
    msg.setSubtype("music");
    msg.setUserId(getUserId());

    // Unlike getMsg, this path never sets a host id on the message, so hostId reaches only
    // publish.
    return addCallback(634,
        publish(hostId, "1010", msg), callback,
        getCallbackType(String.class));
  }

  public static long playList(String hostId, String deviceId, String deviceType,
      String deviceSubType, IBaseCallback<String> callback) {
    // An action request with an empty value, meaning nothing but the sub-command tells the device
    // what to do.
    _485Publish msg = getMsg(hostId, deviceId, deviceType, deviceSubType, "x", "play_list", "");

    return addCallback(642,
        publish(hostId, "1010", msg), callback,
        getCallbackType(String.class));
  }

  public static long playTTS(String hostId, String deviceId, String deviceType,
      String deviceSubType, String TTS, IBaseCallback<String> callback) {
    // The TTS text is sent unchanged as the message's string value.
    _485Publish msg = getMsg(hostId, deviceId, deviceType, deviceSubType, "x", "play_tts", TTS);

    return addCallback(642,
        publish(hostId, "1010", msg), callback,
        getCallbackType(String.class));
  }

  public static long playPrompt(String hostId, String deviceId, String deviceType,
      String deviceSubType, String path, IBaseCallback<String> callback) {
    // The path string is carried as the value under the "play_path" sub-command.
    _485Publish msg = getMsg(hostId, deviceId, deviceType, deviceSubType, "x", "play_path", path);

    return addCallback(642,
        publish(hostId, "1010", msg), callback,
        getCallbackType(String.class));
  }

  public static long controlPower(String hostId, String deviceId, String deviceType,
      String deviceSubType, boolean isPlay, IBaseCallback<String> callback) {
    // A true isPlay sends the value "on" and a false one sends "off".
    _485Publish msg = getMsg(hostId, deviceId, deviceType, deviceSubType, "x", "power_ctrl",
        isPlay ? "on" : "off");
    return addCallback(661,
        publish(hostId, "1010", msg), callback,
        getCallbackType(String.class));
  }

  public static long getPowerStatus(String hostId, String deviceId, String deviceType,
      String deviceSubType, IBaseCallback<BackgroundMusicPlayStateRecv> callback) {
    _485Publish msg = getMsg(hostId, deviceId, deviceType, deviceSubType, "r", "power_stat", "");

    return addCallback(662,
        publish(hostId, "1010", msg), callback,
        getCallbackType(BackgroundMusicPlayStateRecv.class));
  }

  public static long getScenes(String hostId, String deviceId, String deviceType,
      String deviceSubType, IBaseCallback<BackgroundMusicSBKSongListRecv> callback) {
    _485Publish msg = getMsg(hostId, deviceId, deviceType, deviceSubType, "r", "scene_music", "");

    return addCallback(641,
        publish(hostId, "1010", msg), callback,
        getCallbackType(BackgroundMusicSBKSongListRecv.class));
  }

  /**
   * Built the same way as playOne, but with opCode "w", sub-command "scene_music" and request code
   * 640.
   */
  public static long playScene(String hostId, String deviceId, String deviceType,
      String deviceSubType, String songId, String name, IBaseCallback<String> callback) {
    SBKSong value = new SBKSong(songId, name);
    SBKPublish msg = new SBKPublish();
    msg.setCommMode(getAddDeviceType(deviceType + deviceSubType));
    msg.setDeviceId(deviceId);
    msg.setDeviceSubtype(deviceSubType);
    msg.setDeviceType(deviceType);

    msg.setSeq(getRandomSeq());
    msg.setOpCmd("10000");
    msg.setOpCode("w");
    msg.setSubCmd("scene_music");
    msg.setValue(value);
    // 背景音乐的 Subtype只有 music
    msg.setType("app");
    msg.setSubtype("music");
    msg.setUserId(getUserId());

    return addCallback(640,
        publish(hostId, "1010", msg), callback,
        getCallbackType(String.class));
  }

  public static long getSongInfo(String hostId, String deviceId, String deviceType,
      String deviceSubType, IBaseCallback<BackgroundMusicSBKCurrentSongInfoRecv> callback) {
    _485Publish msg = getMsg(hostId, deviceId, deviceType, deviceSubType, "r", "song_info", "");

    return addCallback(636,
        publish(hostId, "1010", msg), callback,
        getCallbackType(BackgroundMusicSBKCurrentSongInfoRecv.class));
  }


  /**
   * Shared message factory for the string-valued requests. gatewayId is written into the message
   * as its host id, while callers pass the same id to publish separately. Each call draws a new
   * random sequence number, so two identical requests still produce different messages.
   */
  private static _485Publish getMsg(String gatewayId, String deviceId, String deviceType,
      String deviceSubType, String opCode, String subCode, String value) {
    _485Publish msg = new _485Publish();
    msg.setCommMode(getAddDeviceType(deviceType + deviceSubType));
    msg.setDeviceId(deviceId);
    msg.setDeviceSubtype(deviceSubType);
    msg.setDeviceType(deviceType);

    msg.setSeq(getRandomSeq());
    msg.setOpCmd("10000");
    msg.setOpCode(opCode);
    msg.setSubCmd(subCode);
    msg.setValue(value);
    // 背景音乐的 Subtype只有 music
    msg.setType("app");
    msg.setSubtype("music");
    msg.setUserId(getUserId());

    msg.setHostId(gatewayId);
    return msg;
  }

}
