/*
 * Receives callbacks from the cloud talk-back SDK: it alerts the user to an incoming call by
 * ringing and/or vibrating according to the phone's ringer mode, and stops both on request. It
 * also maps a colon-separated remote address to a local room number through HouseManage and logs
 * server login conflicts or expired tokens. The flags playRingFlag and vibratorFlag make start and
 * stop idempotent, so repeated starRing calls do not layer extra ringtones or vibrations. Unlock,
 * recording and screenshot results are accepted and ignored.
 */
package com.belvivia.baoli.presenter;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerStateListener;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.ICloudTalkBack;

import com.belvivia.baoli.HouseManage;
import com.belvivia.baoli.MyApplication;

public class CloudTalkBackInterface implements ICloudTalkBack, ICloudServerStateListener {

    /**
     * Application context, captured at construction, supplies the audio service and the context
     * for ringtone lookup.
     */
    private Context mContext = MyApplication.getContext();
    /**
     * Together with playRingFlag this tracks the ringtone started by startPlayRing; the flag stays
     * true only when a ringtone was found and play was requested.
     */
    private Ringtone ringtone = null;
    private boolean playRingFlag = false;
    private Vibrator vibrator = null;
    private boolean vibratorFlag = false;

    @Override
    public void onUnLockResult(boolean result) {
    }

    @Override
    public void onRecordVideoResult(boolean isStart, String status) {
    }

    @Override
    public void onScreenShotResult(boolean isSuccess, String status) {
    }

    /**
     * Looks up the default ringtone on each start; if none can be obtained the flag is reset so a
     * later call can try again.
     */
    public void startPlayRing(Context context) {
        if (!playRingFlag) {
            playRingFlag = true;
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            ringtone = RingtoneManager.getRingtone(context, uri);
            if (ringtone != null) {
                ringtone.play();
            } else {
                playRingFlag = false;
            }
        }
    }

    public void stopPlayRing() {
        if (playRingFlag) {
            playRingFlag = false;
            if (ringtone != null) {
                ringtone.stop();
            }
        }
    }

    /**
     * Pattern {1000, 1400} waits 1000 ms and vibrates 1400 ms, and repeat index 0 loops the whole
     * pattern until stopViberate cancels it.
     */
    private void startVibrate() {
        if (!vibratorFlag) {
            vibratorFlag = true;
            //震动播放
            vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {1000, 1400};
            vibrator.vibrate(pattern, 0);
        }
    }

    private void stopViberate() {
        if (vibratorFlag) {
            vibratorFlag = false;
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
    }

    @Override
    public void starRing() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Silent mode gives no alert, vibrate mode only vibration, normal mode both ringtone and
        // vibration; any other mode value matches no case and does nothing.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                startVibrate();
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                startPlayRing(mContext);
                startVibrate();
                break;
        }
    }

    @Override
    public void stopRing() {
        // Both stops are guarded by their flags, so calling this when nothing is active does
        // nothing.
        stopPlayRing();
        stopViberate();
    }

    /**
     * 根据远程信息查询对应的房间号
     *
     * @param info 以“:”分隔的远程信息
     */
    @Override
    public String getFixRoomNumber(String info) {
        // Needs at least three colon-separated parts; with fewer, or with an OS address whose
        // third part has no '-', the result stays "". Example: "A:OS:3-2" queries community "A"
        // with "3" and "2", while "A:X:1" queries by "A" alone.
        String[] items = info.split(":");
        String roomNumber = "";
        // 当items[1]为"OS"时，items[2]再按‘-’拆分
        if (items.length >= 3) {
            if (items[1].equals("OS")) {
                String[] osItems = items[2].split("-");
                if (osItems.length >= 2)
                    roomNumber = HouseManage.getInstance().querryHouseByCommunityName2(items[0], osItems[0], osItems[1]);
            } else {
                roomNumber = HouseManage.getInstance().querryHouseByCommunityName(items[0]);
            }
        }
        return roomNumber;
    }

    @Override
    public void onLoginState(int state, String desc) {
        // Only logs the state; it does not end the session or start a new login itself.
        if(state == CloudServerManage.SERVER_LOGIN_CONFILCT){
            Log.e("CloudTalkBackInterface","踢线，需要重新登陆");
        }else if(state == CloudServerManage.SERVER_LOGIN_OVERDUE){
            Log.e("CloudTalkBackInterface","Token 过期，需要重新登陆");
        }
    }


}
