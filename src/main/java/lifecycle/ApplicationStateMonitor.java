/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks. A started
 * activity marks it foreground, and a stopped one re-checks the process importance or the
 * isWindowFocused hook. All changes go through setForeground, which stores each new state but
 * notifies the onVisibilityChanged hook and the listener only while enabled is true.
 */
package lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ApplicationStateMonitor implements Application.ActivityLifecycleCallbacks {
    public boolean enabled;
    public boolean foreground;
    public StateListener listener;

    public interface StateListener {
        void onStateChanged(boolean foreground);
    }

    /**
     * Reports foreground when the process importance equals IMPORTANCE_FOREGROUND, or when
     * isWindowFocused, false by default, says so.
     */
    public final boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || isWindowFocused()) {
            return true;
        }
        return false;
    }

    /**
     * A value equal to the current one is ignored, so the listener hears only transitions. A
     * change made while disabled is still recorded, and enabling later does not replay it.
     */
    public final void setForeground(boolean foreground) {
        if (this.foreground != foreground) {
            this.foreground = foreground;
            if (this.enabled) {
                onVisibilityChanged(foreground);
                if (this.listener != null) {
                    this.listener.onStateChanged(foreground);
                }
            }
        }
    }

    public void onVisibilityChanged(boolean foreground) {
    }

    public boolean isWindowFocused() {
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        setForeground(true);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Stopping one activity does not by itself mean the app left the foreground, so the state
        // is recomputed instead of set to false.
        setForeground(isAppInForeground());
    }
}
