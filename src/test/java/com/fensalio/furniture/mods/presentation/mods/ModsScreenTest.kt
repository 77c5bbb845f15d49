/*
 * Robolectric tests that start the app at its first screen, tap Start and check the paged mods
 * list, card navigation, the saved versions filter, the no-internet path and the exit dialog.
 * start() must run first, since it sets activity, which every helper reads; openMods() then waits
 * for the list. The server is switched off with AppTestSupport.offline() and back with online() in
 * restoreServer, which also runs after each test.
 */
package com.fensalio.furniture.mods.presentation.mods

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.mods.coroutines.ModsAdapter
import com.fensalio.furniture.mods.AppTestSupport
import com.fensalio.furniture.mods.AppTestSupport.run
import com.fensalio.furniture.mods.AppTestSupport.texts
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The main mods list, run from the start screen against the API replacement. */
@RunWith(RobolectricTestRunner::class)
class ModsScreenTest {
    private lateinit var activity: MainActivity

    private fun start() {
        activity = AppTestSupport.launch().get()
        run(4.0)
    }

    private fun openMods() {
        assertTrue(AppTestSupport.tap(activity, "Start"))
        run(3.0)
    }

    private fun destination() = AppTestSupport.destination(activity)

    private fun mods(): ModsFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Unlike the other screens' helpers, this takes the mods graph host's child fragments and
        // keeps the ModsFragment; single() throws unless exactly one is there.
        return host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<ModsFragment>().single()
    }

    private fun list() = mods().requireView().requireViewById<RecyclerView>(R.id.list)

    /**
     * Ids of the items held in the adapter's current snapshot, in list order.
     */
    private fun shownIds() = (list().adapter as ModsAdapter).snapshot().items.map { it.id }

    @After
    fun restoreServer() {
        AppTestSupport.online()
    }

    @Test
    fun pagedListShowsCards() {
        start(); openMods()
        assertEquals("mainNavigationFragment/modsFragment", destination())
        assertTrue(texts(activity).containsAll(listOf("House", "House add-on", "Addons", "1.21", "Mods: ")))
        // Scrolling to position 9 makes the list fetch more, so afterwards fourteen ids, m1 to m14
        // in order, are held.
        list().scrollToPosition(9)
        run(2.0)
        assertEquals((1..14).map { "m$it" }, shownIds())
    }

    @Test
    fun tapOnCardOpensDescriptionWithModIdAndPage() {
        start(); openMods()
        assertTrue(AppTestSupport.tap(activity, "Open"))
        run(3.0)
        assertTrue(destination().endsWith("/descFragment"))
        val args = AppTestSupport.controllers(activity).last().currentBackStackEntry!!.arguments!!
        // The first card's Open passes its mod m1 and page 1.
        assertEquals("m1" to 1, args.getString("modId") to args.getInt("modPageKey"))
    }

    @Test
    fun versionsFilterIsSavedAndReloadsTheList() {
        start(); openMods()
        // The message view on the list screen opens the versions chooser.
        mods().requireView().requireViewById<View>(R.id.message).performClick()
        run(2.0)
        assertTrue(AppTestSupport.tap(activity, "Shaders 1.20"))
        assertTrue(AppTestSupport.tap(activity, "Select"))
        run(2.0)
        // Only the picked version is stored, as a string set, and the list reloads with just six
        // of the mods.
        assertEquals(setOf("1.20"), activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getStringSet("versions", null))
        assertTrue("Mods: 1.20" in texts(activity))
        assertEquals(listOf("m1", "m2", "m6", "m7", "m10", "m11"), shownIds())
    }

    @Test
    fun loadFailureOpensNoInternetAndRetryReloads() {
        start()
        // Going offline after the start screen has loaded makes only the mods load fail.
        AppTestSupport.offline()
        openMods()
        assertEquals("mainNavigationFragment/noInternetFragment", destination())
        assertTrue(AppTestSupport.tap(activity, "Retry"))
        run(2.0)
        // A retry while still offline keeps the no-internet screen and shows server_unavailable.
        assertEquals(activity.getString(R.string.server_unavailable), ShadowToast.getTextOfLatestToast())
        // Back online, the next retry returns to the loaded list.
        restoreServer()
        assertTrue(AppTestSupport.tap(activity, "Retry"))
        run(3.0)
        assertEquals("mainNavigationFragment/modsFragment", destination())
        assertTrue("House" in texts(activity))
    }

    @Test
    fun backShowsExitDialogWithBannerAndCounter() {
        start(); openMods()
        assertTrue("Ad" in texts(activity))
        // Opening the list once leaves the mods counter at 1.
        assertEquals(1, activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("mods", 0))
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.settle()
        assertTrue("Exit the app?" in texts(activity))
        // Back shows the exit question without leaving the list.
        assertEquals("mainNavigationFragment/modsFragment", destination())
    }
}
