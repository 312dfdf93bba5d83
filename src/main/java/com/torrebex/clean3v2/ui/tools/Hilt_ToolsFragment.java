/*
 * Injects dependencies into the tools fragment subclass through Hilt and gives the fragment a
 * context wrapper tied to its component. On attach, initContext builds that wrapper, then inject
 * takes the lazily created fragment component from getComponentManager and injects the subclass
 * once. getContext returns the stored wrapper, and onGetLayoutInflater clones the inflater around
 * a fresh wrapper. The view model factory is wrapped so Hilt can supply injected view models.
 */
package com.torrebex.clean3v2.ui.tools;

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

public abstract class Hilt_ToolsFragment<VB extends ViewDataBinding> extends BaseCleanFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper baseContext;
    /**
     * True when the get-context fix flag is disabled; getContext then keeps returning baseContext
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
        // Example: attached with the flag disabled, contextChecked is true, so after detach
        // super.getContext() is null yet the old wrapper is returned. With the flag enabled, null
        // is returned.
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
        // Views inflated through the cloned inflater see the wrapper and can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // because baseContext is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach(context) can dispatch to the Activity overload above, so both run.
        // initContext and inject ignore the second call.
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
            // Uses super.getContext() to get the raw host context and avoid recursing into the
            // override.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set first, so a later attach keeps the first injection.
            this.injected = true;
            ((toolsinjector.ToolsFragmentComponent) generatedComponent()).inject((ToolsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
