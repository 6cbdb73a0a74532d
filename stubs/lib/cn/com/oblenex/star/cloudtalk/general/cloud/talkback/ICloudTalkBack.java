package cn.com.oblenex.star.cloudtalk.general.cloud.talkback;

/**
 * Stand-in for the intercom SDK's talk-back callback, which the app implements.
 */
public interface ICloudTalkBack {
    void onUnLockResult(boolean result);

    void onRecordVideoResult(boolean isStart, String status);

    void onScreenShotResult(boolean isSuccess, String status);

    void starRing();

    void stopRing();

    String getFixRoomNumber(String remoteInfo);
}
