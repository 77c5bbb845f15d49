/*
 * Holds a flat set of remote settings for links, rating dialog, pushes, screens, timers and ads,
 * plus one mutable region flag. The interstitial helpers resolve each setting against the ad
 * network picked by isCountryRU and that network's on/off switch, so callers get a single answer
 * without checking the network themselves.
 */
package com.fensalio.furniture.mods.domain

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming this class, so its property names stay
 * exactly as written.
 */
@Keep
data class RemoteConfigJson(
    val privacy_policy: String,
    val user_terms: String,
    val app_links: String,
    val rate_dialog: Boolean,
    val rate_dialog_position: Int,
    val rate_dialog_part_2: Boolean,
    val push_after_install_minutes: Int,
    val push_after_closed_minutes: Int,
    val push_after_install: Boolean,
    val push_after_closed: Boolean,
    val push_everyday: Boolean,
    val offset: Int,
    val other_apps: Boolean,
    val other_mods: Boolean,
    val instructions_screen: Boolean,
    val how_to_screen: Boolean,
    val how_to_screen_limit: Boolean,
    val splash_timer: Int,
    val native_timer: Int,
    val start_btn_timer: Int,
    val age_dialog: Boolean,
    val content_rating_for_child: String,
    val content_rating_for_adult: String,
    val yandex_ad: Boolean,
    val admob_ad: Boolean,
    val interstitial_ad: Boolean,
    val native_ad: Boolean,
    val banner_ad: Boolean,
    val open_app_ad: Boolean,
    val open_app_start: Boolean,
    val open_app_resume: Boolean,
    val reward_ad: Boolean,
    val interstitial_forward: Boolean,
    val interstitial_backward: Boolean,
    val interstitial_forward_frequency: Int,
    val interstitial_backward_frequency: Int,
    val interstitial_forward_yandex: Boolean,
    val interstitial_backward_yandex: Boolean,
    val interstitial_forward_frequency_yandex: Int,
    val interstitial_backward_frequency_yandex: Int,
    val start_app_for_reward: Int,
    val reward_frequency: Int,
    val files_count_for_reward: Int,
    val open_app_frequency: Int,
    val age_dialog_EEA: Boolean,
    val age_of_consent: Boolean,
    val GDPR: Boolean,
    val admob_before_GDPR: Boolean,
    var isCountryRU: Boolean = false,
    val native_ad_configs: List<NativeAdConfig>
){
    // Yandex value in Russia, AdMob value elsewhere; the fallback when that network is switched off.
    fun <T> checkGOrYa( onG: () -> T, onYa: () -> T, onNeither: () -> T): T {
        // isCountryRU is the only var and defaults to false, so the AdMob branch is used unless
        // the flag is set after construction; only the chosen lambda is ever invoked.
        return if (isCountryRU) {
            if (yandex_ad){
                onYa()
            } else onNeither()
        } else {
            if (admob_ad){
                onG()
            } else onNeither()
        }
    }

    // With admob_ad false outside Russia, this returns false even when interstitial_forward is
    // true.
    fun interForward(): Boolean{
        return checkGOrYa( { interstitial_forward }, { interstitial_forward_yandex }, {  false})
    }

    fun interBackward(): Boolean{
        return checkGOrYa( { interstitial_backward }, { interstitial_backward_yandex }, {  false})
    }

    // Int.MAX_VALUE is returned when the selected network is off, e.g. isCountryRU true and
    // yandex_ad false ignores interstitial_forward_frequency_yandex entirely.
    fun interForwardFrequency(): Int {
        return checkGOrYa({ interstitial_forward_frequency }, { interstitial_forward_frequency_yandex },{Int.MAX_VALUE})
    }

    // Same resolution as the forward frequency, reading the backward fields instead.
    fun interBackwardFrequency(): Int{
        return checkGOrYa({ interstitial_backward_frequency }, { interstitial_backward_frequency_yandex }, { Int.MAX_VALUE})
    }
}
