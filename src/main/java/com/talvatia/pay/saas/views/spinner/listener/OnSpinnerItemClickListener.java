/*
 * Callback that reports one chosen index to OnFinished when a spinner choice ends.
 */
package com.talvatia.pay.saas.views.spinner.listener;

public interface OnSpinnerItemClickListener {



    void OnFinished(int selecteIndx);
}
