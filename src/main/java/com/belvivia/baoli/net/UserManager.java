/*
 * Keeps the signed-in user's profile as one Gson-serialized UserInfo in preferences, reading it
 * back through SharePreferenceUtil on every query and writing the whole object back after each
 * change. Getters turn empty fields into "", and the is-checks derive login, enterprise, password
 * and region flags from those stored fields. dealTokenChangeEvent screens server result codes and
 * ends the session through RxBus events for a fixed set of them.
 */
package com.belvivia.baoli.net;

import android.text.TextUtils;

import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.OnLoginOutEvent;
import com.belvivia.baoli.event.TokenChangeEvent;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.util.SharePreferenceUtil;
import com.google.gson.Gson;

/**
 * 用户操作的管理类，单例模式
 */
public class UserManager {

    /**
     * Created lazily by getInstance under the class lock; the object holds no user state itself,
     * so the single instance only shares the access path to preferences.
     */
    private static UserManager instance;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null)
                    instance = new UserManager();
            }
        }
        return instance;
    }

    /**
     * 保存用户数据
     *
     * @param userInfo 需要改变的实例
     */
    public void setUserInfo(UserInfo userInfo) {
        // A fresh Gson serializes the whole object each call, so the stored record is replaced,
        // not merged with what was there.
        SharePreferenceUtil.saveUserInfo(new Gson().toJson(userInfo));
    }

    /**
     * 登出，清楚当前用户记录
     */
    public void clearUserInfo() {
        // Logging out stores a freshly constructed UserInfo in place of the current record rather
        // than removing it.
        setUserInfo(new UserInfo());
    }

    /**
     * 获取缓存的用户信息
     *
     * @return 当前使用的用户信息
     */
    public UserInfo getUserInfo() {
        return SharePreferenceUtil.getUserInfo();
    }

    /**
     * A null or empty id becomes "", so callers need no null check; getUserToken and getUserHostId
     * follow the same rule.
     */
    public String getUserId() {
        String userId = getUserInfo().getId();
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getUserToken() {
        String token = getUserInfo().getToken();
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public String getUserHostId() {
        String hostId = getUserInfo().getMcHostId();
        return TextUtils.isEmpty(hostId) ? "" : hostId;
    }

    /**
     * Read-modify-write: loads the stored record, changes only the host id and saves the whole
     * object back; setAbbToken works the same way.
     */
    public void setUserHostId(String hostId) {
        UserInfo userInfo = getUserInfo();
        userInfo.setMcHostId(hostId);
        setUserInfo(userInfo);
    }

    /**
     * Login is judged only by a non-empty stored token.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserToken());
    }

    public boolean isHasEnterprise() {
        return !TextUtils.isEmpty(getUserInfo().getEnterpriseId());
    }

    /**
     * True only when the hasPassword field is exactly the string "1"; null or any other value
     * counts as no password.
     */
    public boolean isHasPwd() {
        return TextUtils.equals(getUserInfo().getHasPassword(), "1");
    }

    /**
     * True when the enterprise id equals one fixed id, or when the enterprise name is non-empty
     * and contains a fixed substring.
     */
    public boolean isDasUser() {
        UserInfo info = getUserInfo();
        return TextUtils.equals(info.getEnterpriseId(), "7bf2c29a-cd1c-47b6-82b6-c10bdd00f56c")
                || (!TextUtils.isEmpty(getUserInfo().getEnterpriseName()) && info.getEnterpriseName().contains("前海"));
    }

    public boolean isBindArea() {
        return !TextUtils.isEmpty(getUserInfo().getRegionId());
    }

    public void setAbbToken(String abbToken) {
        UserInfo userInfo = getUserInfo();
        userInfo.setAbbToken(abbToken);
        setUserInfo(userInfo);
    }

    public String getAbbToken() {
        return getUserInfo().getAbbToken();
    }

    /**
     * Returns val unchanged for any code except 600, 601, 602 and 603; for those it returns ""
     * and, only if a token is still stored, posts a logout event and then a TokenChangeEvent with
     * the code and val. For example "601" while logged in gives two posts and "", while "200" or a
     * null code just returns val.
     */
    public String dealTokenChangeEvent(String code, String val) {
        if (TextUtils.equals(code, "600")
                || TextUtils.equals(code, "601")
                || TextUtils.equals(code, "602")
                || TextUtils.equals(code, "603")) {
            if (UserManager.getInstance().isLogin()) {
                RxBus.getInstance().post(new OnLoginOutEvent());
                RxBus.getInstance().post(new TokenChangeEvent(code, val));
            }
            return "";
        }
        return val;
    }
}
