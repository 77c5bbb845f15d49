/*
 * Exercises the app's ad placements and GeneralAdManager's frequency rules against the full
 * running app. The singleton Hilt component is read straight from the application. await runs
 * suspend calls on the main thread while the looper moves on. config rewrites the cached remote
 * config by reflection, so a test can change frequencies after start. The fill switches on
 * MobileAds and AppLovinSdk are global, so the @After step turns both back on for the next test.
 */
package com.fensalio.furniture.mods.ads

import ads.nativead.NativeAdHandler
import ads.nativead.NativeAdState
import android.widget.FrameLayout
import app.ad.interstitial.AdState
import app.ad.interstitial.InterstitialAdController
import app.appopen.AppOpenAdController
import app.presentation.hilt.BaseApplication
import app.presentation.hilt.SingletonComponentImpl
import app.ui.binding.ControlBarBinding
import app.ui.binding.ErrorStateBinding
import com.applovin.sdk.AppLovinSdk
import com.fensalio.furniture.mods.AppTestSupport
import com.fensalio.furniture.mods.AppTestSupport.destination
import com.fensalio.furniture.mods.AppTestSupport.run
import com.fensalio.furniture.mods.AppTestSupport.tap
import com.fensalio.furniture.mods.AppTestSupport.texts
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.domain.RemoteConfigJson
import com.google.android.gms.ads.MobileAds
import config.RemoteConfigRepo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reward.RewardAdApiImpl
import reward.RewardedAdController

