/*
 * Checked exception for download failures, which can wrap an IllegalAccessException as its cause.
 */
package app.mods.data;

public final class DownloadException extends Exception {
    public DownloadException() {
    }

    public DownloadException(IllegalAccessException illegalAccessException) {
        super(illegalAccessException);
    }
}
