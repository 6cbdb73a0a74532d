/*
 * Holds one configuration value, the password-recovery email, with a plain getter and setter.
 */
package com.belvivia.baoli.model.res;

public class SystemConfigRes
{

    /**
     * 忘记密码的邮箱
     */

    private String fogetPasswordEmail;

    public String getFogetPasswordEmail() {
        return fogetPasswordEmail;
    }

    public void setFogetPasswordEmail(String fogetPasswordEmail) {
        this.fogetPasswordEmail = fogetPasswordEmail;
    }


}
