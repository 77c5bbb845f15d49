package lifecycle;

import android.annotation.SuppressLint;
import android.view.View;

import adsession.AdSession;
import events.SessionEvents;

/**
 * Pushes foreground state into session web views. Treats the app as focused when any visible
 * session's view has window focus.
 */
public final class WindowFocusTracker extends ApplicationStateMonitor {
    @SuppressLint({"StaticFieldLeak"})
    public static WindowFocusTracker instance = new WindowFocusTracker();

    @Override
    public final void onVisibilityChanged(boolean foreground) {
        for (AdSession adSession : AdSessionRegistry.instance.getAllSessions()) {
            SessionEvents sessionEvents = adSession.events;
            boolean hasWebView = true;
            // Sessions whose web view reference has been cleared are skipped.
            if (sessionEvents.webViewRef.get() == null) {
                hasWebView = false;
            }
            if (hasWebView) {
                String state = "backgrounded";
                if (foreground) {
                    state = "foregrounded";
                }
                OmidBridge.instance.invokeBridgeMethod(sessionEvents.getWebView(), "setState", state);
            }
        }
    }

    @Override
    public final boolean isWindowFocused() {
        // Only visible sessions are checked. With none, the result is false.
        for (AdSession adSession : AdSessionRegistry.instance.getVisibleSessions()) {
            View view = adSession.getView();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
