/*
 * Defines the messages for cloud backups of a configuration: upload, list, download and delete
 * requests, and replies for upload, list and download. Each request extends DataPublish, and its
 * constructor sets only an op code ("back_save", "back_list", "back_load" or "back_del") and
 * command "01", leaving type, subtype, user and host unset. Backups are linked by the back_id
 * returned in UploadRecv or in each listed BackupItem, which DeletePublish and DownloadPublish
 * send back.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

/**
 * 备份 上传、查询、下载和删除配置备份。
 */
public class CloudBackup {

    public static class UploadPublish extends DataPublish {

        /**
         * userId is sent as account_id, not as the inherited user id. The backup content travels
         * as one string field that nothing here encodes or limits in size.
         */
        public UploadPublish(String userId, String backupType, String bakupFileName, String content) {
            this.accountId = userId;
            this.backupType = backupType;
            this.backupFileName = bakupFileName;
            this.content = content;
            setOpCode("back_save");
            setOpCmd("01");
        }

        @SerializedName("account_id")
        private String accountId;
        @SerializedName("back_type")
        private String backupType;
        @SerializedName("back_filename")
        private String backupFileName;
        private String content;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBackupType() {
            return backupType;
        }

        public void setBackupType(String backupType) {
            this.backupType = backupType;
        }

        public String getBackupFileName() {
            return backupFileName;
        }

        public void setBackupFileName(String backupFileName) {
            this.backupFileName = backupFileName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    /**
     * Reply to an upload. backupId, read from back_id, is the value later passed to
     * DownloadPublish or DeletePublish.
     */
    public static class UploadRecv extends DataRecv {
        @SerializedName("back_id")
        private String backupId;

        public String getBackupId() {
            return backupId;
        }

        public void setBackupId(String backupId) {
            this.backupId = backupId;
        }
    }

    public static class CheckPublish extends DataPublish {

        /**
         * Asks for the backups of one account, filtered by backupType; the reply maps onto
         * CheckRecv.
         */
        public CheckPublish(String accountId, String backupType) {
            this.accountId = accountId;
            this.backupType = backupType;
            setOpCode("back_list");
            setOpCmd("01");
        }

        @SerializedName("account_id")
        private String accountId;
        @SerializedName("back_type")
        private String backupType;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBackupType() {
            return backupType;
        }

        public void setBackupType(String backupType) {
            this.backupType = backupType;
        }
    }

    /**
     * The list is read only from the bakc_list key. If the reply lacks that key, backupList is
     * null rather than empty.
     */
    public static class CheckRecv extends DataRecv {
        @SerializedName("bakc_list")
        private List<BackupItem> backupList;

        public List<BackupItem> getBackupList() {
            return backupList;
        }

        public void setBackupList(List<BackupItem> backupList) {
            this.backupList = backupList;
        }

        /**
         * One listed backup. backupDateTime is kept as the string the reply sends and is not
         * parsed here, so ordering by time is left to the caller.
         */
        public static class BackupItem {
            @SerializedName("back_id")
            private String backupId;
            @SerializedName("back_type")
            private String backupType;
            @SerializedName("back_filename")
            private String backupFileName;
            @SerializedName("back_datetime")
            private String backupDateTime;

            public String getBackupId() {
                return backupId;
            }

            public void setBackupId(String backupId) {
                this.backupId = backupId;
            }

            public String getBackupType() {
                return backupType;
            }

            public void setBackupType(String backupType) {
                this.backupType = backupType;
            }

            public String getBackupFileName() {
                return backupFileName;
            }

            public void setBackupFileName(String backupFileName) {
                this.backupFileName = backupFileName;
            }

            public String getBackupDateTime() {
                return backupDateTime;
            }

            public void setBackupDateTime(String backupDateTime) {
                this.backupDateTime = backupDateTime;
            }
        }
    }

    public static class DeletePublish extends DataPublish {

        /**
         * The backup id alone identifies what to delete; no account id is sent with this request.
         */
        public DeletePublish(String backupId) {
            this.backupId = backupId;
            setOpCode("back_del");
            setOpCmd("01");
        }

        @SerializedName("back_id")
        private String backupId;

        public String getBackupId() {
            return backupId;
        }

        public void setBackupId(String backupId) {
            this.backupId = backupId;
        }
    }

    public static class DownloadPublish extends DataPublish {

        /**
         * Requests one backup by id; the reply maps onto DownloadRecv.
         */
        public DownloadPublish(String backupId) {
            this.backupId = backupId;
            setOpCode("back_load");
            setOpCmd("01");
        }

        @SerializedName("back_id")
        private String backupId;

        public String getBackupId() {
            return backupId;
        }

        public void setBackupId(String backupId) {
            this.backupId = backupId;
        }
    }

    /**
     * Reads back_type and content from the reply, the same key names UploadPublish sends. The
     * caller can therefore check the backup type before using the content.
     */
    public static class DownloadRecv extends DataRecv {
        @SerializedName("back_type")
        private String backupType;

        private String content;

        public String getBackupType() {
            return backupType;
        }

        public void setBackupType(String backupType) {
            this.backupType = backupType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
