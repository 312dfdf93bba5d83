/*
 * Gives the WeChat/QQ deep clean fragment subclass its Hilt dependencies and a context wrapper
 * tied to its component. On attach, initContext caches a wrapper around the host context, and
 * inject then fetches the component lazily built by getComponentManager. inject hands that
 * component the subclass once. getContext answers with the cached wrapper, onGetLayoutInflater
 * clones inflaters around a new wrapper, and view model creation passes through a Hilt-wrapped
 * factory.
 */
package com.torrebex.clean3v2.ui.wxqqdeepclean;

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

public abstract class Hilt_WxQQDeepCleanFragment<VB extends ViewDataBinding> extends BaseCleanFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper baseContext;
    /**
     * Captures the get-context fix flag state; true means getContext keeps returning baseContext
     * after detach.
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
        // Example: detached with contextChecked true, super.getContext() is null but the cached
        // wrapper is still handed out. With contextChecked false the answer is null.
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
        // Inflated views then carry a context from which the fragment's component can be reached.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Throws IllegalStateException if the cached wrapper's activity differs from this one,
        // since the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // The super call can reach the Activity overload first. Because both calls below are
        // idempotent, running them again changes nothing.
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
            // Wraps the host context from super, which avoids recursing into the overridden
            // getContext.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag goes up before the component call, so later attaches skip injection.
            this.injected = true;
            ((wxqqdeepcleaninjector.WxQQDeepCleanFragmentComponent) generatedComponent()).inject((WxQQDeepCleanFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
