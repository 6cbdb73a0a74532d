/*
 * Request for the users of a host and its reply. Publish sends a type app read with opCode r. Recv
 * maps the reply's config array to a list of User entries, each with an id, name and rights read
 * from snake_case keys.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class HostUserList {

    public static class Publish extends DataPublish {

        /**
         * Arguments come in the order hostId, userId, the reverse of most publishes in this
         * package; swapping them at a call site still compiles because both are strings.
         */
        public Publish(String hostId, String userId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("");
            setOpCode("r");
            setSubtype("");
            setType("app");
        }
    }

    public static class Recv extends DataRecv {
        @SerializedName("config")
        private List<User> userList;

        public List<User> getUserList() {
            return userList;
        }

        public void setUserList(List<User> userList) {
            this.userList = userList;
        }

        public static class User {
            @SerializedName("user_id")
            private String id;
            @SerializedName("user_name")
            private String name;
            @SerializedName("user_rights")
            private String rights;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRights() {
                return rights;
            }
        }
    }
}
