package com.talvatia.pay.saas.views;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup built from a content view held in rootView; subclasses inflate it and look their views up
 * in initView.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected View rootView;

    public abstract void initView();

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }
}
