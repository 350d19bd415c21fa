/*
 * Callback with no arguments; OnFinished signals that a spinner action has ended.
 */
package com.talvatia.pay.saas.views.spinner.listener;

public interface OnSpinnerClickListener {



    void OnFinished();
}
