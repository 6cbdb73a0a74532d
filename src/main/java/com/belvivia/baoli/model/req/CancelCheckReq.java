/*
 * Wraps a single id that is fixed at construction, since the class declares no getter or setter.
 */
package com.belvivia.baoli.model.req;

import com.belvivia.baoli.model.base.BaseReq;

public class CancelCheckReq extends BaseReq {

    /**
     * id : d5a9f9edc4f845349883787850334603
     */

    private String id;

    public CancelCheckReq(String id) {
        this.id = id;
    }

}
