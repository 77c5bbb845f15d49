package lifecycle;

import android.os.Handler;

import common.SessionTimer;
import processing.PeriodicProcessor;
import timing.Timer;
import volume.AdSessionListener;
import volume.VolumeObserver;

public final class OmidSessionManager implements ApplicationStateMonitor.StateListener, AdSessionListener {
    public static OmidSessionManager instance;
    public final Timer clock;
    public VolumeObserver eventPublisher;
    public AdSessionRegistry registry;
    public final SessionTimer timer;
    public float volume = 0.0F;

    @Override
    public final void onStateChanged(boolean foreground) {
        // Foreground starts periodic processing. Background cancels the pending tick and clears
        // the shared handler, skipping this if the handler is already null.
        if (foreground) {
            PeriodicProcessor.instance.start();
        } else {
            Handler handler = PeriodicProcessor.handler;
            if (handler != null) {
                handler.removeCallbacks(PeriodicProcessor.tickRunnable);
                PeriodicProcessor.handler = null;
            }
        }
    }

    public OmidSessionManager(SessionTimer sessionTimer, Timer timer) {
        this.timer = sessionTimer;
        this.clock = timer;
    }

    /**
     * Built on first call with a fresh Timer and SessionTimer. Later calls return the same
     * instance.
     */
    public static OmidSessionManager getInstance() {
        if (instance == null) {
            Timer timer = new Timer();
            SessionTimer sessionTimer = new SessionTimer();
            instance = new OmidSessionManager(sessionTimer, timer);
        }
        return instance;
    }
}
