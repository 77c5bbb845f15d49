/*
 * Checks, in a fresh sandbox, that launching MainActivity attaches a NavHostFragment with
 * nav_graph inside fragmentContainerView. It also checks that the launch is counted once in the
 * prefs and that modInstalledSession is stored as false.
 */
package com.fensalio.furniture.mods.presentation

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.fensalio.furniture.mods.AppTestSupport
import com.fensalio.furniture.mods.FreshProcessRunner
import com.fensalio.furniture.mods.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app starts as the start command starts it. */
@RunWith(FreshProcessRunner::class)
class AppStartTest {
    @Test
    fun startShowsTheNavHostAndCountsTheOpen() {
        val activity = AppTestSupport.launch().get()

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        assertTrue(activity.findViewById<android.view.View>(R.id.fragmentContainerView) is FragmentContainerView)
        assertTrue(host is NavHostFragment && host.isAdded)
        assertEquals(R.id.nav_graph, (host as NavHostFragment).navController.graph.id)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // The default 0 makes a missing key fail; 1 shows the launch was counted exactly once.
        assertEquals(1, prefs.getInt("appTimesOpened", 0))
        // The default true means the check passes only if the app actually wrote false.
        assertFalse(prefs.getBoolean("modInstalledSession", true))
    }
}
