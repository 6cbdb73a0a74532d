/*
 * Combines the paging fields from BasePageReq with a condition text and a typeCode value.
 */
package com.belvivia.baoli.model.req;

import com.belvivia.baoli.model.base.BasePageReq;

public class SearchMessageReq extends BasePageReq {

    /**
     * condition : 搜索
     * typeCode : a7c2fb67b07f5eb5e0431bde4fc66b6b,anliTongzhi
     */

    private String condition;
    private String typeCode;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * This accessor pair is named InfoType, but both it and setInfoType below read and write the
     * typeCode field, so the two names refer to one value.
     */
    public String getInfoType() {
        return typeCode;
    }

    public void setInfoType(String typeCode) {
        this.typeCode = typeCode;
    }

}
