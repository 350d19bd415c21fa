package com.talvatia.pay.dialog.printset;

/**
 * 打印标签: a label name that can be checked; INPUT labels also carry a typed value.
 */
public class LabelModel {
    public enum LabelType {
        INPUT
    }

    public String labelName;
    public String val;
    public boolean check;
    public LabelType type;

    public String getLabelName() {
        return labelName;
    }

    public LabelType getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
