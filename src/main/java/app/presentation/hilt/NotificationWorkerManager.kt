/*
 * Schedules the app's reminder notifications through WorkManager, gating each on remote config and
 * SharedPreferences flags. The "afterInstall" and "afterClose" flags are shared between the two
 * one-shot jobs, so once the after-install reminder is scheduled, no after-closed reminder
 * follows.
 */
package app.presentation.hilt

import android.content.Context
import androidx.core.content.edit
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.fensalio.furniture.mods.presentation.AfterClosedWorker
import com.fensalio.furniture.mods.presentation.AfterModInstalledWorker
import com.fensalio.furniture.mods.presentation.EverydayWorker
import config.PrefsStore
import config.RemoteConfigRepo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NotificationWorkerManager @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val remoteConfigRepo: RemoteConfigRepo,
    private val prefs: PrefsStore
) {

    /**
     * Schedules at most one after-closed reminder: once either flag is set, it returns early and
     * never schedules again.
     */
    suspend fun launchAfterClosed() {
        val config = remoteConfigRepo.getConfig()
        if (!config.push_after_closed) return

        if (prefs.getPrefs().getBoolean("afterClose", false) || prefs.getPrefs().getBoolean("afterInstall", false)) return

        val workManager = WorkManager.getInstance(context)
        prefs.getPrefs().edit { putBoolean("afterClose", true) }
        val worker = OneTimeWorkRequest
            .Builder(AfterClosedWorker::class.java)
            .setInitialDelay(config.push_after_closed_minutes.toLong(), TimeUnit.MINUTES)
            .build()
        workManager.enqueueUniqueWork("AfterClosed", ExistingWorkPolicy.REPLACE, worker)
    }

    suspend fun launchEveryday() {
        val workManager = WorkManager.getInstance(context)
        val config = remoteConfigRepo.getConfig()
        // Cancelling before the config check means turning push_everyday off also removes a daily
        // job scheduled earlier.
        workManager.cancelUniqueWork("everyday")

        if (!config.push_everyday) return

        val worker = PeriodicWorkRequest
            .Builder(EverydayWorker::class.java, 24, TimeUnit.HOURS)
            .setInitialDelay(24, TimeUnit.HOURS)
            .build()
        workManager.enqueueUniquePeriodicWork("everyday", ExistingPeriodicWorkPolicy.KEEP, worker)
    }

    /** Called when the installation screen hands a mod file to the game. */
    suspend fun launchAfterInstall() {
        // A mod was installed in this session, so no after-closed reminder is scheduled on stop.
        prefs.getPrefs().edit { putBoolean("modInstalledSession", true) }
        // The session flag above is written even when push_after_install is off, because it is set
        // before this read.
        val config = remoteConfigRepo.getConfig()
        if (!config.push_after_install) return

        // This is one of the flags launchAfterClosed checks, so it blocks any later after-closed
        // reminder.
        prefs.getPrefs().edit { putBoolean("afterInstall", true) }
        val worker = OneTimeWorkRequest
            .Builder(AfterModInstalledWorker::class.java)
            .setInitialDelay(config.push_after_install_minutes.toLong(), TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("AfterInstall", ExistingWorkPolicy.REPLACE, worker)
    }
}
