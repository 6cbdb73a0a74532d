package cn.com.oblenex.star.cloudtalk.general.cloud.server;

import android.os.Handler;
import android.os.Looper;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.talkback.CloudTalkBackControl;
import cn.com.oblenex.star.cloudtalk.general.utils.Md5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the intercom SDK's log-in to its cloud (the vendor SDK is not served): keeps the
 * token and the log-in state and tells the listeners of each change. The account password goes
 * to the cloud as its MD5. A log-in elsewhere with the same account ends this one (CONFILCT),
 * an expired token is found by refreshLogin (OVERDUE).
 */
public class CloudServerManage {
    public static final int SERVER_LOGIN_SUCCESS = 0;
    public static final int SERVER_LOGIN_FAIL = 1;
    public static final int SERVER_LOGIN_CONFILCT = 2;
    public static final int SERVER_LOGIN_OVERDUE = 3;
    private static final int SERVER_LOGIN_NONE = -1;

    private static CloudServerManage instance;
    private final List<ICloudServerStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int logInState = SERVER_LOGIN_NONE;
    private volatile String token = "";

    public static synchronized CloudServerManage getInstance() {
        if (instance == null) {
            instance = new CloudServerManage();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public int getLogInState() {
        return logInState;
    }

    public void setiCloudServerStateListener(ICloudServerStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeiCloudServerStateListener(ICloudServerStateListener listener) {
        listeners.remove(listener);
    }

    public void userLogin(String appKey, String accountId, String accountPwd) {
        new Thread(() -> {
            Map<String, String> body = new HashMap<>();
            body.put("appKey", appKey);
            body.put("accountId", accountId);
            body.put("accountPwd", accountPwd == null ? null : Md5Util.md5(accountPwd));
            TokenRet ret = CloudServerRequest.send("app/login", body, TokenRet.class);
            String code = ret == null ? "-10000" : ret.getResultCode();
            if (CloudServerRequest.CODE_OK.equals(code)) {
                token = ret.token;
                CloudTalkBackControl.getInstance().listen();
                setState(SERVER_LOGIN_SUCCESS, code);
            } else {
                setState(SERVER_LOGIN_FAIL, code);
            }
        }).start();
    }

    /** Asks the cloud whether the token still holds; if not, the state becomes OVERDUE. */
    public void refreshLogin() {
        if (logInState != SERVER_LOGIN_SUCCESS) {
            return;
        }
        new Thread(() -> {
            BaseRet ret = CloudServerRequest.send("app/check", new HashMap<>(), BaseRet.class);
            if (ret != null && !CloudServerRequest.CODE_OK.equals(ret.getResultCode()) && logInState == SERVER_LOGIN_SUCCESS) {
                token = "";
                setState(SERVER_LOGIN_OVERDUE, ret.getResultCode());
            }
        }).start();
    }

    public void logout() {
        if (!token.isEmpty()) {
            new Thread(() -> CloudServerRequest.send("app/logout", new HashMap<>(), BaseRet.class)).start();
        }
        token = "";
        logInState = SERVER_LOGIN_NONE;
    }

    /** Called by the talk-back side when the cloud reports that another log-in took the account. */
    public void onKicked(String code) {
        token = "";
        setState(SERVER_LOGIN_CONFILCT, code);
    }

    private void setState(int state, String desc) {
        logInState = state;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ICloudServerStateListener listener : listeners) {
                listener.onLoginState(state, desc);
            }
        });
    }

    private static class TokenRet extends BaseRet {
        String token;
    }
}
