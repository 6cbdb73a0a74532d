/*
 * Pairs a message-list query with its reply. Publish extends DataPublish, fixes opcmd 01 and
 * opcode msg_qry, and adds account_id, req_type and page_no taken from the caller. Recv returns
 * the account, a sync_id and a list of Msg entries.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class MsgList {

    public static class Recv extends DataRecv {

        //string	接收者账号ID
        @SerializedName("account_id")
        private String accountId;

        //int	    同步时，序号，该值为上次返回值，首次传0，无意义
        @SerializedName("sync_id")
        private String syncId;

        //array	    消息配置字段，该参数视obj_type区分
        private List<Msg> config;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getSyncId() {
            return syncId;
        }

        public void setSyncId(String syncId) {
            this.syncId = syncId;
        }

        public List<Msg> getConfig() {
            return config;
        }

        public void setConfig(List<Msg> config) {
            this.config = config;
        }
    }


    public static class Publish extends DataPublish {

        //发布者帐号ID
        @SerializedName("account_id")
        private String accountId;

        //请求类型：sync同步；search_pg分页查询。
        @SerializedName("req_type")
        private String reqType;

        //分页查询时提供，查询第几页
        @SerializedName("page_no")
        private int pageIndex;

        /**
         * The account id goes into both account_id and the common user id. index becomes page_no,
         * and reqType is passed through unchecked. Type and subtype are empty strings.
         */
        public Publish(String accountId, String hostID, String reqType, int index) {
            this.accountId = accountId;
            this.reqType = reqType;
            this.pageIndex = index;

            this.setUserId(accountId);
            this.setHostId(hostID);
            this.setConfig("");
            this.setOpCmd("01");
            this.setOpCode("msg_qry");
            this.setSubtype("");
            this.setType("");

        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getReqType() {
            return reqType;
        }

        public void setReqType(String reqType) {
            this.reqType = reqType;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }
}
