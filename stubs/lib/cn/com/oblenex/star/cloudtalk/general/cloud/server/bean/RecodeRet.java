package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import java.util.List;

/**
 * Stand-in for the intercom SDK's record-list reply.
 */
public class RecodeRet extends BaseRet {
    private List<RecodeInfo> logList;

    public List<RecodeInfo> getLogList() {
        return logList;
    }
}
