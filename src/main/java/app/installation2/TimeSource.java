package app.installation2;

import app.coroutines.Clock;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TimeSource {
    /**
     * Matches exactly 39 characters: 'A' followed by 38 word characters or hyphens, anchored at
     * both ends.
     */
    public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static TimeSource instance;
    public final Clock clock;

    public TimeSource(Clock clock) {
        this.clock = clock;
    }

    /**
     * Creates the shared Clock and this instance on the first call, without locking; both then
     * persist for the process.
     */
    public static TimeSource getInstance() {
        if (Clock.instance == null) {
            Clock.instance = new Clock();
        }
        Clock sharedClock = Clock.instance;
        if (instance == null) {
            instance = new TimeSource(sharedClock);
        }
        return instance;
    }

    public final long currentTimeMillis() {
        Clock clock = this.clock;
        // Fails if this was built with a null clock, but the time itself always comes from
        // System.currentTimeMillis.
        Objects.requireNonNull(clock);
        return System.currentTimeMillis();
    }

    public final long currentTimeSeconds() {
        // Truncates, so 1999 ms gives 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }
}
