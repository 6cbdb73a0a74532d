/*
 * Callback contract the talk-back presenter uses to push SDK call events to whichever screen is
 * registered, with a method for each kind of call page and the ring, talk and monitor countdowns
 * sharing showCountDown.
 */
package com.belvivia.baoli.presenter;

import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.TalkBackEvent;

public interface ITalkbackView {
    void showCallInPage(TalkBackEvent event);
    void showCallOutPage(TalkBackEvent event);
    void showNewCallPage(TalkBackEvent event);
    void showNewCallHandUpPage(TalkBackEvent event);
    void showRingPage(TalkBackEvent event);
    void showHandupPage(TalkBackEvent event);
    void showTalkPage(TalkBackEvent event);
    void showMonitorPage(TalkBackEvent event);
    void showUnlockPage(TalkBackEvent event);
    void showRadioPage(TalkBackEvent event);
    void showCountDown(TalkBackEvent event);
}
