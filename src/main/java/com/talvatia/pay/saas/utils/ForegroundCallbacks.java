/*
 * Tracks app-level foreground and background from activity resume and pause callbacks, and
 * notifies registered listeners on each transition. A pause schedules a check CHECK_DELAY ms
 * later, and a resume in between cancels it, so switching activities reports nothing. init
 * registers the single instance with the Application; get returns it, or null before init. All
 * state is changed on the main thread, where lifecycle callbacks and the handler run.
 */
package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground or goes to the background; a pause is
 * taken as background only if no activity resumes within CHECK_DELAY.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final long CHECK_DELAY = 500;
    /**
     * Single instance, created and registered by the first init.
     */
    private static ForegroundCallbacks instance;

    /**
     * The app starts as background and paused, so the first resume reports foreground.
     */
    private boolean foreground, paused = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Runnable check;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public static ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks get() {
        return instance;
    }

    public void addListener(Listener listener) {
        // Duplicates are ignored; the copy-on-write list lets listeners remove themselves during a
        // callback.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        // Cancels a pending background check, so pause A then resume B within 500 ms counts as
        // staying in the foreground.
        if (check != null) {
            handler.removeCallbacks(check);
        }
        // Listeners hear onBecameForeground only on the transition, not on every resume.
        if (wasBackground) {
            for (Listener l : listeners) {
                l.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        // Each pause replaces any earlier pending check, so only the latest one can fire.
        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                // Re-checked at run time, so a resume that slipped in, or an already-background
                // state, reports nothing.
                if (foreground && paused) {
                    foreground = false;
                    for (Listener l : listeners) {
                        l.onBecameBackground();
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
