/*
 * Runs the app's reminder workers under WorkManager, with a fresh sandbox for each test. start
 * launches the activity. leave sends it to the background and waits until its stop action has
 * finished. waitFor mixes real sleeps with simulated time, so work on WorkManager's threads and
 * the main looper both move on. posted checks the channel and title of every notification and
 * returns their body texts.
 */
package com.fensalio.furniture.mods.presentation

import android.app.NotificationManager
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fensalio.furniture.mods.AppTestSupport
import com.fensalio.furniture.mods.FreshProcessRunner
import com.fensalio.furniture.mods.AppTestSupport.run
import com.fensalio.furniture.mods.AppTestSupport.serveConfig
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.presentation.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/**
 * The three reminders under WorkManager as on a device, and the switches that stop them. WorkManager
 * keeps real time, so the tests that wait for a reminder are served a config with a 0-minute delay.
 */
@RunWith(FreshProcessRunner::class)
class NotificationsTest {
    /**
     * Getters, so every use reads the application of the current sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    /**
     * Set by start(); leave() and the flag loop then drive this same controller.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun restoreServer() {
        // Sets AppTestSupport back online after the tests that served their own config.
        AppTestSupport.online()
    }

    private fun start() {
        controller = AppTestSupport.launch()
        run(3.0)
    }

    /** The app goes to the background: 700 ms later its stop action runs, and resets the rate dialog last. */
    private fun leave() {
        controller.pause().stop()
        run(2.0)
        // Because the stop action sets rateDialog last, finding the key means all of that action's
        // earlier steps have run.
        waitFor { prefs.contains("rateDialog") }
    }

    /** Lets the app and its background work run until [done] ([tries] tenths of a second of real time at most). */
    private fun waitFor(tries: Int = 50, done: () -> Boolean) {
        // Returns as soon as done() holds. If it never does, the loop just ends and the following
        // assertion reports the failure.
        repeat(tries) { if (done()) return; Thread.sleep(100); run(0.1) }
    }

    /**
     * Blocks on the returned future. An empty list means nothing was ever enqueued under that
     * unique name.
     */
    private fun work(name: String): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    private fun posted(): List<String> {
        val manager = app.getSystemService(NotificationManager::class.java)
        // Every notification must be on the minecraftMods channel, that channel must exist, and
        // the title must be the app name. The mapped result is the list of body texts.
        return shadowOf(manager).allNotifications.map {
            assertEquals("minecraftMods", it.channelId)
            assertTrue(manager.getNotificationChannel("minecraftMods") != null)
            assertEquals(app.getString(R.string.app_name), it.extras.getCharSequence("android.title").toString())
            it.extras.getCharSequence("android.text").toString()
        }
    }

    private fun texts(vararg ids: Int) = ids.map { app.getString(it) }

    @Test
    fun everydayReminderIsScheduledDailyAndPosts() {
        start()
        val everyday = work("everyday").single()
        assertEquals(WorkInfo.State.ENQUEUED, everyday.state)
        assertEquals(TimeUnit.HOURS.toMillis(24), everyday.initialDelayMillis)
        assertEquals(TimeUnit.HOURS.toMillis(24), everyday.periodicityInfo!!.repeatIntervalMillis)

        // A day later WorkManager runs the worker; here it is run at once.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(EverydayWorker::class.java))
        waitFor { posted().isNotEmpty() }
        assertEquals(1, posted().size)
        assertTrue(texts(R.string.everyday, R.string.everyday2).containsAll(posted()))
    }

    @Test
    fun everydayReminderIsOffWithItsSwitch() {
        serveConfig("push_everyday" to false)
        start()
        // The condition never holds, so this only lets about a second pass, giving startup time to
        // enqueue anything it would.
        waitFor(10) { false }
        // Passes when nothing is enqueued under the name, whatever other entries may exist there.
        assertTrue(work("everyday").none { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun afterClosedReminderPostsOnceTheAppIsLeft() {
        serveConfig("push_after_closed_minutes" to 0)
        start()
        leave()
        waitFor { posted().isNotEmpty() }
        // The worker leaves afterClose set once it has run, and
        // afterClosedReminderIsStoppedByEachFlag shows that this flag blocks later scheduling.
        assertTrue(prefs.getBoolean("afterClose", false))
        assertEquals(1, posted().size)
        assertTrue(texts(R.string.after_app_closed, R.string.after_app_closed2).containsAll(posted()))
    }

    @Test
    fun afterClosedReminderIsNotPostedWhileAnActivityIsStarted() {
        start()
        val request = OneTimeWorkRequest.from(AfterClosedWorker::class.java)
        WorkManager.getInstance(app).enqueue(request)
        // Run while the activity is started, the worker ends FAILED and posts nothing.
        waitFor { WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!.state)
        assertTrue(posted().isEmpty())
    }

    @Test
    fun afterClosedReminderIsOffWithItsSwitch() {
        serveConfig("push_after_closed" to false)
        start()
        leave()
        assertTrue(work("AfterClosed").isEmpty())
    }

    @Test
    fun afterClosedReminderIsStoppedByEachFlag() {
        // Each round sets just one flag, backgrounds the app and expects no AfterClosed work, then
        // brings the activity back for the next round. The flag is the assertion message, so a
        // failure names it.
        start()
        for (flag in listOf("afterClose", "afterInstall", "modInstalledSession")) {
            // clear() also removes rateDialog, so leave() waits for this round's stop action and
            // not the previous one's.
            prefs.edit().clear().putBoolean(flag, true).commit()
            leave()
            assertTrue(flag, work("AfterClosed").isEmpty())
            controller.start().resume()
            run(1.0)
        }
    }

    @Test
    fun afterInstallReminderPostsAfterAModIsInstalled() {
        serveConfig("push_after_install_minutes" to 0)
        start()
        // launchAfterInstall is a suspend call, run blocking on the test thread; it sets both
        // flags checked below.
        runBlocking { controller.get().mainViewModel.notificationWorkerManager.launchAfterInstall() }
        assertTrue(prefs.getBoolean("afterInstall", false) && prefs.getBoolean("modInstalledSession", false))
        waitFor { posted().isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.afterModIst)), posted())
    }

    @Test
    fun afterInstallReminderIsOffWithItsSwitch() {
        serveConfig("push_after_install" to false)
        start()
        runBlocking { controller.get().mainViewModel.notificationWorkerManager.launchAfterInstall() }
        // Even with the switch off, modInstalledSession is still set.
        assertTrue(prefs.getBoolean("modInstalledSession", false))
        assertTrue(work("AfterInstall").isEmpty())
    }
}
