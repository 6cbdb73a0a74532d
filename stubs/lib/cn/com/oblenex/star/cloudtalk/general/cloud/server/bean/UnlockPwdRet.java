package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

/**
 * Stand-in for the intercom SDK's temporary-password and QR-password reply.
 */
public class UnlockPwdRet extends BaseRet {
    private String randomPwd;

    public String getRandomPwd() {
        return randomPwd;
    }
}
