package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

/**
 * Stand-in for the intercom SDK's reply base: the cloud's result code ("10000" = OK).
 */
public class BaseRet {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
