/*
 * Reads the stored versions and runs the mod picture preload block on the IO dispatcher, passing
 * it the withContext coroutine scope.
 */
package q7

import app.download.PreloadModsPicturesBlock
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadSomeModsPicturesJob(
    private val model: SplashViewModel,
) {
    suspend fun execute() {
        val versions = model.prefs.getVersions()
        withContext(Dispatchers.IO) {
            PreloadModsPicturesBlock(this, model.modsRepo, versions)()
        }
    }
}
