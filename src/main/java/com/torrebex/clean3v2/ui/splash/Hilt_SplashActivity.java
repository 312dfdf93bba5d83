/*
 * Injects dependencies into the splash activity subclass through Hilt, but only after the activity
 * has a context. The constructor registers a listener whose callback calls inject. inject then
 * fetches the lazily built activity component through getComponentManager and hands it the
 * subclass instance once. The default view model factory is also wrapped, so Hilt can construct
 * injected view models.
 */
package com.torrebex.clean3v2.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.kk.android.comvvmhelper.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SplashActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully built manager written by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // hilt.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_SplashActivity() {
        // Injection cannot happen here because the activity has no context yet, so the listener
        // defers it.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before the component call, so a repeated callback or a nested call
        // during injection skips injecting again.
        if (!this.injected) {
            this.injected = true;
            ((splashinjector.SplashActivityComponent) generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
