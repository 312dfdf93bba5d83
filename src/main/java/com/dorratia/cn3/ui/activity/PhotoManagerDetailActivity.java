/*
 * Hosts PhotoManagerTabFragment in the layout's container and hands it the "header" extra, which
 * chooses the group to open.
 */
package com.dorratia.cn3.ui.activity;

import android.os.Bundle;

import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.ActivityPhotoManagerDetailBinding;
import com.dorratia.cn3.ui.fragment.PhotoManagerTabFragment;
import com.torrebex.antivirus.supercleaner.R;

/**
 * One photo group opened from the photo manager's "+N" cell (extra "header"): hosts
 * PhotoManagerTabFragment, one tab per group, opened on that group.
 */
public class PhotoManagerDetailActivity extends BaseActivity<ActivityPhotoManagerDetailBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(24, this);
        // Only the first creation reads the extra; a restored fragment keeps its own arguments. A
        // missing extra passes null to newInstance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(binding.container.getId(),
                    PhotoManagerTabFragment.newInstance(getIntent().getStringExtra("header"))).commit();
        }
    }

    @Override
    protected void initView() {
    }
}
