/*
 * Declares the one call that fills an App's dependencies; SingletonComponentImpl implements it and
 * BaseApplication calls it.
 */
package app.presentation.hilt;

import com.fensalio.furniture.mods.presentation.App;

public interface AppInjector {
    /**
     * Called once per application start, from BaseApplication.onCreate.
     */
    void injectApp(App app);
}
