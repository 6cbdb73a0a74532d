/*
 * Adds a page number and a page size to the fields inherited from BaseReq.
 */
package com.belvivia.baoli.model.base;

/**
 * Paging fields of the list requests.
 */
public class BasePageReq extends BaseReq {

    /**
     * Both default to 0 and are stored as given, with no range check in this class.
     */
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
