/*
 * Gives the external permission dialog its Hilt dependency injection and casts itself to
 * ExternalPermissionDialog when it injects. On attach it creates a component context wrapper once,
 * then injects through a component manager built on first use. getContext, the layout inflater and
 * the default ViewModel factory use that wrapper or the component. An injected flag keeps
 * injection to one run, since both onAttach overloads reach injectDialog.
 */
package com.torrebex.clean3v2.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.kk.android.comvvmhelper.ui.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import permissioninjector.ExternalPermissionDialog_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ExternalPermissionDialog<VB extends ViewDataBinding> extends BaseDialogFragment<VB> implements
        GeneratedComponentManager {
    /**
     * Made from the first host context by ensureContext and never cleared, so the dialog stays
     * bound to that activity.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag. When it is true, getContext still returns
     * componentContext after super.getContext() turns null.
     */
    public boolean contextReady;

    // Read from getContext(), which may run on another thread before the manager is published.
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Not reset when the dialog detaches, so a reattached instance keeps its first injection.
     */
    public boolean injected = false;

    /**
     * Invoked at most once, under componentManagerLock, by componentManager().
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    // Returns the wrapped component context instead of the host context.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the wrapper already exists for a different activity,
        // for example when a retained dialog reattaches to a recreated activity.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectDialog();
    }

    /**
     * AndroidX's onAttach(Context) calls onAttach(Activity) when the host is an activity, so the
     * wrapper and injection normally already exist here and these calls do nothing.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDialog();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    // Injects this dialog once.
    public void injectDialog() {
        if (!injected) {
            // Set first so that a nested or repeated attach does not inject twice.
            injected = true;
            ((ExternalPermissionDialog_GeneratedInjector) generatedComponent()).inject((ExternalPermissionDialog) UnsafeCasts.unsafeCast(this));
        }
    }


    // Inflater bound to the fragment's component context
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone leaves the host inflater unchanged, while the dialog's inflated views see a
        // wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
