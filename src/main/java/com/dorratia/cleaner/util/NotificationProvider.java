/*
 * Exposes a single SQLite table, notification_table, through the ContentProvider interface, using
 * the database that onCreate opens through NotificationStore.NotificationDbHelper. Every query,
 * insert, update and delete targets that table whatever URI is passed in. Successful writes notify
 * observers of the given URI.
 */
package com.dorratia.cleaner.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class NotificationProvider extends ContentProvider {
    private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private SQLiteDatabase database;

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // All rows go into one transaction. If any insert throws, endTransaction runs without
        // setTransactionSuccessful and every row is rolled back.
        database.beginTransaction();
        int count;
        try {
            // The returned count is the number of values given, not a count of rows actually
            // inserted.
            count = values.length;
            for (int i = 0; i < count; i++) {
                // Each insert sends its own change notification, so a batch of n values sends n
                // notifications.
                insert(uri, values[i]);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int count = database.delete("notification_table", where, whereArgs);
        // Observers are notified only when at least one row was deleted.
        if (count > 0) {
            if (getContext() != null && getContext().getContentResolver() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The URI returned is the one passed in, not a URI for the new row, and the row id from
        // insert is not returned.
        database.insert("notification_table", null, values);
        if (getContext() != null && getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        if (getContext() != null) {
            // Registers the table path under the authority formed from the package name plus
            // .util.NotificationProvider, with code 1.
            String authority = getContext().getPackageName() + ".util.NotificationProvider";
            uriMatcher.addURI(authority, "notification_table", 1);
        }
        NotificationStore.NotificationDbHelper helper = new NotificationStore.NotificationDbHelper(getContext());
        // The writable database is opened here, so every other method depends on onCreate having
        // run first.
        database = helper.getWritableDatabase();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String where, String[] whereArgs, String sort) {
        // Only columns, selection and sort are passed through; groupBy, having and limit are
        // always null.
        Cursor cursor = database.query("notification_table", columns, where, whereArgs, null, null, sort, null);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        // As with delete, notifications fire only when rows changed.
        int count = database.update("notification_table", values, where, whereArgs);
        if (count > 0) {
            if (getContext() != null && getContext().getContentResolver() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return count;
    }
}
