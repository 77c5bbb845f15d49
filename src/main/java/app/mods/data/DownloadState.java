package app.mods.data;

import o1.qj;

/**
 * Download progress states. Idle is a shared instance; the other states compare by their field
 * values.
 */
public abstract class DownloadState {
    public static final class Failed extends DownloadState {
        public final Throwable error;

        /**
         * With no error, equals matches any other error-less Failed.
         */
        public Failed() {
            this.error = null;
        }

        /**
         * Output looks like "Failed(error=...)".
         */
        @Override
        public final String toString() {
            return androidx.activity.d_2.c("Failed(error=").append(error).append(')').toString();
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
            return qj.e(this.error, failed.error);
        }

        @Override
        public final int hashCode() {
            // A null error hashes to 0, consistent with equals treating two nulls as equal.
            Throwable th = this.error;
            if (th == null) {
                return 0;
            }
            return th.hashCode();
        }
    }

    /**
     * Holds the path of the completed download.
     */
    public static final class Finished extends DownloadState {
        public final String filePath;

        @Override
        public final String toString() {
            return androidx.constraintlayout.core.motion.b_2.b(androidx.activity.d_2.c("Finished(filePath="), this.filePath, ')');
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
            return qj.e(this.filePath, ((Finished) obj).filePath);
        }

        @Override
        public final int hashCode() {
            // filePath is hashed without a null check, so it needs to be non-null.
            return this.filePath.hashCode();
        }
    }

    public static final class Downloading extends DownloadState {
        /**
         * No range is enforced here; any int is stored as given.
         */
        public final int progress;

        public Downloading(int progress) {
            this.progress = progress;
        }

        @Override
        public final String toString() {
            return androidx.appcompat.widget.c_2.d(androidx.activity.d_2.c("Downloading(progress="), this.progress, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Downloading)) {
                return false;
            }
            return this.progress == ((Downloading) obj).progress;
        }

        @Override
        public final int hashCode() {
            // The progress value itself serves as the hash, so equal progress gives equal hashes.
            return this.progress;
        }
    }

    public static final class Idle extends DownloadState {
        public static final Idle INSTANCE = new Idle();
    }
}
