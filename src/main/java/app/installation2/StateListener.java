package app.installation2;

import app.installation.store.InstallationEntry;

public interface StateListener {
    /**
     * Returns true once the entry settles this listener, and false to keep waiting for a later
     * update.
     */
    boolean handleStateUpdate(InstallationEntry entry);

    void onComplete();
}
