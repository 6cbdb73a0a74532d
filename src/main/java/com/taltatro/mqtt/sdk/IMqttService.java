/*
 * Base class for one MQTT connection: subclasses supply connect, init, publish and subscribe, and
 * they report state through onStateChanged. Each state change is logged and then delivered to the
 * state listeners on the message-thread handler held by TaltatroMqtt. When state 20003 is
 * reported, the service subscribes to the user id topic. After a failure it retries every 2
 * seconds for as long as getStates still returns 20003. This class only stores message listeners;
 * nothing here calls them.
 */
package com.taltatro.mqtt.sdk;

import com.taltatro.mqtt.sdk.callback.OnMessageArrivedListener;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;
import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class IMqttService {
    /**
     * Collections.synchronizedList makes each single add, remove, get and clear call atomic.
     */
    protected final List<OnMessageArrivedListener> mOnMessageArrivedListeners = Collections.synchronizedList(new ArrayList());
    protected final List<OnMqttStateChangedListener> mOnMqttStateChangedListeners = Collections.synchronizedList(new ArrayList());
    protected String mServerIp = "";
    /**
     * Starts at 20001; the delayed retry in autoSubscribeUserId compares getStates, which returns
     * this field, with 20003.
     */
    protected int mCurrentState = 20001;
    protected String mTag = getClass().getName();
    /**
     * A single thread used only to delay resubscribe retries; destroy shuts it down.
     */
    private final ScheduledExecutorService mUserIdReSubscribeExecutor = Executors.newSingleThreadScheduledExecutor();

    public abstract void connect();

    public abstract String getServerIp();

    public abstract void init();

    public abstract void publish(String topic, String message, int qos, OnMqttActionListener listener);

    public abstract void subscribe(String topic, int qos, OnMqttActionListener listener);

    public abstract void subscribe(String[] topics, int[] qosArray, OnMqttActionListener listener);

    public abstract void unsubscribe(String topic, OnMqttActionListener listener);

    public abstract void unsubscribe(String[] topics, OnMqttActionListener listener);

    protected void onStateChanged(int state, Throwable cause) {
        onStateChanged(state, cause, false);
    }

    /**
     * Listeners run on the message-thread handler, not on the caller's thread. With clear set,
     * every state listener is removed right after this event, so none of them sees later events.
     */
    protected void onStateChanged(final int state, final Throwable cause, final boolean clear) {
        LogUtils2.info(this.mTag + " state = [" + state + "], cause = [" + cause + "]");
        runInMqttMessageThreadHandler(new Runnable() {
            @Override
            public void run() {
                // Iterating from the last index means a listener that removes itself during its
                // callback does not shift the listeners not yet called.
                for (int i = IMqttService.this.mOnMqttStateChangedListeners.size() - 1; i >= 0; i--) {
                    IMqttService.this.mOnMqttStateChangedListeners.get(i).onStateChanged(IMqttService.this.mServerIp, state, cause);
                }
                // The user id subscription starts only after the listeners have been told of
                // 20003.
                if (state == 20003) {
                    IMqttService.this.autoSubscribeUserId();
                }
                if (clear) {
                    IMqttService.this.clearOnStateChangedListener();
                }
            }
        });
    }

    /**
     * Subscribes at QoS 0 to a topic named by the user id; TaltatroMqtt.getUserId throws
     * IllegalArgumentException if no user id was set. Success reports 20011, while failure reports
     * 20012 with the cause and schedules a retry.
     */
    private void autoSubscribeUserId() {
        subscribe(TaltatroMqtt.getInstance().getUserId(), 0, new OnMqttActionListener() {
            @Override
            public void onSuccess() {
                IMqttService.this.onStateChanged(20011, null);
            }

            @Override
            public void onFailure(Throwable cause) {
                IMqttService.this.onStateChanged(20012, cause);
                // Retry after a short delay while still connected.
                IMqttService.this.mUserIdReSubscribeExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The retry runs only if the state is still 20003 after the 2-second
                        // delay. It is posted back to the message thread, so subscribe is called
                        // from the same thread as the first attempt.
                        if (IMqttService.this.getStates() == 20003) {
                            IMqttService.this.runInMqttMessageThreadHandler(new Runnable() {
                                @Override
                                public void run() {
                                    IMqttService.this.autoSubscribeUserId();
                                }
                            });
                        }
                    }
                }, 2, TimeUnit.SECONDS);
            }
        });
    }

    /**
     * setMqttMessageThreadHandler must be called on TaltatroMqtt first, because with no handler
     * set the getter returns null and execute throws NullPointerException.
     */
    protected void runInMqttMessageThreadHandler(Runnable runnable) {
        TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(runnable);
    }

    public void addOnStateChangedListener(OnMqttStateChangedListener listener) {
        this.mOnMqttStateChangedListeners.add(listener);
    }

    public void removeOnStateChangedListener(OnMqttStateChangedListener listener) {
        this.mOnMqttStateChangedListeners.remove(listener);
    }

    public void clearOnStateChangedListener() {
        this.mOnMqttStateChangedListeners.clear();
    }

    public void addOnMessageArrivedListener(OnMessageArrivedListener listener) {
        this.mOnMessageArrivedListeners.add(listener);
    }

    public void removeOnMessageArrivedListener(OnMessageArrivedListener listener) {
        this.mOnMessageArrivedListeners.remove(listener);
    }

    public void clearOnMessageArrivedListener() {
        this.mOnMessageArrivedListeners.clear();
    }

    public int getStates() {
        return this.mCurrentState;
    }

    /**
     * Stops only the retry executor; shutdownNow drops any retry that is still scheduled.
     */
    public void destroy() {
        this.mUserIdReSubscribeExecutor.shutdownNow();
    }
}
