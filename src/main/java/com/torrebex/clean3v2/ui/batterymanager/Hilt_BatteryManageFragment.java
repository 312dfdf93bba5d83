/*
 * Connects a data-binding fragment to Hilt injection. On attach, ensureContext creates a component
 * context around the host context, then injectFragment injects the concrete subclass through the
 * component held by a lazily created FragmentComponentManager. Overridden getContext and
 * onGetLayoutInflater hand out that wrapper so views and lookups reach this fragment's component.
 * The ViewModel factory also goes through Hilt.
 */
package com.torrebex.clean3v2.ui.batterymanager;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import batterymanagerinjector.BatteryManageFragment_GeneratedInjector;

public abstract class Hilt_BatteryManageFragment<VB extends ViewDataBinding> extends BaseCleanFragment<VB> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked read in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    /**
     * Copied from the library flag when the wrapper is first built. When true, getContext returns
     * the wrapper even after the superclass context becomes null.
     */
    public boolean hasParentContext;

    public final Object componentManagerLock;

    public boolean injected;

    public Hilt_BatteryManageFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the flag never allowed the wrapper
        // to outlive it.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public final void ensureContext() {
        if (componentContext == null) {
            // Built only on the first call, so every later caller and the activity check in
            // onAttach see the same wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override@CallSuper
    @MainThread
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = componentContext;
        // Compares the activity behind the existing wrapper with the new one. A null wrapper means
        // first attach and passes, while a retained instance moved to another activity fails the
        // state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // If both attach overloads fire, the repeat finds the wrapper set and injected true, so
        // nothing runs twice.
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Rechecked under the lock so concurrent first callers share one manager.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        if (!this.injected) {
            // Flag goes up before injecting, so a failed inject is not attempted again. The
            // unchecked cast assumes this object is the concrete subclass.
            this.injected = true;
            ((BatteryManageFragment_GeneratedInjector)this.generatedComponent()).inject((BatteryManageFragment)UnsafeCasts.unsafeCast(this));
        }
    }
}
