package lifecycle;

import adsession.AdSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Single shared registry holding all sessions and the visible subset.
 */
public final class AdSessionRegistry {
    public static AdSessionRegistry instance = new AdSessionRegistry();
    public final ArrayList<AdSession> allSessions = new ArrayList<>();
    public final ArrayList<AdSession> visibleSessions = new ArrayList<>();

    /**
     * Read-only views backed by the live lists. Later changes show through, and callers cannot
     * modify them.
     */
    public final Collection<AdSession> getVisibleSessions() {
        return Collections.unmodifiableCollection(this.visibleSessions);
    }

    public final Collection<AdSession> getAllSessions() {
        return Collections.unmodifiableCollection(this.allSessions);
    }

    public final boolean hasVisibleSessions() {
        return this.visibleSessions.size() > 0;
    }
}
