package com.talvatia.pay.saas.adapter;

import android.widget.BaseAdapter;

/**
 * Adapter of the MySpinner drop-down list.
 */
public abstract class MyAdapter extends BaseAdapter {
}
