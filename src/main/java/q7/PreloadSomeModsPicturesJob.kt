package q7

import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadSomeModsPicturesJob(
    private val model: SplashViewModel,
) {
    suspend fun execute() {
        val repository = model.modsRepository
        val productIds = model.preferences.getProductIds()
        // Preloading runs on the IO dispatcher, and execute suspends until it finishes.
        withContext(Dispatchers.IO) {
            preloadModsPictures(repository, productIds)
        }
    }
}
