/*
 * Robolectric tests of the screen that lists a mod's downloadable files, opened through openFiles
 * directly inside the mods graph with a mod id and page 1. Download tests write into the app's
 * external Downloads folder and read the result back through downloads(). Some tests drive the
 * view model instead, either by running HandleFailedFileDownloadState or by reducing its Orbit
 * state. The reward rule depends on two shared-preference counts, appTimesOpened and
 * filesInstalled, and on whether either test ad network has fill, so restore() turns both
 * networks' fill back on and the server back online after every test.
 */
package com.fensalio.furniture.mods.presentation.prinolia

import android.content.Context
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ads.nativead.NativeAdHandler
import app.addons.AddonFileState
import app.mods.data.DownloadFile
import com.applovin.sdk.AppLovinSdk
import com.fensalio.furniture.mods.AppTestSupport
import com.fensalio.furniture.mods.R
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import prinolia.tasks.HandleFailedFileDownloadState
import java.io.File
import java.io.IOException

/** The addon files screen, its download, the reward dialog and the way on to the installation. */
@RunWith(RobolectricTestRunner::class)
class AddonFilesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    @After
    fun restore() {
        // The fill switches are static, so a test that turns them off would otherwise leave both
        // networks empty for later tests.
        MobileAds.setTestFill(true)
        AppLovinSdk.setTestFill(true)
        AppTestSupport.online()
    }

    /** Shows the mods graph and opens the files of [modId] in it, as the description does. */
    private fun openFiles(modId: String): FragmentActivity {
        val activity = AppTestSupport.launch().get()
        AppTestSupport.controllers(activity).first().navigate(R.id.mainNavigationFragment)
        AppTestSupport.settle()
        AppTestSupport.controllers(activity).last().navigate(R.id.addonFragment, bundleOf("modId" to modId, "modPageKey" to 1))
        // Two seconds for the mod to load before any assertion or tap.
        AppTestSupport.run(2.0)
        return activity
    }

    private fun screen(activity: FragmentActivity): Fragment {
        val outer = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val inner = outer.childFragmentManager.primaryNavigationFragment as NavHostFragment
        return inner.childFragmentManager.primaryNavigationFragment!!
    }

    private fun viewModel(activity: FragmentActivity) = (screen(activity) as PrinoLiaFragment).viewModel

    /**
     * Both !! throw if the folder or its listing is missing; an empty folder gives an empty list.
     */
    private fun downloads() = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!.toList()

    /** The reward rule's counts pass: enough app opens and enough installed files. */
    private fun rewardCountsPass() = prefs.edit().putInt("appTimesOpened", 999).putInt("filesInstalled", 999).commit()

    @Test fun filesScreenListsTheModsFilesAndItsNativeAd() {
        val activity = openFiles("m2")
        // The description preloads the screen's native ad on its way here.
        val fragment = screen(activity) as PrinoLiaFragment
        fragment.lifecycleScope.launch { fragment.nativeAdHandler.load("FilesScreen", NativeAdHandler.NativeAdKeys()) }
        AppTestSupport.run(1.0)
        val texts = AppTestSupport.texts(activity)
        // The failure message prints every text found; sofa.mcaddon and sofa_extra.mcpack are m2's
        // two files, matching the two download buttons below.
        assertTrue(texts.toString(), listOf("Sofa Set", "sofa.mcaddon", "sofa_extra.mcpack", "Test ad").all { it in texts })
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvDownloadButtons).adapter!!.itemCount)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvScreenshots).adapter!!.itemCount)
        // The top files button stays hidden on this screen, and opening the screen once raises the
        // files counter from 0 to 1.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnFilesTop).visibility)
        assertEquals(1, prefs.getInt("files", 0))
    }

    @Test fun modThatFailsToLoadLeadsToNoInternetScreen() {
        // Unlike the installation screen, which returns to the mods list, an unknown mod here
        // leads to the no-internet screen.
        assertEquals("mainNavigationFragment/noInternetFragment", AppTestSupport.destination(openFiles("no-such-mod")))
    }

    @Test fun downloadWritesTheFileAndMarksTheRowDownloaded() {
        val activity = openFiles("m1")
        assertTrue(AppTestSupport.tap(activity, "Download"))
        AppTestSupport.run(2.0)
        // The row's label changes to Install once the file is written.
        assertTrue(AppTestSupport.texts(activity).contains("Install"))
        val file = downloads().single()
        assertTrue(file.name, file.name.startsWith("house") && file.name.endsWith(".mcaddon"))
        // The expected bytes are read from a path relative to the working directory, so the test
        // must run from the project folder.
        assertEquals(File("stubs/modsapi/data/files/house.mcaddon").readText(), file.readText())
        // filesInstalled is raised by the download itself, before any install.
        assertEquals(1, prefs.getInt("filesInstalled", 0))
    }

    @Test fun failedDownloadMakesTheRowAvailableAgain() {
        val activity = openFiles("m1")
        val vm = viewModel(activity)
        // Taken from the current state, so the failure step gets the same file object the first
        // row holds.
        val file = vm.container.stateFlow.value.downloadButtonStates[0].file
        // Runs the failure step directly with a disk-full message; afterwards the row is Available
        // again and a toast appears.
        runBlocking { HandleFailedFileDownloadState(IOException("No space left on device"), vm, file, 0)() }
        AppTestSupport.run(0.5)
        assertEquals(AddonFileState.Available(file, false), vm.container.stateFlow.value.downloadButtonStates[0])
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // Cleared so the count below reflects only the second failure.
        ShadowToast.reset()
        runBlocking { HandleFailedFileDownloadState(IOException("Connection reset"), vm, file, 0)() }
        AppTestSupport.run(0.5)
        assertEquals(AddonFileState.Available(file, false), vm.container.stateFlow.value.downloadButtonStates[0])
        // A connection reset also frees the row but shows no toast; the two calls differ only in
        // the exception's message.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test fun targetFileKeepsNameBeforeFirstDotAndExtensionAfterLast() {
        // For house.pack.mcaddon the name keeps house, the part before the first dot, adds 36
        // characters of hex digits and dashes, and ends with .mcaddon, the part after the last
        // dot, so pack is dropped.
        val target = DownloadFile("f1", "house.pack.mcaddon", "", "", "u").getTargetFile(app)
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), target.parentFile)
        assertTrue(target.name, Regex("house[0-9a-f-]{36}\\.mcaddon").matches(target.name))
    }

    @Test fun rewardDialogYesStartsTheDownloadAndKeepsTheCount() {
        // The counts pass and test fill is on, so the Download tap opens the reward dialog instead
        // of downloading.
        rewardCountsPass()
        val activity = openFiles("m1")
        assertTrue(AppTestSupport.tap(activity, "Download"))
        AppTestSupport.run(1.0)
        assertTrue(AppTestSupport.texts(activity).contains("Yes"))
        assertTrue(AppTestSupport.tap(activity, "Yes"))
        AppTestSupport.run(2.0)
        assertFalse(AppTestSupport.texts(activity).contains("Yes"))
        assertTrue(AppTestSupport.texts(activity).contains("Install"))
        // Saying yes downloads the file and leaves the reward count at 1.
        assertEquals(1, viewModel(activity).generalAdManager.rewardCount)
    }

    @Test fun rewardDialogNoLowersTheCount() {
        rewardCountsPass()
        val activity = openFiles("m1")
        assertTrue(AppTestSupport.tap(activity, "Download"))
        AppTestSupport.run(1.0)
        assertTrue(AppTestSupport.tap(activity, "No"))
        AppTestSupport.run(1.0)
        assertFalse(AppTestSupport.texts(activity).contains("No"))
        // Saying no closes the dialog with the count at 0 and writes no file.
        assertEquals(0, viewModel(activity).generalAdManager.rewardCount)
        assertTrue(downloads().isEmpty())
    }

    @Test fun rewardRuleNeedsAppOpensAddonCountAndLoadedAd() {
        // Worked case: 999 opens with 998 files fails, 999 with 999 passes, 998 opens with 999
        // files fails again; since changes made after the screen opened take effect, the counts
        // are read from prefs on each call.
        prefs.edit().putInt("appTimesOpened", 999).putInt("filesInstalled", 998).commit()
        val vm = viewModel(openFiles("m1"))
        assertFalse(runBlocking { vm.shouldShowRewardAd() })
        prefs.edit().putInt("filesInstalled", 999).commit()
        assertTrue(runBlocking { vm.shouldShowRewardAd() })
        prefs.edit().putInt("appTimesOpened", 998).commit()
        assertFalse(runBlocking { vm.shouldShowRewardAd() })
    }

    @Test fun rewardRuleFailsWithoutLoadedAd() {
        // With no fill on either network the ad manager refuses the reward, and the rule fails
        // even though both counts pass.
        MobileAds.setTestFill(false)
        AppLovinSdk.setTestFill(false)
        rewardCountsPass()
        val vm = viewModel(openFiles("m1"))
        assertFalse(runBlocking { vm.generalAdManager.canRewardBeShown() })
        assertFalse(runBlocking { vm.shouldShowRewardAd() })
    }

    @Test fun rewardIsShownOnEveryNthCount() {
        AppTestSupport.serveConfig("reward_frequency" to 2)
        rewardCountsPass()
        val manager = viewModel(openFiles("m1")).generalAdManager
        // With reward_frequency 2, counts 0, 1 and 2 give true, false, true: in this range the
        // reward is allowed when the count is a multiple of 2.
        assertEquals(listOf(true, false, true), (0..2).map { manager.rewardCount = it; runBlocking { manager.canRewardBeShown() } })
    }

    /** Downloads m1's file and taps its Install. */
    private fun downloadAndInstall(): FragmentActivity {
        val activity = openFiles("m1")
        // A new test's preferences leave the reward counts below the rule, so this tap downloads
        // at once, with no dialog.
        AppTestSupport.tap(activity, "Download")
        AppTestSupport.run(2.0)
        assertTrue(AppTestSupport.tap(activity, "Install"))
        AppTestSupport.run(2.0)
        return activity
    }

    /** The installation screen shows, with the downloaded file's arguments. */
    private fun assertInstallationOfTheFile(activity: FragmentActivity) {
        assertEquals("mainNavigationFragment/fragment_installation", AppTestSupport.destination(activity))
        val args = screen(activity).requireArguments()
        // The four arguments the installation screen is opened with, the path being that of the
        // one downloaded file.
        assertEquals(listOf("m1", "f1", 1, downloads().single().path),
            listOf(args.getString("modId"), args.getString("addonId"), args.getInt("modPageKey"), args.getString("addon_path_key")))
    }

    @Test fun installWithTheNextAdShowsItsDialogWhoseNextGoesToTheInstallationScreen() {
        val activity = downloadAndInstall()
        // Right after Install the screen has not moved yet: the next ad's dialog is shown over it
        // first.
        assertEquals("mainNavigationFragment/addonFragment", AppTestSupport.destination(activity))
        val dialogTexts = AppTestSupport.dialogTexts()
        assertTrue(dialogTexts.toString(), dialogTexts.containsAll(listOf("Test ad", "Next")))
        assertTrue(AppTestSupport.tap(activity, "Next"))
        AppTestSupport.run(2.0)
        // Next closes the dialog and only then is the installation screen shown.
        assertTrue(AppTestSupport.dialogs().isEmpty())
        assertInstallationOfTheFile(activity)
    }

    @Test fun installWithoutTheNextAdGoesStraightToTheInstallationScreen() {
        // Without fill there is no next ad, so Install skips the dialog.
        MobileAds.setTestFill(false)
        AppLovinSdk.setTestFill(false)
        val activity = downloadAndInstall()
        assertTrue(AppTestSupport.dialogs().isEmpty())
        assertInstallationOfTheFile(activity)
    }

    @Test fun backWhileDownloadingWarnsThenLeaves() {
        val activity = openFiles("m1")
        val vm = viewModel(activity)
        val file = vm.container.stateFlow.value.downloadButtonStates[0].file
        // Puts the row into a 40% download through the view model's own Orbit state, with no
        // download running.
        vm.intent { reduce { state.copy(downloadButtonStates = listOf(AddonFileState.DownloadingFileState(file, 40))) } }
        AppTestSupport.run(0.5)
        assertTrue(AppTestSupport.texts(activity).contains("40%"))
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.run(1.0)
        // Back during a download keeps the screen and asks first; Leave then ends on the mods
        // list.
        assertEquals("mainNavigationFragment/addonFragment", AppTestSupport.destination(activity))
        assertTrue(AppTestSupport.tap(activity, "Leave"))
        AppTestSupport.run(1.0)
        assertEquals("mainNavigationFragment/modsFragment", AppTestSupport.destination(activity))
    }
}
