package cn.com.oblenex.star.cloudtalk.general.cloud.talkback;

import org.json.JSONObject;

/**
 * Stand-in for the intercom SDK's talk-back event, posted on greenrobot's default EventBus. Its
 * message holds "EVENT_TYPE" (CALL_IN, MONITOR, TALKING, UNLOCK, HAND_UP...), "DEST" (the
 * station's address) and, for HAND_UP, "TYPE" (the reason).
 */
public class TalkBackEvent {
    private final JSONObject message;

    public TalkBackEvent(JSONObject message) {
        this.message = message;
    }

    public JSONObject getMessage() {
        return message;
    }
}
