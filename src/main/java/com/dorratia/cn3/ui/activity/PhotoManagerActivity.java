/*
 * Hosts the photo manager list as a single fragment in the layout's container.
 */
package com.dorratia.cn3.ui.activity;

import android.os.Bundle;

import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.PhotoManagerBinding;
import com.dorratia.cn3.ui.fragment.PhotoManagerFragment;
import com.torrebex.antivirus.supercleaner.R;

/**
 * Photo manager: hosts PhotoManagerFragment, which groups the doc_photo paths of the scan config.
 */
public class PhotoManagerActivity extends BaseActivity<PhotoManagerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(23, this);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and adding it again would put a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.container.getId(), PhotoManagerFragment.newInstance()).commit();
        }
    }

    @Override
    protected void initView() {
    }
}
