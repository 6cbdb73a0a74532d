package cn.com.oblenex.star.cloudtalk.general.cloud.talkback;

/**
 * Stand-in for the intercom SDK's remote party: the station's key (userId) and address (destAddr).
 */
public class CloudRemoteInfo {
    private String userId;
    private String destAddr;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }
}
