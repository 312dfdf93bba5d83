/*
 * Keeps one app-wide registry of EventCountdownTimer objects keyed by a string tag, reached
 * through a lazily created singleton. init must run before getTimer or startTimer, because the map
 * is only created there, and each init call replaces it and drops every registered timer.
 */
package com.dorratia.cleaner.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 倒计时管理
 */
public class CountdownTimerManager {
    private static CountdownTimerManager instance;
    private static Map<String, EventCountdownTimer> timers;

    public static CountdownTimerManager getInstance() {
        if (instance == null) {
            instance = new CountdownTimerManager();
        }
        return instance;
    }

    public static void init(Context context) {
        timers = new HashMap<>();
    }

    public EventCountdownTimer getTimer(String tag) {
        return timers.get(tag);
    }

    public void startTimer(long millisInFuture, long countDownInterval, String tag) {
        EventCountdownTimer timer = timers.get(tag);
        // A tag that is already registered keeps its existing timer, and the new durations are
        // ignored.
        if (timer == null) {
            timer = new EventCountdownTimer(millisInFuture, countDownInterval, tag);
            timers.put(tag, timer);
        }
    }

}
