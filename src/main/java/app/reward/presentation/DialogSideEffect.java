/*
 * Two side effects a reward dialog reacts to, closing itself and signalling that a download began.
 * Each has one shared INSTANCE.
 */
package app.reward.presentation;

public abstract class DialogSideEffect {

    public static final class DismissSideEffect extends DialogSideEffect {
        public static final DismissSideEffect INSTANCE = new DismissSideEffect();
    }

    public static final class DownloadStartedSideEffect extends DialogSideEffect {
        public static final DownloadStartedSideEffect INSTANCE = new DownloadStartedSideEffect();
    }
}
