/*
 * Persists a notification list through the app's own content provider and defines an SQLite helper
 * whose table uses the same column names. saveNotifications replaces the whole table: it deletes
 * every row, then bulk-inserts one row per NotificationBean in list order. clearNotifications runs
 * only the delete step. The singleton holds no state, and both methods rebuild the provider URI
 * from the package name on each call.
 */
package com.dorratia.cleaner.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.dorratia.cn3.bean.NotificationBean;

import java.util.List;

public class NotificationStore {

    private static NotificationStore instance = null;

    private NotificationStore() {
    }

    public static NotificationStore getInstance() {
        if (instance == null) {
            instance = new NotificationStore();
        }
        return instance;
    }

    //从表中删除全部数据
    public void clearNotifications(Context context) {
        // The authority is the package name plus ".util.NotificationProvider", so it follows the
        // build's application id; the path selects notification_table.
        String providerUriStr = "content://" + context.getPackageName() + ".util.NotificationProvider/notification_table";
        Uri providerUri = Uri.parse(providerUriStr);
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        if (resolver != null) {
            // A null selection deletes every row.
            resolver.delete(providerUri, null, null);
        }
    }

    // 保存所有通知数据
    public void saveNotifications(Context context, List<NotificationBean> notifications) {
        String providerUriStr = "content://" + context.getPackageName() + ".util.NotificationProvider/notification_table";
        Uri providerUri = Uri.parse(providerUriStr);
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        if (resolver != null) {
            //删除表中所有内容
            resolver.delete(providerUri, null, null);
            //重新插入表数据
            ContentValues[] valuesArr = new ContentValues[notifications.size()];
            for (int i = 0; i < notifications.size(); i++) {
                valuesArr[i] = new ContentValues();
                //Title
                valuesArr[i].put("notification_title",
                        notifications.get(i).getTitle());
                //Content
                valuesArr[i].put("notification_content",
                        notifications.get(i).getContent());
                // The post time is stored as text through string concatenation, so a value of 42
                // becomes "42".
                valuesArr[i].put("notification_post",
                        "" + notifications.get(i).getPostTime());
            }
            resolver.bulkInsert(providerUri, valuesArr);
        }
    }

    // 通知存储的数据库 的 SQLiteOpenHelper
    public static class NotificationDbHelper extends SQLiteOpenHelper {

        public NotificationDbHelper(Context context) {
            // The database file is "data_helper.db" at schema version 1.
            super(context, "data_helper.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The column names must match the keys that saveNotifications puts into ContentValues.
            // AUTOINCREMENT stops ids from being reused after rows are deleted.
            String tableInfoStr = "CREATE TABLE notification_table(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "notification_title TEXT, " +
                    "notification_content TEXT, " +
                    "notification_post TEXT)";

            db.execSQL(tableInfoStr);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

        @Override
        public SQLiteDatabase getReadableDatabase() {
            return super.getReadableDatabase();
        }

        @Override
        public SQLiteDatabase getWritableDatabase() {
            return super.getWritableDatabase();
        }
    }

}
