/*
 * State and one-shot effects of the description screen: the mod, null until loaded, and where to
 * go next or which native ad to show.
 */
package com.fensalio.furniture.mods.presentation.desc

import app.mods.data.Mod
import com.fensalio.furniture.mods.domain.NativeAdConfig

data class DescState(val mod: Mod? = null)

sealed class DescSideEffect {
    /** The mod could not be loaded. */
    object Back : DescSideEffect()
    /** Straight on to the files screen. */
    object Files : DescSideEffect()
    /** The "next" dialog before the files screen. */
    object Next : DescSideEffect()
    data class Ad(val config: NativeAdConfig) : DescSideEffect()
}
