/*
 * Hooks a data-binding activity into Hilt injection, serving as the base class for
 * TiramisuAppPermissionActivity. The constructor registers a listener that calls inject once
 * androidx reports that a context is available. inject then takes the component from the lazily
 * created component manager and uses it as the injector for this instance, and a flag keeps it
 * from running more than once.
 */
package com.torrebex.clean3v2.ui.androidtpermission;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torrebex.clean3v2.base.BaseUmengActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import tiramisuinjection.TiramisuAppPermissionActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class that injects the {@link TiramisuAppPermissionActivity} once a context is available.
 */
@TargetApi(Build.VERSION_CODES.TIRAMISU)
public abstract class Hilt_TiramisuAppPermissionActivity<VB extends ViewDataBinding> extends BaseUmengActivity<VB> implements GeneratedComponentManager {
  public Hilt_TiramisuAppPermissionActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity is created and
    // the context-available callback fires.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation through Hilt and passes the superclass factory along as the
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public volatile ActivityComponentManager componentManager;

  /**
   * Creates a {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Lazily creates the component manager once, guarded by {@link #componentLock}. */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside it stops two threads from each building a manager.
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

  /** Hilt injects the {@link TiramisuAppPermissionActivity}. */
  public void inject() {
    // injected is set before the injector runs, so a repeated context callback does not inject the
    // fields a second time.
    if (!injected) {
      injected = true;
      TiramisuAppPermissionActivity_GeneratedInjector injector =
          ((TiramisuAppPermissionActivity_GeneratedInjector) generatedComponent());
      TiramisuAppPermissionActivity uncheckedTiramisuAppPermissionActivity = (TiramisuAppPermissionActivity) UnsafeCasts.unsafeCast(this);
      injector.injectTiramisuAppPermissionActivity(uncheckedTiramisuAppPermissionActivity);
    }
  }

  public boolean injected = false;
}
