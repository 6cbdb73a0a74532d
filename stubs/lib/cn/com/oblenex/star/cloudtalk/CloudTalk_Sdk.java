package cn.com.oblenex.star.cloudtalk;

import android.content.Context;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerStateListener;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudRemoteInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudTalkBackControl;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.ICloudTalkBack;
import cn.com.oblenex.star.cloudtalk.general.configuration.ConfigManage;

/**
 * Stand-in for the intercom SDK's entry point (the vendor SDK is not served): monitor, pick up,
 * hang up and unlock a door station through CloudTalkBackControl's session with the intercom
 * cloud stand-in. Results come back as TalkBackEvents on EventBus and through ICloudTalkBack.
 */
public class CloudTalk_Sdk {

    public static void cloudTalkInit(Context context, ICloudTalkBack talkBack, ICloudServerStateListener listener) {
        ConfigManage.init(context);
        CloudTalkBackControl.getInstance().setiCloudTalkBack(talkBack);
        CloudServerManage.getInstance().setiCloudServerStateListener(listener);
    }

    public static void monitor(CloudRemoteInfo info) {
        CloudTalkBackControl.getInstance().monitor(info.getUserId(), info.getDestAddr());
    }

    public static void pick() {
        CloudTalkBackControl.getInstance().pick();
    }

    public static void handUp(boolean isActive, String reason) {
        CloudTalkBackControl.getInstance().handUp(reason);
    }

    public static void unlock() {
        CloudTalkBackControl.getInstance().unlock();
    }

    public static void changeToNewCall() {
        CloudTalkBackControl.getInstance().handUp("HandUp Change To New Call");
    }
}
