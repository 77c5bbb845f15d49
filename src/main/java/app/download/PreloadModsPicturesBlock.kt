/*
 * Loads the first ten mods for the given versions and launches one picture preload per mod in the
 * supplied scope; a failed load does nothing.
 */
package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreloadModsPicturesBlock(
    private val scope: CoroutineScope,
    private val modsRepo: ModsRepo,
    private val versions: List<String>
) {

    suspend operator fun invoke() {
        val mods = modsRepo.loadMods(
            page = 1,
            pageSize = 10,
            versions = versions
        ).getOrNull()?.mods ?: return


        mods.forEach { mod ->
            scope.launch { PreloadPictureBlock(modsRepo.context, mod)() }
        }
    }
}
