package prinolia.tasks

import app.addons.AddonFileState
import app.mods.data.Mod

/**
 * The files screen's state: the mod (null until loaded) and one button state per addon file.
 */
data class AddonsState(
    val mod: Mod? = null,
    val downloadButtonStates: List<AddonFileState> = emptyList(),
)
