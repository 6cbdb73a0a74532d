/*
 * An empty class: no fields and no methods, so no data.
 */
package com.belvivia.baoli.model;

public class ModeOperateReq {
}
