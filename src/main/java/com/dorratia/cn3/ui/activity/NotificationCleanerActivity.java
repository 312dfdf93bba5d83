/*
 * Lists the notifications kept in the app's notification content provider as text rows and empties
 * them when the clean button is tapped. initData sets up the toolbar and the click listener.
 * initView then queries the provider's notification_table, adds one TextView per row to
 * notification_list and puts the row count in the progress view's title. clean() broadcasts
 * CLEAR_ACTION within this package, clears the store through NotificationStore, removes the rows
 * and sets the title to 0.
 */
package com.dorratia.cn3.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.NotificationCleanerBinding;
import com.dorratia.cleaner.util.NotificationStore;

/**
 * Lists the notifications NotificationCleanService stored in NotificationProvider; cleaning asks the
 * service to cancel them and empties the store.
 */
public class NotificationCleanerActivity extends BaseActivity<NotificationCleanerBinding> {
    /**
     * clean() sends this action with setPackage, so only components of this package can receive
     * it.
     */
    public static final String CLEAR_ACTION = "com.jingya.weixincleaner.clear_all_notification_action";
    private LinearLayout listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_cleaner;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(21, this);
        setSupportActionBar(binding.toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        listView = findViewById(R.id.notification_list);
        findViewById(R.id.notification_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
            }
        });
    }

    @Override
    protected void initView() {
        // The authority is built from the package name plus the provider's suffix, so the URI
        // follows the package name.
        Uri uri = Uri.parse("content://" + getPackageName() + ".util.NotificationProvider/notification_table");
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        // When there is no cursor, the list stays empty and the title is not set.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            TextView row = new TextView(this);
            // The title goes above the content, joined by a newline, in a single row.
            row.setText(cursor.getString(cursor.getColumnIndex("notification_title")) + "\n"
                    + cursor.getString(cursor.getColumnIndex("notification_content")));
            listView.addView(row);
        }
        cursor.close();
        // The title is the number of rows just added; for example, three stored notifications give
        // "3".
        binding.cleanProgressView.setTitle(String.valueOf(listView.getChildCount()));
    }

    private void clean() {
        binding.cleanProgressView.startAnimation(0);
        sendBroadcast(new Intent(CLEAR_ACTION).setPackage(getPackageName()));
        NotificationStore.getInstance().clearNotifications(this);
        // The rows and title are reset directly rather than by querying the provider again.
        listView.removeAllViews();
        binding.cleanProgressView.setTitle("0");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home only removes this activity through ActivityStack. Returning true for every item
            // marks all menu events as handled, including the ones that are not home.
            ActivityStack.remove(this);
        }
        return true;
    }
}
