/*
 * Routes call audio between loudspeaker and headset for the talk-back SDK: while monitoring, a
 * timer polls once a second for a wired headset or a connected Bluetooth headset and switches
 * speakerphone off or on only when the detected state changes. The singleton turns speakerphone on
 * when first created, startMonitorHeadSet starts polling once, and stopMonitorHeadSet cancels the
 * timer so a later start creates a new one.
 */
package com.belvivia.baoli.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudTalkBackControl;

import com.belvivia.baoli.MyApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <pre>
 * Description:监听耳机与扬声器
 * </pre>
 */
public class SpeakMonitor {
    private final String TAG = "SpeakMonitor";

    private static SpeakMonitor speakMonitor;
    private Timer monitorHeadsetTimer = null;// 监听外放与耳机状态定时器
    /**
     * Reset to -1 on each start so the first poll always applies a setting, whichever device is
     * present.
     */
    private int speakerState = -1;// 播放设备状态:-1-未设置, 0-外放,1-耳机

    private SpeakMonitor(){
        CloudTalkBackControl.getInstance().setSpeakerphone(true);
    }

    public static SpeakMonitor getInstance() {
        synchronized (SpeakMonitor.class) {
            if (speakMonitor == null) {
                speakMonitor = new SpeakMonitor();
            }
            return speakMonitor;
        }
    }

    private static boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // False when the device has no Bluetooth adapter, so only a wired headset can then move
        // audio off the speaker.
        return adapter != null && BluetoothAdapter.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
    }

    /**
     * A second call without a stop in between does nothing, since the existing timer is kept.
     */
    public void startMonitorHeadSet() {
        if (monitorHeadsetTimer == null) {
            speakerState = -1;
            monitorHeadsetTimer = new Timer();
            // Runs on the Timer's own thread, first after 1000 ms and then every 1000 ms; apart
            // from the reset above, speakerState is read and written only here.
            monitorHeadsetTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    AudioManager audioManager = (AudioManager) MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager.isWiredHeadsetOn() || isBluetoothHeadsetConnected()) {
                        if (speakerState != 1) {
                            Log.d(TAG, "切换到耳机");
                            speakerState =1;
                            CloudTalkBackControl.getInstance().setSpeakerphone(false);
                        }
                    } else {
                        if (speakerState != 0) {
                            Log.d(TAG, "切换到外放");
                            speakerState = 0;
                            CloudTalkBackControl.getInstance().setSpeakerphone(true);
                        }
                    }
                }
            }, 1000, 1000);
        }
    }

    public void stopMonitorHeadSet() {
        if (monitorHeadsetTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared to let
            // startMonitorHeadSet build a fresh one.
            monitorHeadsetTimer.cancel();
            monitorHeadsetTimer = null;
        }

    }
}
