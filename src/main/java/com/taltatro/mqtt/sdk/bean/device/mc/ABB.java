/*
 * Defines a Gson-mapped holder for four lists of strings under numeric JSON keys; ABBBind has no
 * logic beyond reading and writing those lists, so serialization runs through the annotations
 * alone.
 */
package com.taltatro.mqtt.sdk.bean.device.mc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 绑定
 */
public class ABB {
    public static class ABBBind {
        @SerializedName("0002")
        private List<String> $0002;
        @SerializedName("0004")
        private List<String> $0004;
        @SerializedName("0203")
        private List<String> $0203;
        @SerializedName("0300")
        private List<String> $0300;

        public List<String> get$0002() {
            return $0002;
        }

        public void set$0002(List<String> $0002) {
            this.$0002 = $0002;
        }

        public List<String> get$0004() {
            return $0004;
        }

        public void set$0004(List<String> $0004) {
            this.$0004 = $0004;
        }

        public List<String> get$0203() {
            return $0203;
        }

        public void set$0203(List<String> $0203) {
            this.$0203 = $0203;
        }

        public List<String> get$0300() {
            return $0300;
        }

        public void set$0300(List<String> $0300) {
            this.$0300 = $0300;
        }
    }
}
