package com.talvatia.pay.saas.listener;

/** Item actions of the large-image product list. */
public interface OnItemActionListener {
}
