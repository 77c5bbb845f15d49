/*
 * Bridges the AppLovin SDK's start callback into a coroutine: the waiting code hands over its
 * continuation, which continues when onSdkInitialized fires, and the configuration is ignored.
 */
package ads

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting setup once the AppLovin SDK reports that it has started.
 */
class AppLovinInitCallback(private val continuation: Continuation<Unit>) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        continuation.resume(Unit)
    }
}
