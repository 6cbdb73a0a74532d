package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import java.util.List;

/**
 * Stand-in for the intercom SDK's house-list reply.
 */
public class UserHouseRet extends BaseRet {
    private List<HouseInfo> list;

    public List<HouseInfo> getList() {
        return list;
    }

    public void setList(List<HouseInfo> list) {
        this.list = list;
    }
}
