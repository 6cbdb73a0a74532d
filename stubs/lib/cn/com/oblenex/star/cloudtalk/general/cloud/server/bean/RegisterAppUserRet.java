package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

/**
 * Stand-in for the intercom SDK's app-user registration reply: the account the app logs in with.
 */
public class RegisterAppUserRet extends BaseRet {
    private String userId;
    private String customerId;
    private String customerPwd;

    public String getUserId() {
        return userId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerPwd() {
        return customerPwd;
    }
}
