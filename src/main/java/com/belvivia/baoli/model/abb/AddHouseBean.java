/*
 * Describes one row with a name plus either hint text for an input or a fixed text value; which
 * constructor is used decides which.
 */
package com.belvivia.baoli.model.abb;

public class AddHouseBean {


    private String name;
    /**
     * 默认不是输入框，不用设置
     */
    private boolean isInput;

    private String hintTxt;

    private String txtInfo;


    /**
     * Leaves txtInfo null; isInput is set by the caller.
     */
    public AddHouseBean(String name, String hintTxt, boolean isInput) {
        this.name = name;
        this.hintTxt = hintTxt;
        this.isInput = isInput;
    }

    /**
     * Leaves hintTxt null and forces isInput to false.
     */
    public AddHouseBean(String name, String txtInfo) {
        this.name = name;
        this.txtInfo = txtInfo;
        this.isInput = false;
    }

    public String getTxtInfo() {
        return txtInfo;
    }

    public void setTxtInfo(String txtInfo) {
        this.txtInfo = txtInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public boolean isInput() {
        return isInput;
    }

    /**
     * The parameter is named input, so the unqualified assignment targets the isInput field.
     */
    public void setInput(boolean input) {
        isInput = input;
    }
}
