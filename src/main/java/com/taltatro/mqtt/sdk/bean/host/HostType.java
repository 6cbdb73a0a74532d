/*
 * Defines the query for gateway types and its reply. Publish sets only fixed system-category
 * command fields and an empty config, so the request carries no parameters. Recv holds one gateway
 * type, with its name and description, at the top level, plus a config list whose items use the
 * same three JSON keys. Gson maps gateway_type to hostType in both places, so the Java names and
 * the JSON keys differ.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

/**
 * @desc：获取网关类型、类型描述
 */
public class HostType {
    //主机类型查询返回
    public static class Recv extends DataRecv {
        /**
         * Filled from the top-level keys of the reply; any key missing from the reply leaves its
         * field null.
         */
        @SerializedName("gateway_type")
        private String hostType;
        @SerializedName("type_name")
        private String typeName;
        @SerializedName("type_desc")
        private String typeDesc;
        /**
         * Read from the config key with default Gson naming; null if the reply has no config.
         */
        private List<HostTypeListItem> config;

        /**
         * One entry of the config list, with the same three keys as the top level of Recv.
         */
        public static class HostTypeListItem {
            @SerializedName("gateway_type")
            private String hostType;
            @SerializedName("type_name")
            private String typeName;
            @SerializedName("type_desc")
            private String typeDesc;

            public String getHostType() {
                return hostType;
            }

            public void setHostType(String hostType) {
                this.hostType = hostType;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeDesc() {
                return typeDesc;
            }

            public void setTypeDesc(String typeDesc) {
                this.typeDesc = typeDesc;
            }
        }

        public String getHostType() {
            return hostType;
        }

        public void setHostType(String hostType) {
            this.hostType = hostType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public List<HostTypeListItem> getConfig() {
            return config;
        }

        public void setConfig(List<HostTypeListItem> config) {
            this.config = config;
        }
    }

    //主机类型查询发布
    public static class Publish extends DataPublish {
        /**
         * Shares opcmd 30000, subtype lmiot-system and type system with HostTypeSettingPublish;
         * among the fixed fields, only the op code differs, r here and w there.
         */
        public Publish(String accountId, String hostID) {
            this.setUserId(accountId);
            this.setHostId(hostID);
            this.setConfig("");
            this.setOpCmd("30000");
            this.setOpCode("r");
            this.setSubtype("lmiot-system");    // 子类型：lmiot-system
            this.setType("system");    // 类型：system
        }
    }
}
