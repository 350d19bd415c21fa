package com.talvatia.pay.saas.views.spinner;

/**
 * One spinner choice: the shown name, the value it stands for and whether it is selected.
 */
public class SpinnearBean {
    private String paraName;
    private String paraValue;
    private boolean selectedState;

    public String getParaName() {
        return paraName;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public String getParaValue() {
        return paraValue;
    }

    public void setParaValue(String paraValue) {
        this.paraValue = paraValue;
    }

    public boolean getSelectedState() {
        return selectedState;
    }

    public void setSelectedState(boolean selectedState) {
        this.selectedState = selectedState;
    }
}
