package app.installation

import app.mods.data.DownloadFile
import app.mods.data.Mod
import com.fensalio.furniture.mods.domain.OtherApp

/**
 * Immutable screen state. Both visibility flags start true; addon is the only nullable field, and
 * filePath is empty until the navigation argument is read (OpenDownloadedFile does nothing when no
 * file exists there).
 */
data class InstallationState(
    @JvmField val otherAddonsVisible: Boolean = true,
    @JvmField val otherAppsVisible: Boolean = true,
    @JvmField val appsList: List<OtherApp> = emptyList(),
    @JvmField val modsList: List<Mod> = emptyList(),
    @JvmField val addon: DownloadFile? = null,
    @JvmField val filePath: String = "",
)
