/*
 * One-shot effects the splash view model posts, one of which decides where the splash screen goes
 * next.
 */
package com.fensalio.furniture.mods.presentation.splash

/**
 * How the splash is left: with the forward interstitial to the start screen, straight to the start
 * screen (its native ad is loaded), or past it to the main screen; or the age dialog first.
 */
sealed class SplashSideEffect {
    object NavigateWithAd : SplashSideEffect()
    object ShowAgeDialog : SplashSideEffect()
    object NavigateToStart : SplashSideEffect()
    object NavigateToFinish : SplashSideEffect()
}
