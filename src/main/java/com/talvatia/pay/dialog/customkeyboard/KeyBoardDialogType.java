package com.talvatia.pay.dialog.customkeyboard;

/**
 * 键盘弹窗类型: centred popup, bottom popup, or bubble pointing at the input.
 */
public enum KeyBoardDialogType {
    POP, POP_BOTTOM, POP_BUBBLE
}
