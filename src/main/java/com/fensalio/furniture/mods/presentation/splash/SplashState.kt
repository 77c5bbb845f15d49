package com.fensalio.furniture.mods.presentation.splash

/**
 * What the splash shows: the progress bar and its "N%" label (0..100, one step per timer tick), the
 * title (first launch or update) and whether the init intent has run.
 */
data class SplashState(
    val progress: Int = 0,
    val isFirstLaunch: Boolean = false,
    val isShowed: Boolean = false,
)
