/*
 * Incoming-call screen that stays open until the user accepts or hangs up, or the talkback
 * presenter reports the call's end or the start of talking. onStart registers it as the
 * presenter's view, and the presenter then drives it through showHandupPage and showTalkPage.
 * Button taps go through onViewClicked and call pick or handUp on the same presenter. The state
 * field, set to RING by initData before the views are built, guards each step so repeated taps and
 * late callbacks do not repeat it.
 */
package com.belvivia.baoli.feature.talk;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;

import com.belvivia.baoli.R;
import com.belvivia.baoli.base.BaseActivity;
import com.belvivia.baoli.base.permission.PermissionUtil;
import com.belvivia.baoli.presenter.ITalkbackView;
import com.belvivia.baoli.presenter.SpeakMonitor;
import com.belvivia.baoli.presenter.TalkBackPresenter;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

/**
 * Incoming ring screen. state moves from RING to PICK on accept and from RING or PICK to HANDUP on
 * hang-up. Every path that closes the screen sets WAIT_DESTORY first, so later talkback callbacks
 * are ignored.
 */
public class RingActivity extends BaseActivity implements ITalkbackView {
    private String deviceName = "";
    private final int STA_IDEL = 0;
    private final int STA_RING = 1;
    private final int STA_PICK = 2;
    private final int STA_HANDUP = 3;
    private final int STA_WAIT_DESTORY = 4;
    /**
     * Starts idle and becomes RING only in initData; accept does nothing unless the state is RING.
     */
    private int state = STA_IDEL;
    private Object lock = new Object();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ring;
    }

    @Override
    protected void initViewBefore(Bundle savedInstanceState) {
        super.initViewBefore(savedInstanceState);
        initData();
    }

    @Override
    protected void initViewAfter() {
        super.initViewAfter();
    }

    @OnClick({R.id.iv_accept, R.id.iv_hang_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_accept:
                String[] permissions = {
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                };
                Disposable disposable = mRxPermissions.requestEachCombined(permissions).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(permission -> {
                    // Pick-up happens only when the result is granted; otherwise the call keeps
                    // ringing and accept can be tapped again.
                    if (permission.granted) {
                        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();

                        // The RING check makes a second granted result, or a tap after hang-up, a
                        // no-op, so pick is called at most once.
                        if (state == STA_RING) {
                            state = STA_PICK;
                            TalkBackPresenter.getInstance().pick();
                        }
                    } else {
                        // A false rationale flag after a refusal means the system will not ask
                        // again, so PermissionUtil's dialog is shown instead; when the flag is
                        // true nothing more happens.
                        if (!permission.shouldShowRequestPermissionRationale) {
                            PermissionUtil.getInstance(RingActivity.this).permissionDialog(permissions, true);
                        }
                    }
                });
                mCompositeDisposable.add(disposable);

                break;
            case R.id.iv_hang_up:
                // Notifications are cleared on both accept and hang-up.
                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();

                // While ringing or picked, hang-up goes through the presenter, and showHandupPage
                // closes the screen later. In any other state the screen closes at once.
                if (state == STA_RING || state == STA_PICK) {
                    state = STA_HANDUP;
                    TalkBackPresenter.getInstance().handUp(false, "HandUp Normal");
                } else {
                    state = STA_WAIT_DESTORY;
                    activityExit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks of the talkback view that this screen leaves empty; only hang-up and talk events
     * change it.
     */
    @Override
    public void showCallInPage(TalkBackEvent event) {
    }

    @Override
    public void showCallOutPage(TalkBackEvent event) {
    }

    @Override
    public void showRingPage(TalkBackEvent event) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start so the presenter's callbacks reach this instance.
        TalkBackPresenter.getInstance().setTalkbackView(this);
        SpeakMonitor.getInstance().startMonitorHeadSet();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Headset monitoring runs only while the screen is started; registration with the
        // presenter is not undone here.
        SpeakMonitor.getInstance().stopMonitorHeadSet();
    }

    @Override
    public void showNewCallPage(TalkBackEvent event) {
    }

    @Override
    public void showMonitorPage(TalkBackEvent event) {
    }

    @Override
    public void showCountDown(TalkBackEvent event) {
    }

    @Override
    public void showNewCallHandUpPage(TalkBackEvent event) {
    }

    @Override
    public void showRadioPage(TalkBackEvent event) {
    }

    @Override
    public void showUnlockPage(TalkBackEvent event) {
    }

    @Override
    public void showHandupPage(TalkBackEvent event) {
        // Also runs after a local hang-up, when state is HANDUP, so the toast shows the reason the
        // presenter reports.
        if (state != STA_WAIT_DESTORY) {
            try {
                int resId;
                // The TYPE string picks the toast: "HandUp Busy", "HandUp No Answer", and "HandUp
                // Disconnected" or "HandUp Erro" each get their own message, and any other value
                // gets the general hang-up text.
                String type = event.getMessage().getString("TYPE");
                if (type.equals("HandUp Busy")) {
                    resId = R.string.msg_device_busy;
                    Toast.makeText(mContext, getResources().getString(resId), Toast.LENGTH_SHORT).show();
                } else if (type.equals("HandUp No Answer")) {
                    resId = R.string.no_answer;
                    Toast.makeText(mContext, getResources().getString(resId), Toast.LENGTH_SHORT).show();
                } else if (type.equals("HandUp Disconnected") || type.equals("HandUp Erro")) {
                    resId = R.string.connect_fail;
                    Toast.makeText(mContext, getResources().getString(resId), Toast.LENGTH_SHORT).show();
                } else {
                    resId = R.string.hangup;
                    Toast.makeText(mContext, getResources().getString(resId), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A failure reading TYPE only skips the toast; the state change and exit below
                // still run.
                e.printStackTrace();
            }

            state = STA_WAIT_DESTORY;
            activityExit();
        }
    }


    @Override
    public void showTalkPage(TalkBackEvent event) {
        // Moves to CallActivity for the talk phase, passing "callin" and the device name taken
        // from this screen's intent.
        if (state != STA_WAIT_DESTORY) {
            Intent intent = new Intent(mContext, CallActivity.class);
            intent.putExtra("TYPE", "callin");
            intent.putExtra("DEST", deviceName);
            startActivity(intent);

            // Set before finish so that any hang-up callback still arriving at this view is
            // ignored.
            state = STA_WAIT_DESTORY;
            finish();
        }

    }

    private void activityExit() {
        finish();
    }

    private void initData() {
        // getStringExtra gives null when DEST is absent, replacing the empty default; showTalkPage
        // forwards the value as is.
        deviceName = getIntent().getStringExtra("DEST");
        state = STA_RING;
    }

    @Override
    protected void setStatusBar() {
        // Transparent status bar that the layout extends under, since fitsSystemWindows is false.
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(false).init();
    }
}
