package cn.com.oblenex.star.cloudtalk.general.cloud.talkback;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.configuration.ConfigManage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Stand-in for the intercom SDK's talk-back with a door station (a device; the vendor's media
 * engine is not rebuilt). The session goes through the intercom cloud stand-in: the station's
 * picture is a still image it serves, shown in the remote view, written as a screenshot, and
 * appended frame by frame to a recording file. Calls and hang-ups that the station starts come
 * from the cloud's event queue, which this class polls while logged in, and are posted as
 * TalkBackEvents on EventBus, from the main thread.
 */
public class CloudTalkBackControl {
    private static final String BUSY = "10007";
    private static CloudTalkBackControl instance;
    final ExecutorService worker = Executors.newSingleThreadExecutor();
    private ICloudTalkBack iCloudTalkBack;
    private ImageView remoteView;
    private boolean micMute;
    volatile String sessionId = "";
    volatile String dest = "";
    private OutputStream record;
    private String recordPath;
    private int listening;

    public static synchronized CloudTalkBackControl getInstance() {
        if (instance == null) {
            instance = new CloudTalkBackControl();
        }
        return instance;
    }

    public void initVideoView(Context context, LinearLayout remote, LinearLayout local) {
        remote.removeAllViews();
        remoteView = new ImageView(context);
        remote.addView(remoteView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        worker.execute(this::showRemote);
    }

    public void setiCloudTalkBack(ICloudTalkBack iCloudTalkBack) {
        this.iCloudTalkBack = iCloudTalkBack;
    }

    public void setMicMute(boolean mute) {
        micMute = mute;
    }

    public boolean isMicMute() {
        return micMute;
    }

    public void setSpeakerphone(boolean on) {
        ((AudioManager) ConfigManage.getContext().getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(on);
    }

    /** CloudTalk_Sdk.monitor: opens a session with the station; a refusal ends as a HAND_UP. */
    public void monitor(String userId, String destAddr) {
        worker.execute(() -> {
            dest = destAddr;
            TalkRet ret = send("talk/monitor", "userId", userId, "destAddr", destAddr);
            if (ret != null && CloudServerRequest.CODE_OK.equals(ret.getResultCode())) {
                sessionId = ret.sessionId;
                post("MONITOR");
            } else {
                post("HAND_UP", "TYPE", ret != null && BUSY.equals(ret.getResultCode()) ? "HandUp Busy" : "HandUp Disconnected");
            }
        });
    }

    public void pick() {
        worker.execute(() -> {
            TalkRet ret = send("talk/pick");
            callBack(talkBack -> talkBack.stopRing());
            if (ret != null && CloudServerRequest.CODE_OK.equals(ret.getResultCode())) {
                post("TALKING");
            } else {
                sessionId = "";
                post("HAND_UP", "TYPE", "HandUp Disconnected");
            }
        });
    }

    public void handUp(String reason) {
        worker.execute(() -> {
            if (!sessionId.isEmpty()) {
                send("talk/handup", "reason", reason);
            }
            sessionId = "";
            callBack(talkBack -> talkBack.stopRing());
            post("HAND_UP", "TYPE", reason);
        });
    }

    public void unlock() {
        worker.execute(() -> {
            TalkRet ret = send("talk/unlock");
            boolean ok = ret != null && CloudServerRequest.CODE_OK.equals(ret.getResultCode());
            callBack(talkBack -> talkBack.onUnLockResult(ok));
            post("UNLOCK", "RESULT", ok ? "1" : "0");
        });
    }

    public void screenShot(String dir, String fileName) {
        worker.execute(() -> {
            File file = new File(dir, fileName);
            boolean ok = write(file, false);
            callBack(talkBack -> talkBack.onScreenShotResult(ok, file.getPath()));
        });
    }

    public void startRecordVideo(String fullPath) {
        worker.execute(() -> {
            File file = new File(fullPath);
            boolean ok = write(file, true);
            recordPath = fullPath;
            callBack(talkBack -> talkBack.onRecordVideoResult(ok, fullPath));
        });
    }

    public void stopRecordVideo() {
        worker.execute(() -> {
            if (record == null) {
                return;
            }
            try {
                record.write(frame());
                record.close();
            } catch (IOException | RuntimeException e) {
                // the frames written so far stay in the file
            }
            record = null;
            callBack(talkBack -> talkBack.onRecordVideoResult(false, recordPath));
        });
    }

    /** Writes one frame of the station's picture to file; keeps the stream open for a recording. */
    private boolean write(File file, boolean keepOpen) {
        try {
            byte[] frame = frame();
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            out.write(frame);
            if (keepOpen) {
                record = out;
            } else {
                out.close();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** The station's current picture (JPEG) from the cloud. */
    private byte[] frame() {
        TalkRet ret = send("talk/snapshot");
        if (ret == null || ret.image == null) {
            throw new IllegalStateException("no picture");
        }
        return Base64.getDecoder().decode(ret.image);
    }

    private void showRemote() {
        if (remoteView == null || sessionId.isEmpty()) {
            return;
        }
        try {
            byte[] frame = frame();
            ImageView view = remoteView;
            onMain(() -> view.setImageBitmap(BitmapFactory.decodeByteArray(frame, 0, frame.length)));
        } catch (RuntimeException e) {
            // no picture: the remote view stays empty
        }
    }

    TalkRet send(String path, String... keyValues) {
        Map<String, String> body = new HashMap<>();
        body.put("sessionId", sessionId);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.put(keyValues[i], keyValues[i + 1]);
        }
        return CloudServerRequest.send(path, body, TalkRet.class);
    }

    /** Calls the app's talk-back callback on the main thread. */
    private void callBack(Consumer<ICloudTalkBack> call) {
        onMain(() -> {
            if (iCloudTalkBack != null) {
                call.accept(iCloudTalkBack);
            }
        });
    }

    void post(String eventType, String... keyValues) {
        Map<String, String> message = new HashMap<>();
        message.put("EVENT_TYPE", eventType);
        message.put("DEST", dest);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            message.put(keyValues[i], keyValues[i + 1]);
        }
        if (eventType.equals("MONITOR") || eventType.equals("TALKING")) {
            worker.execute(this::showRemote);
        }
        TalkBackEvent event = new TalkBackEvent(new JSONObject(message));
        onMain(() -> EventBus.getDefault().post(event));
    }

    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Polls the cloud's event queue for this log-in until it ends (log-out, or a log-in elsewhere). */
    public synchronized void listen() {
        int generation = ++listening;
        String token = CloudServerManage.getInstance().getToken();
        new Thread(() -> {
            while (generation == listening && token.equals(CloudServerManage.getInstance().getToken())) {
                TalkRet ret = CloudServerRequest.send("talk/events", new HashMap<>(), TalkRet.class);
                if (ret == null) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                } else if (!CloudServerRequest.CODE_OK.equals(ret.getResultCode())) {
                    if (token.equals(CloudServerManage.getInstance().getToken())) {
                        CloudServerManage.getInstance().onKicked(ret.getResultCode());
                    }
                    return;
                } else if (ret.events != null) {
                    for (Map<String, String> event : ret.events) {
                        onStationEvent(event);
                    }
                }
            }
        }).start();
    }

    /** A call or a hang-up that the station started. */
    private void onStationEvent(Map<String, String> event) {
        String type = event.get("EVENT_TYPE");
        if ("CALL_IN".equals(type)) {
            if (!sessionId.isEmpty()) {
                return;
            }
            sessionId = event.get("SESSION");
            dest = event.get("DEST");
            callBack(talkBack -> talkBack.starRing());
        } else if ("HAND_UP".equals(type)) {
            if (!event.get("SESSION").equals(sessionId)) {
                return;
            }
            sessionId = "";
            callBack(talkBack -> talkBack.stopRing());
        }
        post(type, "TYPE", event.get("TYPE"));
    }

    static class TalkRet extends BaseRet {
        String sessionId;
        String image;
        List<Map<String, String>> events;
    }
}
