/*
 * Wraps a list of QuickDoorListRes entries behind one getter and setter.
 */
package com.belvivia.baoli.model.res;

import java.util.List;

public class QuickDoorRes {

    /**
     * Null until setList runs; the getter returns this reference as is.
     */
    private List<QuickDoorListRes> list;

    public List<QuickDoorListRes> getList() {
        return list;
    }

    public void setList(List<QuickDoorListRes> list) {
        this.list = list;
    }

}
