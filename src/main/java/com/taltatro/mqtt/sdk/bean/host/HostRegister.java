/*
 * Request and reply for host registration. Publish fills the base request fields through inherited
 * setters and keeps the account id, password, zone, company and remark as its own fields; Recv
 * carries the reply's sspen value.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HostRegister {

    public static class Publish extends DataPublish {
        private String id;
        private String password;
        private String zone;
        private String company;
        private String remark;

        /**
         * The id argument is used twice, as the base userId and as the own id field. hostId comes
         * first, unlike most publishes here. config, opCmd, opCode and subtype are set to empty
         * strings and type comes from the caller. remark is not set here and stays null until
         * setRemark is called.
         */
        public Publish(String hostId, String id, String password, String type, String zone, String company) {
            setUserId(id);
            setHostId(hostId);
            setConfig("");
            setOpCmd("");
            setOpCode("");
            setSubtype("");
            setType(type);
            this.id = id;
            this.password = password;
            this.zone = zone;
            this.company = company;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public static class Recv extends DataRecv {
        private String sspen;

        public String getSspen() {
            return sspen;
        }
    }
}
