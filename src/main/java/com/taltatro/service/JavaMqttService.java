/*
 * Implements IMqttService on Paho's plain MqttAsyncClient, with no Android dependency, and follows
 * the same flow as the Android service. init builds the connect options and must run before
 * connect. connect creates the client once and starts the asynchronous connection.
 * JavaClientCallback turns connection events into numeric states through onStateChanged and fans
 * messages out to arrival listeners. Asynchronous operation results and precheck failures are
 * handed to runInMqttMessageThreadHandler rather than invoked directly. An MqttException thrown
 * synchronously still reaches the listener directly on the caller's thread. destroy disconnects
 * and waits for completion before closing the client.
 */
package com.taltatro.service;

import com.taltatro.mqtt.sdk.ConnectOption;
import com.taltatro.mqtt.sdk.IMqttService;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;

import java.io.UnsupportedEncodingException;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

public class JavaMqttService extends IMqttService {
    /**
     * Never null: a default ConnectOption replaces a null constructor argument.
     */
    private final ConnectOption mConnectOption;
    /**
     * Created once by connect and cleared by destroy; while null, isClientDisconnected fails every
     * operation with a client exception.
     */
    private IMqttAsyncClient mClient;
    /**
     * Null until init runs; connect passes it on every attempt.
     */
    private MqttConnectOptions mMqttConnectOptions;

    public JavaMqttService(ConnectOption connectOption) {
        super();
        System.out.println(getClass().getName() + " version: 1.0.1.1");
        mConnectOption = connectOption == null ? new ConnectOption() : connectOption;
    }

    @Override
    public String getServerIp() {
        // Reads the option directly, so it gives a value even before init fills mServerIp.
        return mConnectOption.getServerUri();
    }

    @Override
    public void init() {
        // 20001 is reported before any option is read.
        mCurrentState = 20001;
        onStateChanged(mCurrentState,null);
        mServerIp = mConnectOption.getServerUri();
        mTag = getClass().getName();
        // The full server value goes into the tag, unlike the three-character prefix the Android
        // service uses.
        mTag += "("+mServerIp+")";
        mMqttConnectOptions = new MqttConnectOptions();
        // Fixed at 3.1.1, so Paho does not fall back to 3.1 on a failed connect.
        mMqttConnectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        String userName = mConnectOption.getUserName();
        // The null-and-length check behaves like TextUtils.isEmpty, so an unset or empty user name
        // or password leaves that credential out.
        if (userName!=null && userName.length()!=0){
            mMqttConnectOptions.setUserName(userName);
        }
        String userPassword = mConnectOption.getPassword();
        if (userPassword!=null && userPassword.length()!=0){
            mMqttConnectOptions.setPassword(userPassword.toCharArray());
        }
        // Paho reconnects on its own after a loss, so 20005 may be followed by 20003 without a new
        // connect call. Connection timeout and keep-alive are in seconds, and the maximum
        // reconnect delay is in milliseconds.
        mMqttConnectOptions.setAutomaticReconnect(true);
        mMqttConnectOptions.setConnectionTimeout(mConnectOption.getConnectionTimeout());
        mMqttConnectOptions.setMaxReconnectDelay(mConnectOption.getMaxReconnectDelay());
        mMqttConnectOptions.setKeepAliveInterval(mConnectOption.getKeepAliveInterval());
        mMqttConnectOptions.setMaxInflight(mConnectOption.getMaxInflight());
    }

    @Override
    public void connect() {
        // 20002 is reported first, so an immediate failure is still seen as 20002 followed by
        // 20004.
        mCurrentState = 20002;
        onStateChanged(mCurrentState,null);
        String serverURI = "tcp://" + mServerIp;
        try {
            // Reused across repeated connect calls, keeping its generated client ID and
            // persistence.
            if (mClient==null){
                MqttClientPersistence clientPersistence;
                // 2 selects file persistence, falling back to memory without a directory
                if (mConnectOption.getClientPersistence() == 2){
                    String fileDir = mConnectOption.getFilePersistenceDirectory();
                    // Example: value 2 with a null directory fails the null check and gets
                    // MemoryPersistence, the same store any other value gets.
                    clientPersistence = fileDir!=null && fileDir.length()!=0 ?
                            new MqttDefaultFilePersistence(fileDir) : new MemoryPersistence();
                } else {
                    clientPersistence = new MemoryPersistence();
                }
                mClient = new MqttAsyncClient(serverURI,MqttClient.generateClientId(),clientPersistence);
            }
            // Set before connecting so that connectComplete for this attempt is delivered to
            // JavaClientCallback.
            mClient.setCallback(new JavaClientCallback());
            // onSuccess stays empty because the callback's connectComplete reports 20003; only a
            // failure is reported here, as 20004 with its cause.
            mClient.connect(mMqttConnectOptions,null,new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {

                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    mCurrentState = 20004;
                    onStateChanged(mCurrentState, exception);
                }
            });
        } catch (MqttException e) {
            // A synchronous MqttException also ends in 20004, but the state change carries no
            // cause.
            mCurrentState = 20004;
            onStateChanged(mCurrentState,null);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // No client means nothing to tear down and no 20010 state.
        if (mClient == null) {
            return;
        }
        clearOnMessageArrivedListener();
        try {
            // MqttAsyncClient.close throws while the client is still connected, so a connected
            // client is disconnected first and this thread blocks in waitForCompletion until that
            // finishes.
            if (mClient.isConnected()) {
                mClient.disconnect().waitForCompletion();
            }
            // Any exception in these steps is swallowed; mClient then stays set, yet 20010 is
            // still reported below.
            mClient.close();
            mClient.setCallback(null);
            mClient = null;
        } catch (Exception e) {

        }
        mCurrentState = 20010;
        onStateChanged(mCurrentState, null, true);
    }

