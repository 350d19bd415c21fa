/*
 * Plays a bundled beep sound and a 200 ms vibration for an activity when playBeepSoundAndVibrate
 * is called, each gated by its own flag set through the setters. updatePrefs builds one prepared
 * MediaPlayer only while playBeep is true and none exists, and close releases it. The error
 * callback either finishes the activity or closes and rebuilds the player. The methods that touch
 * the player are synchronized on the instance.
 */
package com.talvatia.pay.ability.scan;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import com.talvatia.pay.ability.R;

import java.io.Closeable;
import java.io.IOException;

/**
 * Manages beeps and vibrations for an {@link Activity}.
 */
public class BeepManager implements
		MediaPlayer.OnErrorListener, Closeable {

	private static final String TAG = BeepManager.class.getSimpleName();

	/**
	 * Used for both channels of MediaPlayer.setVolume, on its 0.0 to 1.0 scale.
	 */
	private static final float BEEP_VOLUME = 0.10f;
	private static final long VIBRATE_DURATION = 200L;
    public static final String KEY_PLAY_BEEP = "preferences_play_beep";
    public static final String KEY_VIBRATE = "preferences_vibrate";

	private final Activity activity;
	private MediaPlayer mediaPlayer;
	private boolean vibrate;
	private boolean playBeep;

	/**
	 * playBeep is still false here, so this call builds no player; calling setPlayBeep(true) and
	 * then updatePrefs does.
	 */
	BeepManager(Activity activity) {
		this.activity = activity;
		this.mediaPlayer = null;
		updatePrefs();
	}

	public void setVibrate(boolean vibrate){
		this.vibrate = vibrate;
	}

	public void setPlayBeep(boolean playBeep){
		this.playBeep = playBeep;
	}

	/**
	 * 需要播放提示音时准备播放器
	 */
	synchronized void updatePrefs() {
		SharedPreferences prefs =
				PreferenceManager.getDefaultSharedPreferences(activity);
		shouldBeep(prefs, activity);
		if (playBeep && mediaPlayer == null) {
			// play on the music stream
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = buildMediaPlayer(activity);
		}
	}

	/**
	 * 顯示出聲音和/或振動依預設。
	 */
	public synchronized void playBeepSoundAndVibrate() {
		// mediaPlayer is null after close or a failed build, and then only the vibration can
		// happen.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}

		if (vibrate) {

			Vibrator vibrator =
					(Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * 根据设置和铃声模式判断是否应播放提示音
	 */
	private static boolean shouldBeep(SharedPreferences prefs, Context activity) {
		boolean shouldPlayBeep = prefs.getBoolean(KEY_PLAY_BEEP, false);
		if (shouldPlayBeep) {
			// See if sound settings overrides this
			AudioManager audioService =
					(AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			// Silent and vibrate ringer modes both turn the beep off.
			if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
				shouldPlayBeep = false;
			}
		}
		return shouldPlayBeep;
	}

	private MediaPlayer buildMediaPlayer(Context activity) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			try (AssetFileDescriptor file =
					 activity.getResources().openRawResourceFd(R.raw.zxl_beep)) {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(),
						file.getLength());
				mediaPlayer.setOnErrorListener(this);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setLooping(false);
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			}
			return mediaPlayer;
		} catch (IOException ioe) {
			// The half-built player is released and null is returned, so mediaPlayer stays null
			// and a later updatePrefs can try again.
			Log.w(TAG, ioe);
			mediaPlayer.release();
			return null;
		}
	}

	@Override
	public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			// we are finished, so finish
			activity.finish();
		} else {
			// possibly media player error, so release and recreate
			close();
			updatePrefs();
		}
		// Returning true marks the error as handled.
		return true;
	}

	@Override
	public synchronized void close() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
