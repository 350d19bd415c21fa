/*
 * Wraps one PopupWindow, built only through the builder's create. Each show method first dims the
 * host activity when dimming was enabled, then shows the popup. The dismiss listener set in the
 * constructor restores full opacity however the popup closes. Dimming needs the builder's context
 * to be an Activity; with any other context the window is left as it is.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built by PopupWindowBuilder: content view, size (wrap content by default),
 * focusability and an optional dimmed activity behind it while it shows.
 */
public class CustomPopWindow {
    /**
     * Its window is the one dimmed, which happens only when it is an Activity.
     */
    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * Set by the builder right after construction and read on every setDark call.
     */
    private boolean backgroundDark;

    private CustomPopWindow(Context context, View contentView, int width, int height, boolean focusable) {
        this.context = context;
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        // The transparent background means only the content view's own background shows. Together
        // with outside-touchable, a tap outside can close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on each dismissal, whether by an outside tap or dissmiss(), so the dim is
                // undone.
                setDark(false);
            }
        });
    }

    private void setDark(boolean dark) {
        if (backgroundDark && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // 0.7 dims the whole activity window, content included, and 1 restores it. Without
            // backgroundDark or an Activity context this does nothing.
            params.alpha = dark ? 0.7f : 1f;
            window.setAttributes(params);
        }
    }

    /**
     * Gives access to the wrapped popup for settings the builder lacks. Replacing its dismiss
     * listener would stop the dim from being undone.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        return showAsDropDown(anchor, 0, 0);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // Dims before showing, so the activity is already dim when the popup appears.
        setDark(true);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        setDark(true);
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        setDark(true);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * Dismissing fires the dismiss listener, which undoes the dim.
     */
    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        /**
         * Defaults are wrap-content size, focusable, and no dimming.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean backgroundDark;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Takes pixel sizes or ViewGroup.LayoutParams constants such as MATCH_PARENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public CustomPopWindow create() {
            // Each call makes a new, independent popup from the builder's current settings.
            CustomPopWindow window = new CustomPopWindow(context, view, width, height, focusable);
            // Copied after construction, since the constructor doesn't take it. No show has run
            // yet, so setDark sees the final value.
            window.backgroundDark = backgroundDark;
            return window;
        }
    }
}
