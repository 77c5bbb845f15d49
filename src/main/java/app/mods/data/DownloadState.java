/*
 * Models a download as one of four states: Idle before it starts, Progress with a value, Finished
 * with the saved file's path, and Failed with an optional cause. Idle is a shared singleton. The
 * other three compare and hash by their single field, so two Progress(40) values are equal.
 */
package app.mods.data;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadState {
    public static final class Failed extends DownloadState {
        /**
         * May be null when the failure has no cause; equals and hashCode both handle that case.
         */
        public final Throwable error;

        public Failed() {
            this.error = null;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Failed(error=").append(error).append(')').toString();
        }

        public Failed(Throwable error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failed)) {
                return false;
            }
            Failed failed = (Failed) obj;
            return Intrinsics.areEqual(this.error, failed.error);
        }

        @Override
        public final int hashCode() {
            Throwable error = this.error;
            // A null cause hashes to 0, which matches equals treating two null errors as equal.
            if (error == null) {
                return 0;
            }
            return error.hashCode();
        }
    }

    public static final class Finished extends DownloadState {
        public final String filePath;

        @Override
        public final String toString() {
            return new StringBuilder("Finished(filePath=").append(this.filePath).append(')').toString();
        }

        public Finished(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Finished)) {
                return false;
            }
            // Compared by string content, so two Finished states with the same path are equal.
            return Intrinsics.areEqual(this.filePath, ((Finished) obj).filePath);
        }

        @Override
        public final int hashCode() {
            return this.filePath.hashCode();
        }
    }

    public static final class Progress extends DownloadState {
        public final int progress;

        public Progress(int progress) {
            this.progress = progress;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Progress(progress=").append(this.progress).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Progress)) {
                return false;
            }
            return this.progress == ((Progress) obj).progress;
        }

        @Override
        public final int hashCode() {
            // The value is its own hash, so Progress(40).hashCode() is 40.
            return this.progress;
        }
    }

    public static final class Idle extends DownloadState {
        /**
         * Shared single instance; Idle defines no equals, so comparisons rely on identity with
         * INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();
    }
}
