/*
 * Reports either a submit or an empty result, each carrying the same boolean group flag.
 */
package com.talvatia.pay.saas.listener;

public interface OnSalesListSelectDialogSubmitListener {
    void onSubmit(boolean group);

    void onEmpty(boolean group);
}
