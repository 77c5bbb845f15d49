/*
 * Robolectric tests of the About screen's links. Each link opens the web screen with a page on the
 * local API server, and back returns to About.
 */
package com.fensalio.furniture.mods

import android.webkit.WebView
import com.fensalio.furniture.mods.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutWebTest {
    /** Opens About as the start command's `open aboutFragment` does, and checks that it shows. */
    private fun openAbout(): MainActivity {
        val activity = AppTestSupport.launch().get()
        // Navigates on the activity's own controller, the first one listed.
        AppTestSupport.controllers(activity).first().navigate(R.id.aboutFragment)
        AppTestSupport.settle()
        assertEquals("aboutFragment", AppTestSupport.destination(activity))
        assertTrue(AppTestSupport.texts(activity).contains(activity.getString(R.string.about)))
        return activity
    }

    private fun shownPage(activity: MainActivity, link: Int): String? {
        assertTrue(AppTestSupport.tap(activity, activity.getString(link)))
        // One second of app time lets the navigation run.
        AppTestSupport.run(1.0)
        assertEquals("webFragment", AppTestSupport.destination(activity))
        assertTrue(AppTestSupport.texts(activity).contains(activity.getString(link)))
        // Exactly one WebView must be in the activity's window.
        val web = AppTestSupport.views(activity.window.decorView).filterIsInstance<WebView>().single()
        // Robolectric records the address a WebView was told to load without fetching it.
        return shadowOf(web).lastLoadedUrl
    }

    @Test fun termsOpensTheTermsPageAndBackReturns() {
        val activity = openAbout()
        // The page address is the server's base URL plus the file name.
        assertEquals(AppTestSupport.server.baseUrl() + "Terms.html", shownPage(activity, R.string.terms_title))
        // Back from the web screen must return to About, not leave the app.
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.settle()
        assertEquals("aboutFragment", AppTestSupport.destination(activity))
    }

    @Test fun privacyOpensThePrivacyPage() {
        val activity = openAbout()
        assertEquals(AppTestSupport.server.baseUrl() + "PrivacyPolicy.html", shownPage(activity, R.string.privacy))
    }
}
