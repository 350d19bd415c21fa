/*
 * Reads the first clipboard item as trimmed text through the system ClipboardManager. It yields ""
 * when the service, the clip or its text is missing.
 */
package com.talvatia.pay.saas.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the clipboard.
 */
public class ClipboardUtil {
    private final ClipboardManager clipboardManager;

    public ClipboardUtil(Context context) {
        // getSystemService may return null; getTextFromClipboard checks for that before use.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Text of the first clipboard item, "" when there is none. */
    public String getTextFromClipboard() {
        ClipData clip = clipboardManager == null ? null : clipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        // Surrounding whitespace is trimmed from the copied text.
        return clip.getItemAt(0).getText().toString().trim();
    }
}
