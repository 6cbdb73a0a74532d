/*
 * Pairs a verification-code request keyed by phone number with its reply, from which Gson reads
 * the code under check_code.
 */
package com.taltatro.mqtt.sdk.bean.user;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class UserVerificationCode {

    public static class Recv extends DataRecv {

        @SerializedName("check_code")
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public static class Publish extends DataPublish {

        @SerializedName("user_phone")
        private String userPhone;

        /**
         * Unlike the scene messages, every header field except op command "01" and op code
         * "check_code" is an empty string, so userPhone is the only caller-supplied value.
         */
        public Publish(String userPhone) {
            this.userPhone = userPhone;

            setUserId("");
            setHostId("");
            setConfig("");
            setOpCmd("01");
            setOpCode("check_code");
            setSubtype("");
            setType("");
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
