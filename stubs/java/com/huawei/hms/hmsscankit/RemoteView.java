package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for RemoteView of Huawei Scan Kit (not served): the camera preview of a scanner that
 * is absent here. It shows black, never delivers a result or an error, and has no torch, so every
 * setting and lifecycle call has nothing to act on.
 */
public class RemoteView extends FrameLayout {
    private RemoteView(Builder b) {
        super(b.activity);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {}

    public void setOnErrorCallback(OnErrorCallback callback) {}

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {}

    public void onCreate(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void pauseContinuouslyScan() {}

    public void resumeContinuouslyScan() {}

    public boolean getLightStatus() { return false; }

    public void switchLight() {}

    public static class Builder {
        Activity activity;

        public Builder setContext(Activity activity) { this.activity = activity; return this; }

        public Builder setBoundingBox(Rect rect) { return this; }

        public Builder setContinuouslyScan(boolean b) { return this; }

        public Builder setFormat(int format, int... formats) { return this; }

        public RemoteView build() { return new RemoteView(this); }
    }
}
