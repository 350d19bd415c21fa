package com.instacart.library.truetime;

import java.io.IOException;
import java.util.Date;

/** Stand-in for TrueTime (truetime-android): no NTP here; once initialized it gives this machine's clock. */
public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();
    private static volatile boolean sInitialized;

    public static TrueTime build() {
        return INSTANCE;
    }

    public TrueTime withNtpHost(String ntpHost) {
        return this;
    }

    public void initialize() throws IOException {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static Date now() {
        if (!sInitialized) throw new IllegalStateException("TrueTime was not initialized successfully yet");
        return new Date();
    }
}
