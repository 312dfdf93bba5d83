/*
 * Hooks a data-binding fragment into Hilt injection, serving as the base class for
 * TiramisuAppListFragment. Each onAttach overload first builds a context wrapper tied to this
 * fragment through initContext. It then calls inject, which takes the component from the lazily
 * created component manager and uses it as the injector for this instance. getContext returns that
 * wrapper to callers. The ViewModel factory goes through Hilt, with the superclass factory as the
 * fallback.
 */
package com.torrebex.clean3v2.ui.androidtpermission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.kk.android.comvvmhelper.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import tiramisuinjection.TiramisuAppListFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** A fragment that can be attached to a {@link android.app.Activity}. */
@TargetApi(Build.VERSION_CODES.TIRAMISU)
public abstract class Hilt_TiramisuAppListFragment<VB extends ViewDataBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
  /**
   * Wrapper around the host context. It is built once in initContext and then handed out by
   * getContext, and it stays set after the first attach.
   */
  public ContextWrapper componentContext;

  /**
   * Set together with componentContext. When true, getContext keeps returning the cached wrapper
   * even after super.getContext() has gone null.
   */
  public boolean fromBaseContext;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With fromBaseContext false this method
    // returns null; with it true, the wrapper cached at attach is returned.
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
    // On a later attach, the activity found behind the cached wrapper must be the activity now
    // attaching. Otherwise the check fails with this message rather than reusing a wrapper bound
    // to a stale activity.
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

  /** Hilt injects the {@link TiramisuAppListFragment}. */
  public void inject() {
    // The flag is set before the injector runs, so when both onAttach overloads call inject during
    // one attach, the fields are injected only once.
    if (!injected) {
      injected = true;
      TiramisuAppListFragment_GeneratedInjector injector =
          ((TiramisuAppListFragment_GeneratedInjector) generatedComponent());
      TiramisuAppListFragment uncheckedTiramisuAppListFragment = (TiramisuAppListFragment) UnsafeCasts.unsafeCast(this);
      injector.injectTiramisuAppListFragment(uncheckedTiramisuAppListFragment);
    }
  }

  public boolean injected = false;
}
