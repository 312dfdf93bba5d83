/*
 * Listens for posted notifications and saves the clearable ones that have both a title and text to
 * NotificationStore. Each time any notification is posted, the whole list is rebuilt from the
 * currently active notifications. A broadcast with the clear-all action dismisses every clearable
 * notification and clears the store.
 */
package com.dorratia.cn3.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.dorratia.base.util.Logger;
import com.dorratia.cn3.bean.NotificationBean;
import com.dorratia.cleaner.util.NotificationStore;

import java.util.ArrayList;
import java.util.List;

@TargetApi(18)
public class NotificationCleanService extends NotificationListenerService {

    private IntentFilter filter = new IntentFilter();

    private BroadcastReceiver clearReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null
                    && TextUtils.equals(intent.getAction(), "com.jingya.weixincleaner.clear_all_notification_action")) {

                NotificationCleanService.this.cancelAllNotifications();
                NotificationStore.getInstance().clearNotifications(NotificationCleanService.this);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        filter.addAction("com.jingya.weixincleaner.clear_all_notification_action");
        // From API level 33, a receiver registered at runtime must declare whether it is exported;
        // marking it not exported means only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(clearReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(clearReceiver, filter);
        }
        Logger.info("Create Service");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(clearReceiver);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // The posted sbn itself is not read; the list is rebuilt from every active notification,
        // so each post saves a snapshot of the full set.
        StatusBarNotification[] notifications = getActiveNotifications();
        List<NotificationBean> list = new ArrayList<>();

        for (StatusBarNotification notification : notifications) {

            Notification current =  notification.getNotification();

            Bundle extras = current.extras;
            // The key is only used in the log line below. Above API 21 the platform key is used;
            // otherwise package, tag and id are joined with "|".
            String key = Build.VERSION.SDK_INT > 21 ? notification.getKey() : (notification.getPackageName() + "|" + notification.getTag() + "|" + notification.getId());
            String title = asString(extras.getCharSequence(Notification.EXTRA_TITLE));
            String content = asString(extras.getCharSequence(Notification.EXTRA_TEXT));
            long when = notification.getPostTime();
            // Notifications with no title or no text, and those the user cannot clear, are
            // skipped.
            if (title == null || title.isEmpty() || content == null || content.isEmpty() || !notification.isClearable()) {
                continue;
            }

            Logger.info("key:" + key + ", when:" + when);
            // NotificationBean takes the content before the title.
            list.add(new NotificationBean(content, title, when));
        }
        NotificationStore.getInstance().saveNotifications(NotificationCleanService.this, list);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    private static String asString(CharSequence value) {
        return value == null ? null : value.toString();
    }
}
