/*
 * Runs the screen for one intercom call. On start it reads the call type and the peer from the
 * intent, marks the call as talking, hands the remote video layout to the shared
 * CloudTalkBackControl singleton and registers itself for that singleton's callbacks. Every button
 * goes through onViewClick, and the record, unlock, voice and screenshot actions only act while
 * state is STA_TALKING. The call state, the recording flag and the elapsed-seconds counter share
 * one lock, which is used by the UI thread, the record timer thread and the hang-up callback.
 * Hang-up, back and the handup callback move state to STA_WAIT_DESTORY before closing, and once
 * there the handup callback returns early and timer ticks stop touching views.
 */
package com.belvivia.baoli.feature.talk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudTalkBackControl;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.ICloudTalkBack;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.presenter.ITalkbackView;
import com.belvivia.baoli.presenter.SpeakMonitor;
import com.belvivia.baoli.presenter.TalkBackPresenter;
import com.belvivia.baoli.util.AbbDateUtils;
import com.belvivia.baoli.util.AbbFileUtils;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.shadow.ShadowLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class CallActivity extends BaseActivity implements ITalkbackView, ICloudTalkBack {
    @BindView(R.id.remote_layout)
    LinearLayout mRemoteLayout;

    @BindView(R.id.iv_voice)
    CheckBox mIvVoice;

    @BindView(R.id.shadow_record)
    ShadowLayout mRecordTimeLayout;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.shadow_contain)
    ShadowLayout mShadowContain;
    @BindView(R.id.iv_ring_type)
    ImageView mIvRingType;
    @BindView(R.id.tv_ring_tag)
    TextView mTvRingTag;


    /**
     * Comes from the TYPE extra. The value "monitor" starts the call with the mic muted and makes
     * the first voice tap call pick(). It is read without a null check in initData and
     * onViewClick, so the extra must be present.
     */
    private String callType;

    private String devName = "";

    /**
     * Guards the state, the recording flag, the timer and the counter. Java monitors are
     * reentrant, so stopVideoRecord can take this lock again while onDestroy, onBackPressed or
     * showHandupPage already hold it.
     */
    private Object lock = new Object();
    /**
     * STA_IDEL holds only until initData sets STA_TALKING. STA_HANDUP means the user pressed
     * hang-up and the presenter's handup callback is awaited. STA_WAIT_DESTORY means the screen is
     * closing.
     */
    private final int STA_IDEL = 0;
    private final int STA_TALKING = 1;
    private final int STA_HANDUP = 2;
    private final int STA_WAIT_DESTORY = 3;
    private int state = STA_IDEL;
    /**
     * True between startVideoRecord and stopVideoRecord. The flag makes repeated start or stop
     * calls no-ops, and it also blocks screenshots while a recording runs.
     */
    private boolean videoRecordFlag = false;
    /**
     * Counts seconds in the current recording. It is reset to 0 on each start and raised by one
     * per timer tick, so after 65 ticks getTimerTime receives 65.
     */
    private int video_time = 0;
    private Timer videoTimer = null;
    /**
     * Holds the full path of the current recording so stopVideoRecord can ask the media scanner to
     * index the finished file.
     */
    private String videoFilePath = null;

    /**
     * Set on the first voice tap of a monitor call so pick() is sent only once; later taps only
     * toggle the mic.
     */
    private boolean pickFlag = false;


    @Override
    protected void initViewAfter() {
        super.initViewAfter();
        initData();
        // 设置本地和对端显示view
        CloudTalkBackControl.getInstance().initVideoView(mContext, mRemoteLayout, new LinearLayout(mContext));
        // Registers this activity as the ICloudTalkBack listener; the screenshot and record result
        // callbacks further down only log.
        CloudTalkBackControl.getInstance().setiCloudTalkBack(this);
    }

    @OnClick({R.id.btn_hang_up, R.id.iv_lock, R.id.iv_record, R.id.iv_shot_pic, R.id.iv_voice})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record: {
                // Tapping record while recording stops and saves the file; otherwise the tap
                // starts a new recording.
                if (state == STA_TALKING) {
                    if (!videoRecordFlag) { // start record
                        startVideoRecord();
                    } else { // stop record
                        stopVideoRecord();
                    }
                }
                break;
            }

            case R.id.iv_lock: {
                if (state == STA_TALKING) {
                    // The toast is shown straight after the request is sent; onUnLockResult only
                    // logs.
                    TalkBackPresenter.getInstance().unlock();
                    ToastUtils.showCustomTxtToast("开锁成功");
                }
                break;
            }

            case R.id.iv_voice: {
                if (state == STA_TALKING) {
                    // On a monitor call the first tap answers with pick() and unmutes. Any other
                    // tap flips the current mute state, so muted becomes unmuted and the reverse.
                    if (callType.equals("monitor") && !pickFlag) {
                        pickFlag = true;
                        // pick
                        TalkBackPresenter.getInstance().pick();
                        // pick后录音打开
                        CloudTalkBackControl.getInstance().setMicMute(false);
                    } else {
                        // on/off
                        if (CloudTalkBackControl.getInstance().isMicMute()) {
                            CloudTalkBackControl.getInstance().setMicMute(false);
                        } else {
                            CloudTalkBackControl.getInstance().setMicMute(true);
                        }
                    }
                }
                break;
            }

            case R.id.iv_shot_pic: {
                if (state == STA_TALKING) {
                    // Screenshots are refused while recording. The file name is built from the
                    // current time to the second.
                    if (!videoRecordFlag) {
                        String picName = "photo_" + AbbDateUtils.format(AbbDateUtils.getNow(), "yyyyMMddHHmmss") + ".jpg";
                        String sdPath = AbbFileUtils.getPhotoFilePath();
                        CloudTalkBackControl.getInstance().screenShot(sdPath, picName);
                        ToastUtils.showCustomTxtToast("文件已保存至" + sdPath);
                        // The scan request is sent for the new photo file.
                        galleryAddPic(new File(sdPath, picName).getPath());
                    } else {
                        ToastUtils.showCustomTxtToast("正在录制中，无法截屏");
                    }
                }
                break;
            }

            case R.id.btn_hang_up: {
                // While talking, hang-up first stops any recording, then asks the presenter to end
                // the call. The STA_HANDUP state keeps the other buttons inert until
                // showHandupPage closes the screen. In any other state the screen simply closes.
                if (state == STA_TALKING) {
                    state = STA_HANDUP;
                    stopVideoRecord();
                    TalkBackPresenter.getInstance().handUp(false, "HandUp Normal");
                    // activity 关闭由 handup 回调处理
                } else {
                    state = STA_WAIT_DESTORY;
                    activityExit();
                }
                break;
            }
        }
    }

    /**
     * Broadcasts a media-scanner request with the file's URI so a saved photo or video is indexed
     * for the gallery.
     */
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Reads the TYPE and DEST extras and enters STA_TALKING. A monitor call also mutes the mic and
     * checks the voice box so the box matches the mic. Finally, all notifications this app has
     * shown are cleared.
     */
    private void initData() {
        callType = getIntent().getStringExtra("TYPE");
        devName = getIntent().getStringExtra("DEST");
        state = STA_TALKING;

        if (callType.equals("monitor")) {
            CloudTalkBackControl.getInstance().setMicMute(true);
            mIvVoice.setChecked(true);
        } else {
            CloudTalkBackControl.getInstance().setMicMute(false);
        }

        NotificationManager notificationManager = (NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * 开启视频录制
     */
    private void startVideoRecord() {
        // The flag, path, timer and counter all change under the lock that the tick task also
        // takes. The recording goes to the video directory as video_ plus a yyyyMMddHHmmss
        // timestamp plus .avi.
        synchronized (lock) {
            if (!videoRecordFlag) {
                videoRecordFlag = true;
                String sdPath = AbbFileUtils.getVideoFilePath() + File.separator;
                String time = "video_" + AbbDateUtils.format(AbbDateUtils.getNow(), "yyyyMMddHHmmss") + ".avi";
                sdPath += time;
                videoFilePath = sdPath;
                CloudTalkBackControl.getInstance().startRecordVideo(sdPath);
                // Any leftover timer is cancelled so two tasks never raise the same counter.
                if (null != videoTimer) {
                    videoTimer.cancel();
                }
                video_time = 0;
                videoTimer = new Timer();
                // The first tick comes after 1000 ms, then one every 1000 ms.
                videoTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread. The increment is done under the lock, the view
                        // update is posted to the UI thread, and that update is skipped once the
                        // screen is closing.
                        synchronized (lock) {
                            video_time++;
                            runOnUiThread(() -> {
                                if (state != STA_WAIT_DESTORY) {
                                    mRecordTimeLayout.setVisibility(View.VISIBLE);
                                    mTvTime.setText(AbbDateUtils.getTimerTime(video_time));
                                }
                            });
                        }
                    }
                }, 1000, 1000);
            }
        }
    }

    /**
     * 停止视频录制
     */
    private void stopVideoRecord() {
        // Does nothing unless a recording is running, so hang-up, back, destroy and the handup
        // callback can all call it. It stops the recorder, cancels and drops the timer, hides the
        // elapsed-time badge, toasts the video folder and asks the scanner to index videoFilePath.
        synchronized (lock) {
            if (videoRecordFlag) {
                videoRecordFlag = false;
                CloudTalkBackControl.getInstance().stopRecordVideo();
                if (null != videoTimer) {
                    videoTimer.cancel();
                    videoTimer = null;
                }
                mRecordTimeLayout.setVisibility(View.GONE);
                String sdPath = AbbFileUtils.getSDCardPathStr("video");
                ToastUtils.showCustomTxtToast("录像视频存放在 /" + sdPath);
                galleryAddPic(videoFilePath);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaches this activity as the presenter's view and starts watching headset changes;
        // onStop ends the headset watch.
        TalkBackPresenter.getInstance().setTalkbackView(this);
        SpeakMonitor.getInstance().startMonitorHeadSet();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SpeakMonitor.getInstance().stopMonitorHeadSet();
    }

    @Override
    protected void onDestroy() {
        // If the screen is destroyed mid-call, recording is stopped and the call is hung up.
        // Setting STA_WAIT_DESTORY afterwards makes a late showHandupPage return early.
        synchronized (lock) {
            if (state == STA_TALKING) {
                //stop record
                stopVideoRecord();
                //hang up
                TalkBackPresenter.getInstance().handUp(false, "HandUp Normal");
            }
            state = STA_WAIT_DESTORY;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called here; the screen closes through activityExit's delayed finish
        // instead.
        synchronized (lock) {
            if (state == STA_TALKING) {
                //stop record
                stopVideoRecord();
                //hang up
                TalkBackPresenter.getInstance().handUp(false, "HandUp Normal");
            }
            state = STA_WAIT_DESTORY;
            activityExit();
        }
    }

    private void activityExit() {
        // Calls finish after 1000 ms through a Handler on the calling thread's looper; each call
        // posts its own finish.
        new Handler().postDelayed(() -> finish(), 1000);
    }

    @Override
    public void showCallInPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showCallInPage");
    }

    @Override
    public void showCallOutPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showCallOutPage");
    }

    @Override
    public void showRingPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showRingPage");
    }

    @Override
    public void showHandupPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showHandupPage");
        // Returns at once when the screen is already closing, so a handup event after back,
        // destroy or an earlier handup does not repeat the toast or the exit.
        synchronized (lock) {
            if (state == STA_WAIT_DESTORY) {
                return;
            }

            try {
                // The TYPE field of the event message picks the toast. Busy, no answer,
                // disconnected or error, and switched to a new call each get their own text; any
                // other type counts as a normal hang-up, whose toast adds the video folder when a
                // recording is running.
                String handUpType = cloudTalkbackEvent.getMessage().getString("TYPE");
                if (handUpType.equals("HandUp Busy")) {
                    Toast.makeText(mContext, "对方正忙", Toast.LENGTH_SHORT).show();
                } else if (handUpType.equals("HandUp No Answer")) {
                    Toast.makeText(mContext, "暂无应答", Toast.LENGTH_SHORT).show();
                } else if (handUpType.equals("HandUp Disconnected") ||
                        handUpType.equals("HandUp Erro")) {
                    Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
                } else if (handUpType.equals("HandUp Change To New Call")) {
                    Toast.makeText(mContext, getResources().getString(R.string.change_to_newcall), Toast.LENGTH_SHORT).show();
                } else {
                    if (videoRecordFlag) {
                        Toast.makeText(mContext, "录像视频存放在 /" + AbbFileUtils.getSDCardPathStr("video") + ",正在挂断", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "正在挂断", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                // A missing TYPE only loses the toast; the recording is still stopped and the
                // screen still closes.
                e.printStackTrace();
            }

            // The recording is stopped while still under the lock, before the state change and the
            // delayed finish.
            stopVideoRecord();
            state = STA_WAIT_DESTORY;
            activityExit();
        }
    }

    @Override
    public void showMonitorPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showMonitorPage");
    }

    @Override
    public void showCountDown(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showCountDown");
        synchronized (lock) {
        }
    }

    @Override
    public void showTalkPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showTalkPage");
    }

    @Override
    public void showUnlockPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showUnlockPage");
    }

    @Override
    public void showNewCallPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showNewCallPage");
    }

    @Override
    public void showNewCallHandUpPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showNewCallHandUpPage");
    }

    @Override
    public void showRadioPage(TalkBackEvent cloudTalkbackEvent) {
        Log.d("zrjt", "showRadioPage");
    }

    @Override
    public void starRing() {
        Log.d("zrjt", "starRing");
    }

    @Override
    public void stopRing() {
        Log.d("zrjt", "stopRing");
    }

    @Override
    public void onUnLockResult(boolean result) {
        Log.d("zrjt", "onUnLockResult");
    }

    @Override
    public void onScreenShotResult(boolean reslut, String msg) {
        Log.d("zrjt", "onScreenShotResult");
    }

    @Override
    public void onRecordVideoResult(boolean result, String msg) {
        Log.d("zrjt", "onRecordVideoResult");
    }

    @Override
    public String getFixRoomNumber(String s) {
        Log.d("zrjt", "getFixRoomNumber");
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call;
    }
}
