/*
 * Models the states an addon file row moves through; every state carries the same DownloadFile, so
 * a click handler such as DownloadClickAction can read the file from any of them.
 */
package app.addons

import app.mods.data.DownloadFile

/**
 * The state of one addon file's row on the files screen: ready to download (with the reward-ad
 * badge when [Available.hasAd]), downloading at a whole percentage, or downloaded to [Downloaded.path].
 */
sealed class AddonFileState {
    abstract val file: DownloadFile

    data class Available(override val file: DownloadFile, @JvmField val hasAd: Boolean) : AddonFileState()

    data class DownloadingFileState(override val file: DownloadFile, @JvmField val progress: Int) : AddonFileState()

    data class Downloaded(override val file: DownloadFile, @JvmField val path: String) : AddonFileState()
}
