/*
 * Requests a host's full configuration and parses the answer. Publish sets only the envelope, with
 * config type, opCmd 10016 and opCode r; it does not call setConfig, so the config value is
 * whatever DataPublish starts with. Recv holds a list of Config records, each a flat mapping of
 * hardware, network, software and vendor keys. Counters for CPU, memory and flash are ints while
 * all other values, counts included, are Strings.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class HostDetail {

    public static class Recv extends DataRecv {

        /**
         * Not annotated, so it is read from the key config; it is null if the key is missing and
         * empty if the reply holds [].
         */
        private List<Config> config;

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object.
         */
        public List<Config> getConfig() {
            return config;
        }

        /**
         * Stores the given reference without copying; a later change to that list is seen here
         * too.
         */
        public void setConfig(List<Config> value) {
            this.config = value;
        }

        public static class Config {

            private String mac;
            /**
             * Keeps the snake-case key in the field name itself, so its getter and setter carry
             * the underscore too.
             */
            private String work_timer;
            @SerializedName("zigbee_mac")
            private String zigbeeMac;
            @SerializedName("app_version")
            private String appVersion;
            @SerializedName("host_use")
            private String hostUse;
            private String company;
            @SerializedName("software_version")
            private String softwareVersion;
            private String remark;
            /**
             * Primitive int: an absent or null key leaves 0, so a missing value and a real zero
             * look the same; a non-integer value such as 12.5 makes the whole parse fail.
             */
            @SerializedName("flash_used")
            private int flashUsed;
            /**
             * A String, so a numeric 3 in the reply arrives as "3"; callers must parse it before
             * doing arithmetic.
             */
            @SerializedName("device_count")
            private String deviceCount;
            /**
             * The key is manfacturer, spelled as the field is.
             */
            private String manfacturer;
            @SerializedName("host_sub")
            private String hostSub;
            @SerializedName("host_name")
            private String hostName;
            private String url;
            /**
             * cpu_idle and cpu_total are parsed on their own; nothing here checks that idle is
             * within total.
             */
            @SerializedName("cpu_idle")
            private int cpuIdle;
            /**
             * Version values such as sql_version, coo_version and stack_version are kept as text,
             * so comparing them needs parsing by the caller; a plain string compare puts "10"
             * before "9".
             */
            @SerializedName("sql_version")
            private String sqlVersion;
            @SerializedName("security_level")
            private String securityLevel;
            private String tel;
            /**
             * The key is pandid; extern_panid is a separate key mapped further down.
             */
            @SerializedName("pandid")
            private String pandId;
            @SerializedName("ip_addr")
            private String ipAddr;
            /**
             * memory_used, memory_idle and mem_total are three independent ints; mem_total does
             * not follow the memory_ naming of the other two, so look them up by key rather than
             * by prefix.
             */
            @SerializedName("memory_used")
            private int memoryUsed;
            private String fae;
            @SerializedName("flash_idle")
            private int flashIdle;
            /**
             * flash_used, flash_idle and flash_total are read separately; any sum such as used
             * plus idle must be computed by the caller, and the class does not check it against
             * the total.
             */
            @SerializedName("flash_total")
            private int flashTotal;
            private String model;
            @SerializedName("host_code")
            private String hostCode;
            @SerializedName("zigbee_channel")
            private String zigbeeChannel;
            /**
             * Like memory_used, it reads 0 when the key is absent.
             */
            @SerializedName("mem_total")
            private int memTotal;
            @SerializedName("coo_version")
            private String cooVersion;
            /**
             * This user_id belongs to the config record and is separate from the user id set on
             * Publish.
             */
            @SerializedName("user_id")
            private String userId;
            @SerializedName("company_addr")
            private String companyAddr;
            private String fax;
            @SerializedName("cpu_total")
            private int cpuTotal;
            /**
             * wifi_mac, zigbee_mac and mac are three distinct keys, each kept as given in the
             * reply without normalizing case or separators.
             */
            @SerializedName("wifi_mac")
            private String wifiMac;
            @SerializedName("system_type")
            private String systemType;
            /**
             * tx_power stays a String even if the reply sends a number.
             */
            @SerializedName("tx_power")
            private String txPower;
            /**
             * Like the other int counters, it reads 0 when missing.
             */
            @SerializedName("memory_idle")
            private int memoryIdle;
            @SerializedName("extern_panid")
            private String externPanid;
            /**
             * host_type_code and host_code are two separate keys; neither is derived from the
             * other here.
             */
            @SerializedName("host_type_code")
            private String hostTypeCode;
            @SerializedName("stack_version")
            private String stackVersion;

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            /**
             * getWork_timer and setWork_timer follow the field name, not the camel case of the
             * others; Gson ignores them and reads the field directly.
             */
            public String getWork_timer() {
                return work_timer;
            }

            public void setWork_timer(String work_timer) {
                this.work_timer = work_timer;
            }

            public String getZigbeeMac() {
                return zigbeeMac;
            }

            public void setZigbeeMac(String zigbeeMac) {
                this.zigbeeMac = zigbeeMac;
            }

            public String getAppVersion() {
                return appVersion;
            }

            public void setAppVersion(String appVersion) {
                this.appVersion = appVersion;
            }

            public String getHostUse() {
                return hostUse;
            }

            public void setHostUse(String hostUse) {
                this.hostUse = hostUse;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getSoftwareVersion() {
                return softwareVersion;
            }

            public void setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = softwareVersion;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getFlashUsed() {
                return flashUsed;
            }

            public void setFlashUsed(int flashUsed) {
                this.flashUsed = flashUsed;
            }

            /**
             * Returns the count as text; Integer.parseInt on it throws if the host sends a
             * non-integer or the key was missing and it is null.
             */
            public String getDeviceCount() {
                return deviceCount;
            }

            public void setDeviceCount(String deviceCount) {
                this.deviceCount = deviceCount;
            }

            public String getManfacturer() {
                return manfacturer;
            }

            public void setManfacturer(String manfacturer) {
                this.manfacturer = manfacturer;
            }

            public String getHostSub() {
                return hostSub;
            }

            public void setHostSub(String hostSub) {
                this.hostSub = hostSub;
            }

            public String getHostName() {
                return hostName;
            }

            public void setHostName(String hostName) {
                this.hostName = hostName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getCpuIdle() {
                return cpuIdle;
            }

            public void setCpuIdle(int cpuIdle) {
                this.cpuIdle = cpuIdle;
            }

            public String getSqlVersion() {
                return sqlVersion;
            }

            public void setSqlVersion(String sqlVersion) {
                this.sqlVersion = sqlVersion;
            }

            public String getSecurityLevel() {
                return securityLevel;
            }

            public void setSecurityLevel(String securityLevel) {
                this.securityLevel = securityLevel;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getPandId() {
                return pandId;
            }

            public void setPandId(String pandId) {
                this.pandId = pandId;
            }

            public String getIpAddr() {
                return ipAddr;
            }

            public void setIpAddr(String ipAddr) {
                this.ipAddr = ipAddr;
            }

            public int getMemoryUsed() {
                return memoryUsed;
            }

            public void setMemoryUsed(int memoryUsed) {
                this.memoryUsed = memoryUsed;
            }

            public String getFae() {
                return fae;
            }

            public void setFae(String fae) {
                this.fae = fae;
            }

            public int getFlashIdle() {
                return flashIdle;
            }

            public void setFlashIdle(int flashIdle) {
                this.flashIdle = flashIdle;
            }

            public int getFlashTotal() {
                return flashTotal;
            }

            public void setFlashTotal(int flashTotal) {
                this.flashTotal = flashTotal;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getHostCode() {
                return hostCode;
            }

            public void setHostCode(String hostCode) {
                this.hostCode = hostCode;
            }

            public String getZigbeeChannel() {
                return zigbeeChannel;
            }

            public void setZigbeeChannel(String zigbeeChannel) {
                this.zigbeeChannel = zigbeeChannel;
            }

            public int getMemTotal() {
                return memTotal;
            }

            public void setMemTotal(int memTotal) {
                this.memTotal = memTotal;
            }

            public String getCooVersion() {
                return cooVersion;
            }

            public void setCooVersion(String cooVersion) {
                this.cooVersion = cooVersion;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCompanyAddr() {
                return companyAddr;
            }

            public void setCompanyAddr(String companyAddr) {
                this.companyAddr = companyAddr;
            }

            public String getFax() {
                return fax;
            }

            public void setFax(String fax) {
                this.fax = fax;
            }

            /**
             * Returns 0 when cpu_total was missing, so guard any division by it, e.g. an idle
             * ratio of cpu_idle over cpu_total.
             */
            public int getCpuTotal() {
                return cpuTotal;
            }

            public void setCpuTotal(int cpuTotal) {
                this.cpuTotal = cpuTotal;
            }

            public String getWifiMac() {
                return wifiMac;
            }

            public void setWifiMac(String wifiMac) {
                this.wifiMac = wifiMac;
            }

            public String getSystemType() {
                return systemType;
            }

            public void setSystemType(String systemType) {
                this.systemType = systemType;
            }

            public String getTxPower() {
                return txPower;
            }

            public void setTxPower(String txPower) {
                this.txPower = txPower;
            }

            public int getMemoryIdle() {
                return memoryIdle;
            }

            public void setMemoryIdle(int memoryIdle) {
                this.memoryIdle = memoryIdle;
            }

            public String getExternPanid() {
                return externPanid;
            }

            public void setExternPanid(String externPanid) {
                this.externPanid = externPanid;
            }

            public String getHostTypeCode() {
                return hostTypeCode;
            }

            public void setHostTypeCode(String hostTypeCode) {
                this.hostTypeCode = hostTypeCode;
            }

            public String getStackVersion() {
                return stackVersion;
            }

            public void setStackVersion(String stackVersion) {
                this.stackVersion = stackVersion;
            }
        }
    }

    /**
     * Sends no body fields of its own; the host is chosen only by hostId in the envelope.
     */
    public static class Publish extends DataPublish {
        /**
         * Takes userId before hostId, the opposite order from HostChangeNamePublish.
         */
        public Publish(String userId, String hostId) {
            super();
            setUserId(userId);
            setHostId(hostId);
            setOpCmd("10016");
            setOpCode("r");
            setType("config");
            setSubtype("lmiot-config");
        }
    }
}
