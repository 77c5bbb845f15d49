package app.presentation.hilt;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.fensalio.furniture.mods.presentation.App;

/**
 * Subclasses must be App, because onCreate casts this to App before injecting.
 */
public abstract class BaseApplication extends Application implements p8.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

    public boolean injected = false;

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injects only once per instance, and before super.onCreate so the fields are set first.
        if (!injected) {
            // The flag is set before injecting, so a throw from injectApp is not retried on a
            // later call.
            injected = true;
            ((AppInjector) componentManager.a()).injectApp((App) this);
        }
        super.onCreate();
    }
}
