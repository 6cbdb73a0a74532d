/*
 * Plain data holder that Gson fills from, or writes to, one condition-detail JSON object. It has
 * no logic, and each key maps one-to-one to a String field through its SerializedName, except
 * status and remark, which use their field names.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;

/**
 * One detail of an automation's condition (a time or a device state).
 */
public class AutoConditionAction {
    /**
     * Every value is a String, numbers included, so callers must parse ids or values themselves;
     * any key missing from the JSON leaves its field null.
     */
    @SerializedName("cond_id")
    private String conditionId;
    @SerializedName("cond_detail_id")
    private String conditionDetailId;
    @SerializedName("cond_express")
    private String conditionExpress;
    @SerializedName("cond_desc")
    private String conditionDesc;
    @SerializedName("obj_id")
    private String objId;
    @SerializedName("obj_name")
    private String objName;
    @SerializedName("obj_type")
    private String objType;
    @SerializedName("attr_id")
    private String attrId;
    /**
     * attr_value and attr_oper_char are kept as raw text; this class does not check them or
     * combine them with attr_id.
     */
    @SerializedName("attr_value")
    private String attrValue;
    @SerializedName("attr_oper_char")
    private String attrOperChar;
    /**
     * status and remark have no SerializedName, so their JSON keys are exactly status and remark.
     */
    private String status;
    private String remark;

    /**
     * Accessors read and write the fields directly with no checks, so a null or empty string
     * passes through unchanged.
     */
    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getConditionDetailId() {
        return conditionDetailId;
    }

    public void setConditionDetailId(String conditionDetailId) {
        this.conditionDetailId = conditionDetailId;
    }

    public String getConditionExpress() {
        return conditionExpress;
    }

    public void setConditionExpress(String conditionExpress) {
        this.conditionExpress = conditionExpress;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getAttrOperChar() {
        return attrOperChar;
    }

    public void setAttrOperChar(String attrOperChar) {
        this.attrOperChar = attrOperChar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
