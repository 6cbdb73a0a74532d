/*
 * Pairs the outgoing query for a device's scene-switch bindings with the shape of its reply.
 * Publish fixes the header to op command 10021 and op code "r" under the lmiot-config subtype, and
 * its own body holds only device_id. Gson maps the reply onto BindSceneRecv, whose config list
 * carries one Scene entry per record, each with device details plus eight numbered binding slots.
 * The outer class has no fields or methods of its own and only groups the two nested types.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class SceneSwitchBind {

    /**
     * 查询场景开关绑定列表返回的bean对象
     */
    public static class BindSceneRecv extends DataRecv {

        /**
         * Gson fills this from the reply's config key, using the field name because there is no
         * annotation. It stays null when the key is absent and becomes an empty list for an empty
         * array, so callers should handle both before iterating.
         */
        private List<Scene> config;

        public List<Scene> getConfig() {
            return config;
        }

        public void setConfig(List<Scene> config) {
            this.config = config;
        }

        /**
         * One reply record: a device plus what its switches point to. Slot N is split over two
         * fields, sceneIdN from switch_bind_N and sceneNameN from switch_bind_name_N, and only the
         * shared digit ties an id to its name.
         */
        public static class Scene {

            @SerializedName("device_id")
            private String deviceId;
            @SerializedName("device_name")
            private String deviceName;
            @SerializedName("device_type")
            private String deviceType;
            /**
             * create_time, elect_quantity and the two status keys below are all kept as raw
             * strings; nothing in this class parses them, so callers convert them themselves.
             */
            @SerializedName("create_time")
            private String createTime;
            @SerializedName("elect_quantity")
            private String electQuantity;
            /**
             * The annotation, not the field name, picks the JSON key, so renaming online leaves
             * parsing unchanged while editing onoffline changes which key is read.
             */
            @SerializedName("onoffline")
            private String online;
            /**
             * Read from onoffnet, a separate key from onoffline above, so the two values are kept
             * apart.
             */
            @SerializedName("onoffnet")
            private String onOffNet;

            /**
             * There are fixed slots 0 to 7 because each arrives as its own key rather than as an
             * array. These keys match the ones SceneSwitchBindUnbindPublish writes, so a value
             * read here can go to the setter with the same digit there.
             */
            @SerializedName("switch_bind_0")
            private String sceneId0;
            @SerializedName("switch_bind_1")
            private String sceneId1;
            @SerializedName("switch_bind_2")
            private String sceneId2;
            @SerializedName("switch_bind_3")
            private String sceneId3;
            @SerializedName("switch_bind_4")
            private String sceneId4;
            @SerializedName("switch_bind_5")
            private String sceneId5;
            @SerializedName("switch_bind_6")
            private String sceneId6;
            @SerializedName("switch_bind_7")
            private String sceneId7;

            /**
             * Names for the slots above, matched by digit, so sceneName3 belongs with sceneId3.
             * Any key the reply leaves out stays null in its field.
             */
            @SerializedName("switch_bind_name_0")
            private String sceneName0;
            @SerializedName("switch_bind_name_1")
            private String sceneName1;
            @SerializedName("switch_bind_name_2")
            private String sceneName2;
            @SerializedName("switch_bind_name_3")
            private String sceneName3;
            @SerializedName("switch_bind_name_4")
            private String sceneName4;
            @SerializedName("switch_bind_name_5")
            private String sceneName5;
            @SerializedName("switch_bind_name_6")
            private String sceneName6;
            @SerializedName("switch_bind_name_7")
            private String sceneName7;

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getElectQuantity() {
                return electQuantity;
            }

            public void setElectQuantity(String electQuantity) {
                this.electQuantity = electQuantity;
            }

            public String getOnline() {
                return online;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public String getOnOffNet() {
                return onOffNet;
            }

            public void setOnOffNet(String onOffNet) {
                this.onOffNet = onOffNet;
            }

            /**
             * Slot accessors repeat one pattern per digit, so code that walks all eight slots has
             * to call each numbered getter or setter in turn.
             */
            public String getSceneId0() {
                return sceneId0;
            }

            public void setSceneId0(String sceneId0) {
                this.sceneId0 = sceneId0;
            }

            public String getSceneId1() {
                return sceneId1;
            }

            public void setSceneId1(String sceneId1) {
                this.sceneId1 = sceneId1;
            }

            public String getSceneId2() {
                return sceneId2;
            }

            public void setSceneId2(String sceneId2) {
                this.sceneId2 = sceneId2;
            }

            public String getSceneId3() {
                return sceneId3;
            }

            public void setSceneId3(String sceneId3) {
                this.sceneId3 = sceneId3;
            }

            public String getSceneId4() {
                return sceneId4;
            }

            public void setSceneId4(String sceneId4) {
                this.sceneId4 = sceneId4;
            }

            public String getSceneId5() {
                return sceneId5;
            }

            public void setSceneId5(String sceneId5) {
                this.sceneId5 = sceneId5;
            }

            public String getSceneId6() {
                return sceneId6;
            }

            public void setSceneId6(String sceneId6) {
                this.sceneId6 = sceneId6;
            }

            public String getSceneId7() {
                return sceneId7;
            }

            public void setSceneId7(String sceneId7) {
                this.sceneId7 = sceneId7;
            }

            /**
             * Name accessors mirror the id accessors by digit; pair getSceneName5 with getSceneId5
             * rather than relying on where either sits in this class.
             */
            public String getSceneName0() {
                return sceneName0;
            }

            public void setSceneName0(String sceneName0) {
                this.sceneName0 = sceneName0;
            }

            public String getSceneName1() {
                return sceneName1;
            }

            public void setSceneName1(String sceneName1) {
                this.sceneName1 = sceneName1;
            }

            public String getSceneName2() {
                return sceneName2;
            }

            public void setSceneName2(String sceneName2) {
                this.sceneName2 = sceneName2;
            }

            public String getSceneName3() {
                return sceneName3;
            }

            public void setSceneName3(String sceneName3) {
                this.sceneName3 = sceneName3;
            }

            public String getSceneName4() {
                return sceneName4;
            }

            public void setSceneName4(String sceneName4) {
                this.sceneName4 = sceneName4;
            }

            public String getSceneName5() {
                return sceneName5;
            }

            public void setSceneName5(String sceneName5) {
                this.sceneName5 = sceneName5;
            }

            public String getSceneName6() {
                return sceneName6;
            }

            public void setSceneName6(String sceneName6) {
                this.sceneName6 = sceneName6;
            }

            public String getSceneName7() {
                return sceneName7;
            }

            public void setSceneName7(String sceneName7) {
                this.sceneName7 = sceneName7;
            }
        }

    }

    /**
     * 查询场景开关绑定列表发布的Bean
     */
    public static class Publish extends DataPublish {

        /**
         * The sole body field of the query; the device named here is the one whose bindings the
         * reply lists.
         */
        @SerializedName("device_id")
        private String deviceId;

        /**
         * Parameters run userId, hostId, deviceId, while SceneSwitchBindUnbindPublish takes hostId
         * before userId; both are Strings, so a swap compiles without error.
         */
        public Publish(String userId, String hostId, String deviceId) {
            this.deviceId = deviceId;

            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10021");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

}
