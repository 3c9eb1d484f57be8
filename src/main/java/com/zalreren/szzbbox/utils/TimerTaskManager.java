package com.zalreren.szzbbox.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread every PERIOD milliseconds, from the call on.
 */
public class TimerTaskManager {
    public static final long PERIOD = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setUpdateProgressTask(Runnable task) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
                handler.postDelayed(this, PERIOD);
            }
        }, PERIOD);
    }
}
