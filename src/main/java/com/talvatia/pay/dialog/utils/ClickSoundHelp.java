package com.talvatia.pay.dialog.utils;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 点击音效: a short system beep.
 */
public class ClickSoundHelp {
    private static ToneGenerator tone;

    public static synchronized void sound() {
        try {
            if (tone == null) tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, 60);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 40);
        } catch (RuntimeException e) { // no audio output: stay silent
            DialogLogUtil.e("ClickSoundHelp", String.valueOf(e));
        }
    }
}
