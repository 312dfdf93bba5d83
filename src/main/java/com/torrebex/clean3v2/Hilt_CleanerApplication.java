/*
 * Builds the application's Dagger component through an ApplicationComponentManager and injects the
 * application into it, before the base class's onCreate runs. The supplier passes this application
 * in as the ApplicationContextModule. generatedComponent delegates to the manager. inject casts
 * the resulting component to ApplicationInjector to perform member injection on the
 * CleanerApplication subclass.
 */
package com.torrebex.clean3v2;

import com.dorratia.cn3.BaseApplication;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injection.ApplicationInjector;

public abstract class Hilt_CleanerApplication extends BaseApplication implements GeneratedComponentManager<Object> {
    /**
     * Guard that makes inject do member injection at most once, even if inject or onCreate is
     * called again.
     */
    public boolean componentInjected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Called by the manager when the component is first requested, with this application
            // passed as the context module.
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_CleanerApplication.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    public void inject() {
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((ApplicationInjector) generatedComponent()).injectCleanerApplication((CleanerApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate so injected fields are already set when the base
        // class's startup code runs.
        inject();
        super.onCreate();
    }
}
