package com.instacart.library.truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.util.Date;

/**
 * Stand-in for TrueTime (truetime-android): no NTP here, so initialize() takes this machine's clock as the network
 * time. As in the library, now() then runs on from it by the device's uptime clock (SystemClock.elapsedRealtime), not
 * by the device's own wall clock; a restarted device (a later boot instant) has lost it.
 */
public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();
    private static volatile boolean sInitialized;
    private static volatile long sTime;
    private static volatile long sUptime;

    public static TrueTime build() {
        return INSTANCE;
    }

    public TrueTime withNtpHost(String ntpHost) {
        return this;
    }

    public void initialize() throws IOException {
        sUptime = SystemClock.elapsedRealtime();
        sTime = System.currentTimeMillis();
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized && System.currentTimeMillis() - SystemClock.elapsedRealtime() <= sTime - sUptime + 1000;
    }

    public static Date now() {
        if (!isInitialized()) throw new IllegalStateException("TrueTime was not initialized successfully yet");
        return new Date(sTime + SystemClock.elapsedRealtime() - sUptime);
    }
}