/** The ad placements through the ad SDK stand-ins, and GeneralAdManager's frequency rules. */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {
    /**
     * A getter, so every use reads the component of the current test's application rather than a
     * value kept from an earlier one.
     */
    private val s get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as SingletonComponentImpl
    private val manager get() = s.generalAdManager.get()

    @After fun fillAgain() {
        MobileAds.setTestFill(true)
        AppLovinSdk.setTestFill(true)
    }

    /** Runs [block] on the main thread while the looper turns, and returns its result. */
    private fun <T> await(block: suspend () -> T): T {
        // Wrapping the outcome in Result means an exception thrown inside block is rethrown to the
        // test by getOrThrow instead of being lost in the coroutine.
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        // Polls at most 200 times, calling run(0.1) only while no result has arrived. If block
        // never finishes, result stays null and the !! below fails the test.
        repeat(200) { if (result == null) run(0.1) }
        return result!!.getOrThrow()
    }

    /** The interstitial's display states from now on. */
    private fun interstitialStates(): List<AdState> = mutableListOf<AdState>().also { list ->
        MainScope().launch { s.interstitialAdController.get().getState().collect { list += it } }
    }

    /**
     * Reads the current config through the repo, then writes change(config) into its private
     * cachedConfig field. The tests rely on later reads by the manager seeing this changed copy.
     */
    private fun config(change: (RemoteConfigJson) -> RemoteConfigJson) {
        val repo: RemoteConfigRepo = s.remoteConfigRepo.get()
        val config = await { repo.getConfig() }
        RemoteConfigRepo::class.java.getDeclaredField("cachedConfig").apply { isAccessible = true }.set(repo, change(config))
    }

    /**
     * Follows the app from start to the description and back. The count of SHOWN interstitial
     * states goes 1, 2, 3: one on the Start tap, one on opening House, one on going back.
     */
    @Test fun forwardInterstitialNativeAndBannerOnTheWayToTheDescription() {
        val activity = AppTestSupport.launch().get()
        run(4.0)
        // The splash loaded and showed the app-open ad, and the start screen renders its native ad.
        assertEquals(1, manager.openAppCount)
        assertEquals("startFragment", destination(activity))
        assertTrue(texts(activity).contains("Test ad"))
        // Collection starts only here, so the counts below cover only the Start tap and the steps
        // after it.
        val states = interstitialStates()
        assertTrue(tap(activity, "Start"))
        run(3.0)
        assertEquals("mainNavigationFragment/modsFragment", destination(activity))
        assertEquals(1, states.count { it == AdState.SHOWN })
        // The AdMob banner at the bottom of the list.
        assertTrue(texts(activity).contains("Ad"))
        assertTrue(tap(activity, "House"))
        run(3.0)
        assertEquals("mainNavigationFragment/descFragment", destination(activity))
        assertEquals(2, states.count { it == AdState.SHOWN })
        assertTrue(texts(activity).containsAll(listOf("House", "Test ad")))
        activity.onBackPressedDispatcher.onBackPressed()
        run(3.0)
        assertEquals("mainNavigationFragment/modsFragment", destination(activity))
        assertEquals(3, states.count { it == AdState.SHOWN })
    }

    /**
     * For each native place in the served config, loads the ad and checks that it reached Loaded.
     * It then renders the ad into a freshly inflated error_state layout, whose tvHeadline must
     * read "Test ad".
     */
    @Test fun nativeAdRendersInEveryPlaceAndStyle() {
        val activity = AppTestSupport.launch().get()
        run(4.0)
        val handler: NativeAdHandler = s.nativeAdHandler.get()
        for (place in await { s.remoteConfigRepo.get().getConfig() }.native_ad_configs) {
            await { handler.load(place.place, NativeAdHandler.NativeAdKeys()) }
            assertEquals(NativeAdState.Loaded, handler.getLoadState(place.place).value)
            val card = ErrorStateBinding.bind(activity.layoutInflater.inflate(R.layout.error_state, null))
            // A bare FrameLayout bound as the control bar is enough for renderAd to report
            // success.
            assertTrue(handler.renderAd(place.place, place, card, ControlBarBinding.bind(FrameLayout(activity))).isSuccess)
            assertEquals("Test ad", card.tvHeadline.text.toString())
        }
    }

    /**
     * With both SDKs refusing fill, every navigation still happens and the screens show their
     * content. No banner, native ad, interstitial or app-open ad appears.
     */
    @Test fun withNoFillEveryNavigationStillHappensAndTheScreensShow() {
        MobileAds.setTestFill(false)
        AppLovinSdk.setTestFill(false)
        val activity = AppTestSupport.launch().get()
        run(4.0)
        val states = interstitialStates()
        // Either route is accepted: Start is tapped only if the splash stopped on the start
        // screen.
        if (destination(activity) == "startFragment") assertTrue(tap(activity, "Start"))
        run(3.0)
        assertEquals("mainNavigationFragment/modsFragment", destination(activity))
        assertTrue(texts(activity).contains("House"))
        assertFalse(texts(activity).contains("Ad"))
        assertTrue(tap(activity, "House"))
        run(3.0)
        assertEquals("mainNavigationFragment/descFragment", destination(activity))
        assertTrue(texts(activity).contains("House"))
        assertFalse(texts(activity).contains("Test ad"))
        assertFalse(states.contains(AdState.SHOWN))
        assertEquals(0, manager.openAppCount)
    }

    @Test fun applovinFillsWhenAdMobHasNone() {
        MobileAds.setTestFill(false)
        val activity = AppTestSupport.launch().get()
        run(4.0)
        // Native ad from the AppLovin fallback, then the MAX banner on the list.
        assertEquals("startFragment", destination(activity))
        assertTrue(texts(activity).contains("Test ad"))
        assertTrue(tap(activity, "Start"))
        run(3.0)
        assertTrue(texts(activity).contains("Ad"))
        // The reward ad too: AdMob fails, MAX loads it.
        val rewards = s.rewardedAdController.get()
        await { rewards.loadAd(RewardedAdController.RewardUnitIds("admob", "max")) }
        assertTrue(rewards.isLoaded())
    }

    /**
     * canRewardBeShown is false before any reward ad is loaded. With reward_frequency 2 and
     * rewardCount set to 0, 1 and 2, the answers are true, false, true, so here it allows only
     * even counts. Frequency 0 turns it off entirely.
     */
    @Test fun rewardFromTheRewardRuleAndItsFrequency() {
        val activity = AppTestSupport.launch().get()
        run(4.0)
        config { it.copy(reward_frequency = 2) }
        val rewards = s.rewardedAdController.get()
        val ids = RewardedAdController.RewardUnitIds("admob", "max")
        assertFalse(await { manager.canRewardBeShown() })
        await { rewards.loadAd(ids) }
        val shownWhen = (0..2).map { manager.rewardCount = it; await { manager.canRewardBeShown() } }
        assertEquals(listOf(true, false, true), shownWhen)
        config { it.copy(reward_frequency = 0) }
        assertFalse(await { manager.canRewardBeShown() })
        await { rewards.showAd(ids) }
        // Showing consumes the loaded ad.
        assertFalse(rewards.isLoaded())
        // An ad shows once: showing the same one again fails, and the caller sees the failure.
        await { rewards.loadAd(ids) }
        (rewards as RewardAdApiImpl).rewardedAds.getValue("admob").show(activity) {}
        run(1.0)
        // runCatching catches the exception that await rethrows from the failed show.
        assertTrue(runCatching { await { rewards.showAd(ids) } }.isFailure)
    }

    /**
     * Each step asks whether an interstitial will show, then calls showForwardInter. With
     * frequency 2 and the count starting at 0, the answers are true, false, true, false.
     */
    @Test fun interstitialFrequency() {
        AppTestSupport.launch()
        run(4.0)
        config { it.copy(interstitial_forward_frequency = 2) }
        manager.interstitialCount = 0
        val shownWhen = (0..3).map { await { manager.isInterstitialAdWillBeShown().also { manager.showForwardInter() } } }
        assertEquals(listOf(true, false, true, false), shownWhen)
        config { it.copy(interstitial_forward_frequency = 0) }
        await { manager.showForwardInter() }
        // The four calls in the loop raised the count to 4; the call made with frequency 0 left it
        // unchanged.
        assertEquals(4, manager.interstitialCount)
    }

    /**
     * With frequency 2 and openAppCount 1, the ad may not show, yet showAppOpenAd still succeeds,
     * raises the count to 2 and consumes the ad. At count 2, canOpenAdBeShown is true again even
     * though no app-open ad is loaded.
     */
    @Test fun appOpenLoadsThenShowsByItsFrequencyAndNotOverAnInterstitial() {
        AppTestSupport.launch()
        run(4.0)
        config { it.copy(open_app_frequency = 2) }
        val appOpen: AppOpenAdController = s.appOpenAdController.get()
        assertTrue(await { manager.loadAppOpenId() }.isSuccess)
        assertTrue(appOpen.isLoaded())
        manager.openAppCount = 1
        assertFalse(await { manager.canOpenAdBeShown() })
        assertTrue(await { manager.showAppOpenAd() }.isSuccess)
        assertEquals(2, manager.openAppCount)
        assertFalse(appOpen.isLoaded())
        assertTrue(await { manager.canOpenAdBeShown() })
        // Not while an interstitial is on screen.
        val interstitial: InterstitialAdController = s.interstitialAdController.get()
        val ids = InterstitialAdController.UnitIds("admob", "max")
        // The check runs in the same coroutine right after the interstitial's show call.
        assertFalse(await { interstitial.load(ids); interstitial.show(ids); manager.canOpenAdBeShown() })
        config { it.copy(open_app_ad = false) }
        // open_app_ad false turns the check off whatever the count.
        assertFalse(await { manager.canOpenAdBeShown() })
    }
}
