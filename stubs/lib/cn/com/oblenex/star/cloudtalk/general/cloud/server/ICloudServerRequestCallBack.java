package cn.com.oblenex.star.cloudtalk.general.cloud.server;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;

/**
 * Stand-in for the intercom SDK's request callback: success is result code "10000"; ret is the
 * request's bean type, or null when the cloud could not be reached. Called on the main thread.
 */
public interface ICloudServerRequestCallBack {
    void onResult(boolean success, BaseRet ret);
}
