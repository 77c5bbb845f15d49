/*
 * When the ad manager refuses an app-open ad, the open count grows; otherwise a Show effect is
 * posted.
 */
package app.main.coroutines

import app.util.doInCoroutine
import app.util.postEffect
import com.fensalio.furniture.mods.presentation.main.MainViewModel

internal suspend fun MainViewModel.checkAppOpenAdCanBeShown() {
    if (!generalAdManager.canOpenAdBeShown()) {
        generalAdManager.openAppCount++
    } else {
        doInCoroutine {
            postEffect(AppOpenAdState.Show)
        }
    }
}
