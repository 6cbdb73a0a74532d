/*
 * Describes adding a password user to a JD lock. A user name and id are required, while
 * permission, password, validity window, mode and option are optional. It builds on the lock
 * request base with action addition, so it goes out on that base's command. The nested Builder
 * wraps one instance and forwards each chained setter to it, and build hands back that same
 * instance.
 */
package com.taltatro.mqtt.sdk.bean.device.jdlock;

import com.google.gson.annotations.SerializedName;

public class JDLockAddPasswordPublish extends JDLockDataPublish {
    @SerializedName("user_name")
    private String userName;
    /**
     * Named pwdId here but sent as lock_user_id. The password read request in this package sends
     * lock_user_id and pwd_id as two separate keys.
     */
    @SerializedName("lock_user_id")
    private String pwdId;
    @SerializedName("permiss")
    private String permission;
    private String password;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * Both are primitive ints, so an unset mode or option is sent as 0 rather than left out.
     */
    private int mode;
    private int option;

    public JDLockAddPasswordPublish(String userId, String hostId, String deviceId, String userName, String pwdId) {
        // Lock type and subtype are passed as empty strings and the action is addition. Command
        // 0100D, op code x, the zigbee subtype and the app type all come from the base
        // constructor.
        super(userId, hostId, deviceId, "", "", "addition");
        this.userName = userName;
        this.pwdId = pwdId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwdId() {
        return pwdId;
    }

    public void setPwdId(String pwdId) {
        this.pwdId = pwdId;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    /**
     * Holds a single target created up front, so the required user name and id are fixed before
     * any optional value is set.
     */
    public static class Builder {
        private JDLockAddPasswordPublish target;

        public Builder(String userId, String hostId, String deviceId, String userName, String pwdId) {
            target = new JDLockAddPasswordPublish(userId, hostId, deviceId, userName, pwdId);
        }

        public Builder setPermission(String permission) {
            target.setPermission(permission);
            return this;
        }

        public Builder setPassword(String password) {
            target.setPassword(password);
            return this;
        }

        public Builder setStartTime(String startTime) {
            target.setStartTime(startTime);
            return this;
        }

        public Builder setEndTime(String endTime) {
            target.setEndTime(endTime);
            return this;
        }

        public Builder setMode(int mode) {
            target.setMode(mode);
            return this;
        }

        public Builder setOption(int option) {
            target.setOption(option);
            return this;
        }

        /**
         * Returns the held object itself, not a copy. Further calls on the same Builder change an
         * instance already handed out, so use one Builder per request.
         */
        public JDLockAddPasswordPublish build() {
            return target;
        }
    }
}
