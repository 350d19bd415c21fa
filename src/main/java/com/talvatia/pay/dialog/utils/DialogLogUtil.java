/*
 * Gates debug logging behind the static isDebug flag, which is false here, so each call does
 * nothing; when it is on, output goes to Android's Log under one fixed tag.
 */
package com.talvatia.pay.dialog.utils;

import android.util.Log;

public class DialogLogUtil {
	private static final String TAG = "KeyBoardDialog";
	private static boolean isDebug = false;

	public static void i(String msg) {
		if (isDebug)
			Log.i(TAG, msg);
	}

	public static void d(String msg) {
		if (isDebug)
			Log.d(TAG, msg);
	}

	public static void e(String msg) {
		if (isDebug)
			Log.e(TAG, msg);
	}

	/**
	 * The caller's tag is prepended to the message text, separated by a space; it is not used as
	 * the Log tag.
	 */
	public static void i(String tag, String msg) {
		if (isDebug)
			Log.i(TAG, tag + " " + msg);
	}

	public static void d(String tag, String msg) {
		if (isDebug)
			Log.d(TAG, tag + " " + msg);
	}

	public static void e(String tag, String msg) {
		if (isDebug) {
			Log.e(TAG, tag + " " + msg);
		}
	}
}
