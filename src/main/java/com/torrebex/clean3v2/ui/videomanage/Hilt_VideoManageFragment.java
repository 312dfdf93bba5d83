/*
 * Gives the video manage fragment subclass its Hilt dependencies and a context that carries the
 * fragment's component. Attach calls initContext to create and cache that context wrapper, and
 * then calls inject. inject obtains the fragment component, built lazily by getComponentManager,
 * and injects the subclass a single time. getContext serves the cached wrapper,
 * onGetLayoutInflater wraps each inflater, and view models come from a Hilt-wrapped factory.
 */
package com.torrebex.clean3v2.ui.videomanage;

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

import videomanageinjector.VideoManageFragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VideoManageFragment<VB extends ViewDataBinding> extends BaseCleanFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper baseContext;
    /**
     * Records the get-context fix flag state; when true, getContext still answers with baseContext
     * once the host is gone.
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
        // Trace: after attach with the flag disabled, the fragment detaches and super.getContext()
        // becomes null, but contextChecked is true and the stale wrapper comes back. Had the flag
        // been enabled, this returns null.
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
        // The cloned inflater gives inflated views a context from which the fragment component can
        // be found.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Fails with IllegalStateException if a cached wrapper belongs to a different activity,
        // since initContext keeps the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // The super call may route to the Activity overload, which already ran initContext and
        // inject. Both are idempotent, so nothing repeats.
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
            // The raw context from super is wrapped; calling this class's getContext here would
            // recurse.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Marked before the call, so reattaching never injects a second time.
            this.injected = true;
            ((VideoManageFragmentComponent) generatedComponent()).inject((VideoManageFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
