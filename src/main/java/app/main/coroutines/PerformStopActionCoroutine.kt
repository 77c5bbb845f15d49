/*
 * Schedules the after-close notification unless modInstalledSession is set, then clears the
 * likeDialog and rateDialog flags while their answers stay under the limits.
 */
package app.main.coroutines

import androidx.core.content.edit
import com.fensalio.furniture.mods.presentation.main.MainViewModel

internal suspend fun MainViewModel.performStopAction() {
    if (!prefs.getPrefs().getBoolean("modInstalledSession", false)) {
        notificationWorkerManager.launchAfterClosed()
    }
    if (!prefs.getPrefs().getBoolean("likeClickBtnYes", false)
        && prefs.getPrefs().getInt("likeClickBtnNo", 0) <= 2
    ) {
        prefs.resetAll()
        prefs.getPrefs().edit {
            putBoolean("likeDialog", false)
        }
    }
    // Runs after the like block's resetAll; e.g. rateClickBtnNo 2 plus likeClickBtnNo 1 gives 3,
    // which still clears rateDialog.
    if (!prefs.getPrefs().getBoolean("rateClickBtnYes", false)
        && prefs.getPrefs().getInt("rateClickBtnNo", 0) + prefs.getPrefs()
            .getInt("likeClickBtnNo", 0) <= 3
    ) {
        prefs.resetAll()
        prefs.getPrefs().edit {
            putBoolean("rateDialog", false)
        }
    }
}
