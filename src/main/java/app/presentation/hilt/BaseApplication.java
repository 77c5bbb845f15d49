/*
 * Base Application that lazily creates the singleton dependency component through
 * ApplicationComponentManager and injects the App once, at the start of onCreate, before the
 * platform's own onCreate runs.
 */
package app.presentation.hilt;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.fensalio.furniture.mods.presentation.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Runs on the first generatedComponent call; the application itself becomes the
            // Context for every singleton.
            return new SingletonComponentImpl(new ApplicationContextModule(BaseApplication.this));
        }
    });

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag keeps injection to a single pass even if onCreate runs again; the cast needs
        // the subclass to be App, or it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.generatedComponent()).injectApp((App) this);
        }
        // A subclass calling super.onCreate first finds its injection already done before its own
        // onCreate code runs.
        super.onCreate();
    }
}
