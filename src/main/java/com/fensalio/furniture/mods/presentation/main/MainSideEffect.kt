package com.fensalio.furniture.mods.presentation.main

/** Side effects MainActivity.handle reacts to. */
interface MainSideEffect {
    object Back : MainSideEffect
    object Navigate : MainSideEffect
}
