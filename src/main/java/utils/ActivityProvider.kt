/*
 * Keeps references to two activities, fed by lifecycle callbacks: current follows creation and
 * resume, and started follows onStart. Each is cleared only when that same activity is destroyed
 * or stopped, so a late callback from a replaced activity leaves the newer reference alone.
 */
package utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by App: tracks the current activity (from creation or resume until it is destroyed)
 * and the started one (between onStart and onStop, i.e. the app is in the foreground).
 */
object ActivityProvider : Application.ActivityLifecycleCallbacks {
    private var current: Activity? = null
    private var started: Activity? = null

    /**
     * Same value as currentActivity(), exposed as a property.
     */
    val activity: Activity? get() = current

    fun currentActivity(): Activity? = current

    fun startedActivity(): Activity? = started

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = activity
    }

    override fun onActivityStarted(activity: Activity) {
        started = activity
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        // The identity check matters when A stops after B has started: started stays B.
        if (started === activity) started = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Likewise, destroying an older activity after a newer one was created or resumed keeps
        // current on the newer one.
        if (current === activity) current = null
    }
}
