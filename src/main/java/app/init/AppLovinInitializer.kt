/*
 * Holds no logic; initialized starts false and is flipped by whoever starts the SDK.
 */
package app.init

import android.content.Context

/**
 * Holds the context the AppLovin SDK is started with and whether it has been started (SetupAdJob
 * starts it once per process).
 */
class AppLovinInitializer(val context: Context) {
    var initialized: Boolean = false
}
