package cn.com.oblenex.star.cloudtalk.general.cloud.server;

/**
 * Stand-in for the intercom SDK's login-state listener: state is one of CloudServerManage's
 * SERVER_LOGIN_* values, desc the cloud's result code.
 */
public interface ICloudServerStateListener {
    void onLoginState(int state, String desc);
}
