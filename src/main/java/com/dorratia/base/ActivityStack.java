/*
 * Keeps activities in a static list with the most recently pushed one last; getTop reads that end
 * and returns null when the list is empty.
 */
package com.dorratia.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录APP里面的所有Activity
 */
public class ActivityStack {

    private static List<Activity> activities = new ArrayList<Activity>();

    // 结束所有的activity
    public static void finishAll() {
        // Entries are finished but not removed, so the list still holds them afterwards.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    // 把activity压入栈顶
    public static void push(Activity activity) {
        activities.add(activity);
    }

    // 获取栈顶的activity
    public static Activity getTop() {
        if (activities != null && !activities.isEmpty()) {
            return activities.get(activities.size() - 1);
        } else
            return null;
    }

    public static void remove(Activity activity) {
        // Drops only the first equal entry, then finishes the activity even if it was not listed;
        // a null argument throws at finish().
        activities.remove(activity);
        activity.finish();
    }

}
