/*
 * Shows the notification-access hint with a switch. Turning the switch on opens the system's
 * notification listener settings and closes this screen.
 */
package com.dorratia.cn3.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.SwitchItemBinding;

/** Hint for granting notification access: turning the switch on opens the system's listener settings. */
public class NotificationHintActivity extends BaseActivity<SwitchItemBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_hint;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(22, this);
        binding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off does nothing; only the on state acts.
                if (isChecked) {
                    startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                    // Calling finish() right after startActivity removes the hint from the back
                    // stack, so pressing back in the settings screen skips it.
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
    }
}
