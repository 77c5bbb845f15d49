/*
 * Tests the mod description screen by navigating straight to it. openDesc moves the first
 * controller to the main graph and the last one to descFragment, with the mod id and 1 as
 * arguments. The tests check the texts and screenshot list, and the move to the no-internet screen
 * for an unknown id. They also check the routes from Open to the addon files: through the Next
 * dialog when an ad fills and its config entry exists, and straight through otherwise.
 */
package com.fensalio.furniture.mods.presentation.desc

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.applovin.sdk.AppLovinSdk
import com.fensalio.furniture.mods.AppTestSupport
import com.fensalio.furniture.mods.R
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The description screen, its way on to the addon files (straight or through the "next" dialog) and the screenshot viewer. */
@RunWith(RobolectricTestRunner::class)
class DescScreenTest {

    /** Launches the app, shows the mods graph and opens the description of [modId] in it. */
    private fun openDesc(modId: String): FragmentActivity {
        val activity = AppTestSupport.launch().get()
        // settle lets the main graph attach before the last controller is asked to show
        // descFragment.
        AppTestSupport.controllers(activity).first().navigate(R.id.mainNavigationFragment)
        AppTestSupport.settle()
        AppTestSupport.controllers(activity).last().navigate(R.id.descFragment, DescFragment.createArgs(modId, 1))
        AppTestSupport.run(2.0)
        return activity
    }

    private fun dialogShows(text: String) = text in AppTestSupport.dialogTexts()

    @Test fun descriptionShowsTheMod() {
        val activity = openDesc("m1")
        assertEquals("mainNavigationFragment/descFragment", AppTestSupport.destination(activity))
        val texts = AppTestSupport.texts(activity)
        // The texts list is the assertion message, so a failure prints what the screen showed.
        assertTrue(texts.toString(), "House" in texts && "House: an add-on for Minecraft 1.21, 1.20." in texts)
        // The mod m1 has two screenshots.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvScreenshots).adapter!!.itemCount)
    }

    @Test fun modThatFailsToLoadLeadsToNoInternetScreen() {
        // An id missing from the served data fails to load, and the screen responds by moving to
        // noInternetFragment.
        assertEquals("mainNavigationFragment/noInternetFragment", AppTestSupport.destination(openDesc("no-such-mod")))
    }

    @Test fun openWithAdShowsNextDialogWhoseButtonGoesOnToFiles() {
        val activity = openDesc("m1")
        assertTrue(AppTestSupport.tap(activity, "Open"))
        AppTestSupport.run(1.0)
        // The dialog opens over the description without changing the destination.
        assertTrue(dialogShows("Next"))
        assertEquals("mainNavigationFragment/descFragment", AppTestSupport.destination(activity))

        assertTrue(AppTestSupport.tap(activity, "Next"))
        AppTestSupport.run(3.0)
        assertFalse(dialogShows("Next"))
        assertEquals("mainNavigationFragment/addonFragment", AppTestSupport.destination(activity))
    }

    /** Open on the description goes on to the addon files with no "next" dialog. */
    private fun openGoesStraightToFiles() {
        val activity = openDesc("m1")
        assertTrue(AppTestSupport.tap(activity, "Open"))
        AppTestSupport.run(3.0)
        assertFalse(dialogShows("Next"))
        assertEquals("mainNavigationFragment/addonFragment", AppTestSupport.destination(activity))
    }

    @Test fun openWithoutAdGoesStraightToFiles() {
        MobileAds.setTestFill(false)
        AppLovinSdk.setTestFill(false)
        try {
            // finally restores fill even when an assertion fails, since the switches are global.
            openGoesStraightToFiles()
        } finally {
            MobileAds.setTestFill(true)
            AppLovinSdk.setTestFill(true)
        }
    }

    @Test fun openWithoutDialogConfigEntryGoesStraightToFiles() {
        // The API replacement's data with the "DialogDescToFiles" native ad entry left out of the config.
        val server = AppTestSupport.serveConfig { json ->
            json.getAsJsonArray("native_ad_configs").removeAll { it.asJsonObject["place"].asString == "DialogDescToFiles" }
        }
        // online() and server.stop() both run even when the check fails.
        try {
            openGoesStraightToFiles()
        } finally {
            AppTestSupport.online()
            server.stop()
        }
    }

    @Test fun screenshotTapOpensViewerAtItsPosition() {
        val activity = openDesc("m1")
        // Clicks the second screenshot, at adapter position 1.
        activity.findViewById<RecyclerView>(R.id.rvScreenshots).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppTestSupport.run(1.0)
        assertEquals("mainNavigationFragment/screenshotViewerFragment", AppTestSupport.destination(activity))
        // The viewer's tabs are found in the last root view. The selected tab must match the
        // clicked position: 1 of 2.
        val tabs = AppTestSupport.roots(activity).last().findViewById<TabLayout>(R.id.tabs)
        assertEquals(2, tabs.tabCount)
        assertEquals(1, tabs.selectedTabPosition)
    }
}
