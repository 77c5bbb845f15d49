package lifecycle;

import adsession.AdSession;
import util.Clock;

import java.util.Date;

public final class AppStateTracker implements ApplicationStateMonitor.StateListener {
    public static AppStateTracker instance = new AppStateTracker(new ApplicationStateMonitor());
    public boolean active;
    public Clock clock;
    public boolean foregrounded;
    public Date lastVisibleDate;
    public ApplicationStateMonitor monitor;

    @Override
    public final void onStateChanged(boolean foreground) {
        // Acts only on a background-to-foreground transition. Repeated foreground calls publish
        // nothing.
        if (!this.foregrounded && foreground) {
            Date date = new Date();
            Date previousDate = this.lastVisibleDate;
            // lastVisibleDate only moves forward. A reading not after the stored date is ignored.
            if (previousDate == null || date.after(previousDate)) {
                this.lastVisibleDate = date;
                if (this.active) {
                    for (AdSession adSession : AdSessionRegistry.instance.getVisibleSessions()) {
                        Date visibleDate = this.lastVisibleDate;
                        // Each session gets its own clone, so no receiver can alter the stored
                        // date.
                        adSession.events.publishForegroundDate(visibleDate != null ? (Date) visibleDate.clone() : null);
                    }
                }
            }
        }
        // Updated on every call, even when nothing was published.
        this.foregrounded = foreground;
    }

    public AppStateTracker(ApplicationStateMonitor applicationStateMonitor) {
        this.clock = new Clock();
        this.active = false;
        this.monitor = applicationStateMonitor;
    }
}
