/*
 * Hooks a data-binding fragment into Hilt injection, serving as the base class for
 * VirusInfoFragment. Each onAttach overload calls initContext to wrap the host context once and
 * then inject, which takes the component from a lazily built component manager and uses it as the
 * injector for this instance. getContext returns that wrapper to callers, and onGetLayoutInflater
 * clones the inflater around a fragment-bound wrapper. ViewModels come from Hilt's factory, with
 * the superclass factory as the fallback.
 */
package com.torrebex.clean3v2.ui.antivirus;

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

import antivirusinjection.VirusInfoFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** A fragment that can be attached to a {@link android.app.Activity}. */
public abstract class Hilt_VirusInfoFragment<VB extends ViewDataBinding> extends BaseCleanFragment<VB> implements GeneratedComponentManager {
  /**
   * Context wrapper built once on the first attach. getContext returns it instead of the raw host
   * context.
   */
  public ContextWrapper componentContext;

  public boolean fromBaseContext;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. If fromBaseContext is false the result
    // is null; if it is true, the wrapper kept from attach is still returned.
    if (super.getContext() == null && !fromBaseContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  /**
   * Creates a {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Later attaches reuse the wrapper, so the activity behind it must equal the one attaching
    // now. Otherwise the check fails with this message.
    Preconditions.checkState(
        componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the inflater's own context with this fragment, so views inflated
    // from it are tied to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fromBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Lazily creates the component manager once, guarded by {@link #componentLock}. */
  public final FragmentComponentManager getComponentManager() {
    // The volatile read skips the lock once the manager exists. The second check under
    // componentLock keeps concurrent first calls from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final Object componentLock = new Object();

  /** Hilt injects the {@link VirusInfoFragment}. */
  public void inject() {
    // Set before injecting, so the calls from both onAttach overloads result in a single
    // injection.
    if (!injected) {
      injected = true;
      VirusInfoFragment_GeneratedInjector injector = ((VirusInfoFragment_GeneratedInjector) generatedComponent());
      VirusInfoFragment uncheckedVirusInfoFragment = (VirusInfoFragment) UnsafeCasts.unsafeCast(this);
      injector.injectVirusInfoFragment(uncheckedVirusInfoFragment);
    }
  }

  public boolean injected = false;
}
