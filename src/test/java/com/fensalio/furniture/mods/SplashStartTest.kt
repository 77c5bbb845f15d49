/*
 * Drives the splash screen of MainActivity end to end. Each test launches the app through
 * AppTestSupport, lets it run for some seconds, then checks the navigation destination, the stored
 * prefs or the SplashViewModel's side effects. Tests that need a special remote config call
 * serveConfig, which keeps the returned server in own so that the @After step can stop it and set
 * AppTestSupport back online. Tests that read the model directly use a quiet config so the splash
 * stays where it is while they examine it.
 */
package com.fensalio.furniture.mods

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.fensalio.furniture.mods.presentation.main.MainActivity
import com.fensalio.furniture.mods.presentation.splash.SplashFragment
import com.fensalio.furniture.mods.presentation.splash.SplashSideEffect
import com.fensalio.furniture.mods.presentation.splash.SplashViewModel
import interstitial.LoadInterstitialAdUseCase
import ads.nativead.NativeAdHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import modsapi.ModsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import q7.runSplashTimer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    /**
     * Set only by serveConfig. Null means the test used the default config, so there is nothing to
     * tear down.
     */
    private var own: ModsApiServer? = null

    private fun serveConfig(vararg values: Pair<String, Any>) {
        own = AppTestSupport.serveConfig(*values)
    }

    @After fun restoreServer() {
        // Runs only for tests that served a config; the others leave the default setup as it is.
        own?.let { it.stop(); AppTestSupport.online() }
    }

    private fun splashViewModel(activity: MainActivity): SplashViewModel {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The splash is a child of the nav host's child fragment manager. Using that fragment as
        // the ViewModelStoreOwner returns the model instance the screen already holds, not a new
        // one.
        return ViewModelProvider(host.childFragmentManager.fragments.first { it is SplashFragment })[SplashViewModel::class.java]
    }

    @Test fun splashReachesStartScreen() {
        val activity = AppTestSupport.launch().get()
        AppTestSupport.run(4.0)
        assertEquals("startFragment", AppTestSupport.destination(activity))
    }

    @Test fun startButtonReachesModsList() {
        val activity = AppTestSupport.launch().get()
        AppTestSupport.run(6.0)
        assertTrue(AppTestSupport.tap(activity, "Start"))
        AppTestSupport.run(3.0)
        assertEquals("mainNavigationFragment/modsFragment", AppTestSupport.destination(activity))
    }

    /**
     * With the age dialog on, tapping Start before a year is picked shows a toast and stays on the
     * splash. The link in the dialog's text opens Terms.html under the served base URL. Picking
     * 2000 then stores an age under yearDialog, and the splash goes on to the start screen.
     */
    @Test fun ageDialogRefusesMissingYearThenStoresAgeAndSplashGoesOn() {
        serveConfig("age_dialog" to true)
        val activity = AppTestSupport.launch().get()
        AppTestSupport.run(1.0)
        assertTrue(AppTestSupport.tap(activity, "Start"))
        assertEquals(activity.getString(R.string.select_birthday), ShadowToast.getTextOfLatestToast())
        assertEquals("splashFragment", AppTestSupport.destination(activity))

        val views = AppTestSupport.roots(activity).flatMap { AppTestSupport.views(it) }
        val privacyText = views.filterIsInstance<TextView>().first { it.text.contains(activity.getString(R.string.dialog_age_textContent)) }
        (privacyText.text as Spanned).getSpans(0, privacyText.length(), ClickableSpan::class.java).first().onClick(privacyText)
        AppTestSupport.run(1.0)
        assertEquals(own!!.baseUrl() + "Terms.html", shadowOf(activity.application).nextStartedActivity.data.toString())

        val picker = views.filterIsInstance<NumberPicker>().single()
        // The picker's value is an index into its displayed strings, so it is set to the position
        // of "2000" in them, not to the year itself.
        picker.value = picker.displayedValues.indexOf("2000")
        assertTrue(AppTestSupport.tap(activity, "Start"))
        AppTestSupport.run(5.0)
        // The stored value is an age, not a year. The test derives it the same way, current year
        // minus 2000, so the check holds in any year.
        val age = Calendar.getInstance().get(Calendar.YEAR) - 2000
        assertEquals(age, activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("yearDialog", -1))
        assertEquals("startFragment", AppTestSupport.destination(activity))
    }

    /** Without ads and with a long timer, the splash waits: its model can be examined. */
    private fun serveQuietSplash() =
        serveConfig("open_app_ad" to false, "interstitial_ad" to false, "native_ad" to false, "splash_timer" to 60)

    /**
     * Each row writes a stored age and swaps in a config copy before calling isAgeRestricted. With
     * both flags off, a missing age (-1) is restricted. With the dialog on, a missing age or 18
     * passes while 17 is restricted. With consent on, even 10 is not restricted.
     */
    @Test fun ageRule() {
        serveQuietSplash()
        val activity = AppTestSupport.launch().get()
        val vm = splashViewModel(activity)
        val config = vm.remoteConfig!!
        fun restricted(storedAge: Int, consent: Boolean, dialog: Boolean): Boolean {
            // commit writes synchronously, so the prefs hold the value before the check reads it.
            vm.prefs.getPrefs().edit().putInt("yearDialog", storedAge).commit()
            vm.remoteConfig = config.copy(age_of_consent = consent, age_dialog = dialog)
            return vm.isAgeRestricted()
        }
        assertTrue(restricted(-1, consent = false, dialog = false))
        assertFalse(restricted(-1, consent = false, dialog = true))
        assertTrue(restricted(17, consent = false, dialog = true))
        assertFalse(restricted(18, consent = false, dialog = true))
        assertFalse(restricted(10, consent = true, dialog = false))
    }

    @Test fun splashTimerBranches() {
        serveQuietSplash()
        val controller = AppTestSupport.launch()
        val vm = splashViewModel(controller.get())
        // Stopped, the splash no longer takes its side effects: the test reads them.
        controller.pause().stop()
        // Every case starts from a copy with splash_timer at 0 instead of the quiet config's 60,
        // so the one-second wait below can see an effect.
        val config = vm.remoteConfig!!.copy(splash_timer = 0)
        // Returns the first side effect that arrives within a second after runSplashTimer, or null
        // if none does.
        fun timerEffect(claimed: Boolean): SplashSideEffect? = runBlocking {
            vm.leaveClaimed = claimed
            runSplashTimer(vm, config)
            withTimeoutOrNull(1000) { vm.container.sideEffectFlow.first() }
        }
        // The cases run in order and build on each other. A claimed leave gives no effect.
        // Unclaimed with nothing loaded gives NavigateToFinish. Once an interstitial has loaded,
        // it gives NavigateWithAd. Once the StartScreen native ad has loaded as well, it gives
        // NavigateToStart.
        assertNull(timerEffect(claimed = true))
        assertEquals(SplashSideEffect.NavigateToFinish, timerEffect(claimed = false))

        // Loads through the model's own scope and use case, so runSplashTimer finds the ad in the
        // same place the splash would.
        vm.viewModelScope.launch { vm.loadInterstitialAd!!(LoadInterstitialAdUseCase.Params()) }
        AppTestSupport.run(1.0)
        assertEquals(SplashSideEffect.NavigateWithAd, timerEffect(claimed = false))

        vm.viewModelScope.launch { vm.nativeAdHandler.load("StartScreen", NativeAdHandler.NativeAdKeys()) }
        AppTestSupport.run(1.0)
        assertEquals(SplashSideEffect.NavigateToStart, timerEffect(claimed = false))
    }
}
