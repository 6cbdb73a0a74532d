/*
 * Bridges the cloud talk-back SDK and the UI: the singleton registers with the default EventBus
 * when created, receives each TalkBackEvent on the main thread, reads its EVENT_TYPE and forwards
 * the event to the view last set. Its command methods pass monitor, pick, hang-up, unlock and
 * new-call requests straight to CloudTalk_Sdk. An incoming call also opens RingActivity, whether
 * or not a view is registered.
 */
package com.belvivia.baoli.presenter;

import android.content.Intent;
import android.util.Log;

import cn.com.oblenex.star.cloudtalk.CloudTalk_Sdk;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudRemoteInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;

import com.belvivia.baoli.MyApplication;
import com.belvivia.baoli.feature.talk.RingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * Description:SDK监听回调
 * </pre>
 */
public class TalkBackPresenter {
    private final String TAG = "TalkBackPresenter";
    /**
     * Shared by all callers; only the view last passed to setTalkbackView receives events.
     */
    private static ITalkbackView talkbackView = null;
    private volatile static TalkBackPresenter talkBackPresenter = null;

    /**
     * Registration happens here, so events reach this presenter only after getInstance has been
     * called once.
     */
    private TalkBackPresenter() {
        EventBus.getDefault().register(this);
        this.talkbackView = null;
    }

    /**
     * Creation runs under the class lock so EventBus registration happens once; registering the
     * same object twice would make EventBus throw.
     */
    public static TalkBackPresenter getInstance() {
        synchronized (TalkBackPresenter.class) {
            if (talkBackPresenter == null) {
                talkBackPresenter = new TalkBackPresenter();
            }
        }
        return talkBackPresenter;
    }

    /**
     * view must be non-null, since its class name is read for the log before it is stored.
     */
    public void setTalkbackView(ITalkbackView view) {
        Log.d(TAG, "setTalkbackView: " + view.getClass().getName());
        talkbackView = view;
    }
    public void monitor(CloudRemoteInfo info) {
        CloudTalk_Sdk.monitor(info);
    }

    // 接听
    public void pick() {
        CloudTalk_Sdk.pick();
    }

    // 挂断
    public void handUp(boolean isActive, String reason) {
        CloudTalk_Sdk.handUp(isActive,reason);
    }

    // 开锁
    public void unlock() {
        CloudTalk_Sdk.unlock();
    }

    // 新的一次呼叫
    public void changeToNewCall() {
        CloudTalk_Sdk.changeToNewCall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalkbackEvent(TalkBackEvent event) {
        // A message without EVENT_TYPE makes get throw JSONException, which is printed and the
        // event dropped; an unknown type matches no case and is ignored.
        JSONObject jsonObject = event.getMessage();
        try {
            switch (jsonObject.get("EVENT_TYPE").toString()) {
                // Unlike other types, CALL_IN also starts an activity; optString gives "" when
                // DEST is absent, and NEW_TASK is needed because the start comes from the
                // application context rather than an activity.
                case "CALL_IN":
                    if (talkbackView != null) {
                        talkbackView.showCallInPage(event);
                    }
                    // A station's call rings on RingActivity, with the station's address.
                    MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), RingActivity.class)
                            .putExtra("DEST", jsonObject.optString("DEST")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "NEW_CALL_IN":
                    if (talkbackView != null) {
                        talkbackView.showNewCallPage(event);
                    }
                    break;
                case "NEW_CALL_HANDUP":
                    if (talkbackView != null) {
                        talkbackView.showNewCallHandUpPage(event);
                    }
                    break;
                case "RINGING":
                    if (talkbackView != null) {
                        talkbackView.showRingPage(event);
                    }
                    break;
                case "HAND_UP":
                    if (talkbackView != null) {
                        talkbackView.showHandupPage(event);
                    }
                    break;
                case "TALKING":
                    if (talkbackView != null) {
                        talkbackView.showTalkPage(event);
                    }
                    break;
                case "MONITOR":
                    if (talkbackView != null) {
                        talkbackView.showMonitorPage(event);
                    }
                    break;
                case "UNLOCK":
                    if (talkbackView != null) {
                        talkbackView.showUnlockPage(event);
                    }
                    break;
                // Three countdown types share one view method, so the view must read the event
                // itself to tell ring, talk and monitor countdowns apart.
                case "RING_COUNT":
                case "TALK_COUNT":
                case "MONITOR_COUNT":
                    if (talkbackView != null) {
                        talkbackView.showCountDown(event);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
