/*
 * Sets up Hilt injection for the WeChat/QQ clean fragment subclass and wraps its context with the
 * fragment's component. When the fragment attaches, initContext creates and caches the wrapper
 * before inject runs. inject fetches the component, created on first use by getComponentManager,
 * and injects the subclass once. The cached wrapper is what getContext returns, inflaters are
 * cloned around a new wrapper, and the view model factory goes through Hilt.
 */
package com.torrebex.clean3v2.ui.wxqqclean;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torrebex.clean3v2.base.BaseCleanFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_WxQQCleanFragment<VB extends ViewDataBinding> extends BaseCleanFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper baseContext;
    /**
     * Holds the result of the get-context fix flag check; true lets getContext return baseContext
     * even after detach.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // hilt.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // For instance, once detached, super.getContext() is null. With contextChecked true the
        // earlier wrapper is still returned, and with it false the caller gets null.
        if (super.getContext() != null || this.contextChecked) {
            initContext();
            return this.baseContext;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives views inflated for this fragment a context that can resolve the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Raises IllegalStateException when reattached to a different activity while a wrapper is
        // cached, as that wrapper would keep the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // Because the super call can invoke the Activity overload, these lines may run a second
        // time. The null check and injected flag make that harmless.
        super.onAttach(context);
        initContext();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContext() {
        if (this.baseContext == null) {
            // super.getContext() supplies the unwrapped host context without looping through the
            // override.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Flag set ahead of the call so any repeat attach is skipped.
            this.injected = true;
            ((wxqqcleaninjector.WxQQCleanFragmentComponent) generatedComponent()).inject((WxQQCleanFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