    @Override
    public void subscribe(final String topic, int qos, final OnMqttActionListener listener) {
        // A failed precheck has already queued the listener's failure, so the method just stops.
        if (isClientDisconnected(listener)) {
            return;
        }
        try {
            // Both asynchronous outcomes are wrapped in Runnables and passed to
            // runInMqttMessageThreadHandler instead of calling the listener directly.
            mClient.subscribe(topic, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                // exception is declared final so that the anonymous Runnable can capture it.
                @Override
                public void onFailure(IMqttToken asyncActionToken, final Throwable exception) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(exception);
                            }
                        });
                    }
                }
            });
        } catch (final MqttException e) {
            // A synchronously thrown MqttException is reported directly on the caller's thread,
            // not through runInMqttMessageThreadHandler.
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    @Override
    public void subscribe(String[] topics, int[] qos, final OnMqttActionListener listener) {
        if (isClientDisconnected(listener)) {
            return;
        }
        try {
            // topics and qos are parallel arrays holding one QoS per topic at the same index, so
            // they must have equal length.
            mClient.subscribe(topics, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, final Throwable exception) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(exception);
                            }
                        });
                    }
                }
            });
        } catch (final MqttException e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    @Override
    public void unsubscribe(String topic, final OnMqttActionListener listener) {
        if (isClientDisconnected(listener)) {
            return;
        }
        try {
            // Same forwarding pattern as subscribe; subscription changes never alter the reported
            // state.
            mClient.unsubscribe(topic, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, final Throwable exception) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(exception);
                            }
                        });
                    }
                }
            });
        } catch (final MqttException e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    @Override
    public void unsubscribe(String[] topics, final OnMqttActionListener listener) {
        if (isClientDisconnected(listener)) {
            return;
        }
        try {
            // One request, and one listener result, covers every listed topic.
            mClient.unsubscribe(topics, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, final Throwable exception) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(exception);
                            }
                        });
                    }
                }
            });
        } catch (final MqttException e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    @Override
    public void publish(String topic, String message, int qos, final OnMqttActionListener listener) {
        if (isClientDisconnected(listener)) {
            return;
        }
        try {
            // Encoded explicitly as UTF-8, matching the decoding in messageArrived whatever the
            // JVM's default charset is; message must not be null.
            MqttMessage mqttMessage = new MqttMessage(message.getBytes("UTF-8"));
            mqttMessage.setQos(qos);
            mClient.publish(topic,mqttMessage,null,new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, final Throwable exception) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(exception);
                            }
                        });
                    }
                }
            });
        } catch (final MqttException | UnsupportedEncodingException e) {
            // UnsupportedEncodingException is caught here only because getBytes with a charset
            // name declares it; UTF-8 is always supported.
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    /**
     * Returns true when the operation must stop: REASON_CODE_CLIENT_EXCEPTION when no client
     * exists, REASON_CODE_CONNECTION_LOST when it exists but is not connected. The failure is
     * queued through runInMqttMessageThreadHandler, so the listener may run after this method has
     * already returned true.
     */
    private boolean isClientDisconnected(final OnMqttActionListener listener) {
        if (mClient == null) {
            if (listener!=null){
                runInMqttMessageThreadHandler(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(new MqttException(MqttException.REASON_CODE_CLIENT_EXCEPTION));
                    }
                });
            }
            return true;
        }
        if (!mClient.isConnected()) {
            if (listener!=null){
                runInMqttMessageThreadHandler(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(new MqttException(MqttException.REASON_CODE_CONNECTION_LOST));
                    }
                });
            }
            return true;
        }
        return false;
    }

    /**
     * Maps Paho events to states and dispatches decoded messages, reading the outer service's
     * fields directly.
     */
    final class JavaClientCallback implements MqttCallbackExtended {
        @Override
        public final void connectComplete(boolean reconnect, String serverURI) {
            // Runs for the first connection and for each automatic reconnect, since the reconnect
            // flag is ignored.
            mCurrentState = 20003;
            onStateChanged(mCurrentState,null);
        }
        @Override
        public void connectionLost(Throwable cause) {
            // Passes the loss cause on to observers; an automatic reconnect may follow with 20003.
            mCurrentState = 20005;
            onStateChanged(mCurrentState, cause);
        }
        @Override
        public void messageArrived(final String topic,final MqttMessage message) {
            String payload;
            try {
                // UTF-8 is always supported, so dropping the message here only satisfies the
                // checked exception.
                payload = new String(message.getPayload(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return;
            }
            // With no registered listeners the decoded payload is discarded.
            if (mOnMessageArrivedListeners.isEmpty()){
                return;
            }
            // Walking from the last index down lets a listener remove itself during its callback
            // without the loop skipping or repeating another entry; each receives mServerIp as the
            // source.
            for (int i = mOnMessageArrivedListeners.size() - 1; i >= 0; i--) {
                mOnMessageArrivedListeners.get(i).onMessageArrived(mServerIp,topic, payload);
            }
        }
        /**
         * Publish completion already reaches each publish call's own listener, so nothing is done
         * here.
         */
        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }
}
