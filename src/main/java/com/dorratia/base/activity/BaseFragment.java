/*
 * Template fragment. onCreateView inflates getLayoutId2() into binding and returns its root.
 * onViewCreated then registers on EventBus if asked and runs initData and initView, so both see an
 * inflated binding. Registration follows the view's life and ends in onDestroyView.
 */
package com.dorratia.base.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base of the older screens: inflates getLayoutId2() with data binding, then calls
 * initData and initView. Kotlin subclasses read the binding as mViewBinding.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;

    protected abstract int getLayoutId2();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    protected boolean useEventBus() {
        return false;
    }

    public B getMViewBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false leaves adding the view to the container to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, getLayoutId2(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check stops a recreated view, for example after a return from the back
        // stack, from registering twice, which EventBus rejects.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
