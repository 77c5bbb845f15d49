/*
 * Shows the app-open ad and posts a Start effect; while initialized is set, overlapping calls
 * return early.
 */
package app.main.coroutines

import app.util.doInCoroutine
import app.util.postEffect
import com.fensalio.furniture.mods.presentation.main.MainViewModel

internal suspend fun MainViewModel.startAppOpenAd() {
    if (initialized) return
    initialized = true
    generalAdManager.showAppOpenAd()
    doInCoroutine {
        postEffect(AppOpenAdState.Start)
    }
    initialized = false
}
