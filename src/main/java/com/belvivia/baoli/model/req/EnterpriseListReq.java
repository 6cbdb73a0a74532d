/*
 * Holds an enterpriseName search value that is passed once to the constructor; no accessor reads
 * or changes it afterwards.
 */
package com.belvivia.baoli.model.req;

import com.belvivia.baoli.model.base.BaseReq;

/**
 * 通讯录列表接口参数
 */
public class EnterpriseListReq extends BaseReq {

    /**
     * enterpriseName : 搜索
     */

    private String enterpriseName;

    public EnterpriseListReq(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

}
