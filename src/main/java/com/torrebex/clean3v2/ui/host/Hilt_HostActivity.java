/*
 * Gives the host activity its Hilt dependency injection and casts itself to HostActivity when it
 * injects. The constructor registers a context-available listener, and that listener injects
 * through the lazily created activity component manager. The default ViewModel factory is wrapped
 * so Hilt ViewModels can be resolved.
 */
package com.torrebex.clean3v2.ui.host;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torrebex.clean3v2.base.BaseUmengActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import hostinjector.HostActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_HostActivity<VB extends ViewDataBinding> extends BaseUmengActivity<VB> implements
        GeneratedComponentManager {
    /**
     * Written only under componentManagerLock; volatile so the unlocked first check sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before inject runs, so a later context-available callback does not inject a second time.
     */
    public boolean injected = false;

    /**
     * Registering here puts the listener in place before ComponentActivity dispatches context
     * availability during onCreate, so fields are injected before super.onCreate returns.
     */
    public Hilt_HostActivity() {
        registerContextListener();
    }

    /**
     * Called at most once, under componentManagerLock, by componentManager().
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds @HiltViewModel classes and hands every other ViewModel to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the activity as soon as its context becomes available.
    public final void registerContextListener() {
        // The listener keeps no state and only forwards to injectActivity, which guards itself
        // with the injected flag.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }


    // Injects this activity once.
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((HostActivity_GeneratedInjector) generatedComponent()).inject((HostActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
