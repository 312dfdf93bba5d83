/*
 * Settings screen fragment that inflates fragment_setting and registers itself as a binding
 * variable; it does no view setup and does not use the event bus.
 */
package com.dorratia.cn3.ui.fragment;

import android.os.Bundle;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.activity.BaseFragment;
import com.dorratia.cn3.databinding.ItemPhotoBinding;

public class SettingFragment extends BaseFragment<ItemPhotoBinding> {

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(28, this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
