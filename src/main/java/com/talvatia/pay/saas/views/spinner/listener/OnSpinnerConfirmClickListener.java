/*
 * Callback that passes a list of Booleans to OnConfirmed when a selection is confirmed.
 */
package com.talvatia.pay.saas.views.spinner.listener;

import java.util.ArrayList;

public interface OnSpinnerConfirmClickListener {



    void OnConfirmed(ArrayList<Boolean> selecteIndx);
}
