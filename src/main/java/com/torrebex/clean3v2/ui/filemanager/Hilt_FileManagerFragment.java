/*
 * Supplies the file-manager fragment with its Hilt dependencies. Attaching wraps the host context
 * once and then injects FileManagerFragment exactly once. The injection goes through the component
 * of a FragmentComponentManager that is created on first request. getContext and the cloned layout
 * inflater both expose that wrapper, so injected lookups go through the fragment component.
 * ViewModels are obtained from Hilt's fragment factory over the default.
 */
package com.torrebex.clean3v2.ui.filemanager;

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

import fileinjection.FileManagerFragment_GeneratedInjector;

public abstract class Hilt_FileManagerFragment<VB extends ViewDataBinding> extends BaseCleanFragment<VB>
      implements GeneratedComponentManager {
  /**
   * Created by the first setupContext call and reused afterwards; it is never cleared by this
   * class.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean parentContextFlag;

  /**
   * Prevents a second injection when inject is reached more than once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The check succeeds on the first attach, or when re-attaching to the same activity; a
    // different activity throws.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    setupContext();
    inject();
  }

  /**
   * Called when this fragment is first attached to its context. Inject the fragment here by default.
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapper as their context and can therefore reach the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null only with no host and the flag false; otherwise it returns the cached wrapper.
    if (super.getContext() == null && !parentContextFlag) {
      return null;
    }
    setupContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void setupContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured once together with the wrapper; it is not refreshed on later calls.
      parentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, since both onAttach overloads call inject during one attach.
      injected = true;
      FileManagerFragment_GeneratedInjector injector = ((FileManagerFragment_GeneratedInjector) generatedComponent());
      // This cast works only while FileManagerFragment extends this class.
      FileManagerFragment fragment = UnsafeCasts.<FileManagerFragment>unsafeCast(this);
      injector.injectFileManagerFragment(fragment);
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: at most one manager is built even when several threads race here
      // first.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
