/*
 * Robolectric tests of the screen that offers a downloaded addon file for installation, reached
 * the way the files screen reaches it. Every test starts from openInstallation, which writes the
 * file into the app's external Downloads folder, launches the app, moves the activity's graph to
 * the mods graph and then pushes the installation destination with the four arguments the files
 * screen passes. Opening the file is checked in a single test that adds fake apps to the shadow
 * package manager between taps, so each tap sees more handlers than the one before. The screen's
 * counter and reminder flag are read back from the "prefs" shared preferences.
 */
package com.fensalio.furniture.mods.presentation.installation

import ads.nativead.NativeAdHandler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.furniture.mods.AppTestSupport
import com.fensalio.furniture.mods.R
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The installation screen, opening the file in the game, other addons and apps, the return. */
@RunWith(RobolectricTestRunner::class)
class InstallationScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The file on disk is house-1.mcaddon, yet the first test expects the text house.mcaddon, so
     * the shown name is not this file name; the content URI in the Open test does end in
     * house-1.mcaddon.
     */
    private val file get() = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "house-1.mcaddon")

    /** Shows the mods graph and opens the installation of the downloaded [file] of [modId] in it, as the files screen does. */
    private fun openInstallation(modId: String = "m1"): FragmentActivity {
        file.writeText("addon")
        val activity = AppTestSupport.launch().get()
        // settle lets this first navigation finish before last() is asked for the controller that
        // pushes the installation destination.
        AppTestSupport.controllers(activity).first().navigate(R.id.mainNavigationFragment)
        AppTestSupport.settle()
        AppTestSupport.controllers(activity).last().navigate(R.id.fragment_installation,
            bundleOf("modId" to modId, "addonId" to "f1", "modPageKey" to 1, "addon_path_key" to file.path))
        // The mod, the other addons and apps come from the server: waits (10 s at most) until they are shown.
        repeat(20) { if ("Castle" !in AppTestSupport.texts(activity) && AppTestSupport.destination(activity).endsWith("installation")) AppTestSupport.run(0.5) }
        return activity
    }

    /** Registers an app [pkg] whose activity views content files, and a launcher entry when [launcher]. */
    private fun install(pkg: String, launcher: Boolean) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg })
        val activity = ComponentName(pkg, "$pkg.MainActivity")
        pm.addActivityIfNotPresent(activity)
        // Matches a VIEW of any content URI of any type, which is what lets the screen's generic
        // viewer intent resolve once this app is present.
        pm.addIntentFilterForActivity(activity,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*"); addDataScheme("content") })
        if (!launcher) return
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Robolectric resolves even an explicit intent through the filters: the launch intent turned into a VIEW of a
        // file (LAUNCHER category kept, type unknown for .mcaddon) needs one.
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_LAUNCHER); addDataScheme("content") })
    }

    @Test fun instructionsShowTheAddonAndTheNativeAd() {
        val activity = openInstallation()
        // The files screen preloads this screen's native ad on its way here.
        val fragment = screen(activity) as InstallationFragment
        // Loaded here under the InstallationScreen key because openInstallation pushes this screen
        // directly, so the files screen never ran that preload.
        fragment.lifecycleScope.launch { fragment.nativeAdHandler.load("InstallationScreen", NativeAdHandler.NativeAdKeys()) }
        AppTestSupport.run(1.0)
        val texts = AppTestSupport.texts(activity)
        assertTrue(texts.toString(), listOf("Installation", "house.mcaddon is downloaded. Open it in Minecraft to install it.", "Test ad").all { it in texts })
        assertEquals(1, app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("install", 0))
    }

    @Test fun modThatFailsToLoadGoesBackToTheMods() {
        // An id the server does not know sends this screen back to the mods list, whereas the
        // files screen goes to the no-internet screen for the same id.
        assertEquals("mainNavigationFragment/modsFragment", AppTestSupport.destination(openInstallation("no-such-mod")))
    }

    /** One test, as FileProvider keeps the storage roots it first saw for the rest of the process. */
    @Test fun openHandsTheFileToTheGameElseAViewerElseShowsToast() {
        // Starting an activity that no installed app handles now throws, as on a device, so the
        // first tap reaches the screen's error path.
        shadowOf(app).checkActivities(true)
        val activity = openInstallation()
        // Each call taps, lets the screen work for one second and takes the started intent;
        // nextStartedActivity removes it, so each call sees only its own start, or null when none.
        fun open(): Intent? {
            assertTrue(AppTestSupport.tap(activity, "Open in Minecraft"))
            AppTestSupport.run(1.0)
            return shadowOf(app).nextStartedActivity
        }
        val uri = "content://com.fensalio.furniture.mods.provider/downloads/house-1.mcaddon"

        assertNull(open())
        assertEquals(app.getString(R.string.error_open_file), ShadowToast.getTextOfLatestToast())

        install("com.example.viewer", launcher = false)
        val viewed = open()!!
        // With only a viewer the intent is implicit, with no component, and typed
        // application/octet-stream, so any content viewer may take the file.
        assertEquals(listOf(null, "application/octet-stream", uri), listOf(viewed.component, viewed.type, viewed.data.toString()))

        install("com.mojang.minecraftpe", launcher = true)
        // Once the game is installed with a launcher entry, the next tap goes to it by component
        // rather than to the viewer added before.
        val sent = open()!!
        assertEquals(listOf("com.mojang.minecraftpe", Intent.ACTION_VIEW, uri), listOf(sent.component!!.packageName, sent.action, sent.data.toString()))
        // The read grant lets the receiving app open a content URI served by this app's provider.
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The after-install reminder was started.
        assertTrue(app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("modInstalledSession", false))
    }

    private fun screen(activity: FragmentActivity): Fragment {
        val inner = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as NavHostFragment
        return inner.childFragmentManager.primaryNavigationFragment!!
    }

    @After fun serveTheGivenConfig() = AppTestSupport.online()

    @Test fun otherAddonTapOpensItsDescription() {
        // The other addons show with the other apps off as well.
        AppTestSupport.serveConfig("other_apps" to false)
        val activity = openInstallation()
        // Turning other_apps off hides the apps row entirely while the other addons row still
        // holds five items.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvOtherApps).visibility)
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rvOtherMods).adapter!!.itemCount)
        assertTrue(AppTestSupport.tap(activity, "Castle"))
        AppTestSupport.run(2.0)
        // The Castle card opens the description of its own mod, m6 on page 3, not the m1 this
        // screen was opened for.
        assertEquals("mainNavigationFragment/descFragment", AppTestSupport.destination(activity))
        val args = screen(activity).requireArguments()
        assertEquals("m6" to 3, args.getString("modId") to args.getInt("modPageKey"))
    }

    @Test fun otherAppTapOpensItsAddress() {
        val activity = openInstallation()
        // No looper run comes between the tap and the check below, so the click itself starts the
        // VIEW of the app's address.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rvOtherApps).adapter!!.itemCount)
        assertTrue(AppTestSupport.tap(activity, "Maps for Minecraft"))
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://example.org/app2", sent.data.toString())
    }

    @Test fun returnGoesBackToTheMods() {
        val activity = openInstallation()
        assertTrue(AppTestSupport.tap(activity, "Back to mods"))
        AppTestSupport.run(2.0)
        assertEquals("mainNavigationFragment/modsFragment", AppTestSupport.destination(activity))
    }
}
