package com.torrebex.clean3v2;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import injection.ApplicationInjector;
import m5.a_2;
import o5.b_2;
import o5.d_2;

/**
 * Base application that builds the DI component lazily on first request and injects the concrete
 * application class before any other startup code runs.
 */
public abstract class Hilt_CleanerApplication extends Application implements b_2 {
    public boolean componentInjected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new a_2(Hilt_CleanerApplication.this)).build();
        }
    });

    @Override
    public final Object a() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    public void inject() {
        if (!this.componentInjected) {
            // Set before injecting so that a nested call during injection does not inject a second
            // time.
            this.componentInjected = true;
            ((ApplicationInjector) a()).injectCleanerApplication((CleanerApplication) d_2.a(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection must come before super.onCreate so fields are ready when startup logic and
        // registered callbacks run.
        inject();
        super.onCreate();
    }
}
