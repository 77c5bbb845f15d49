package com.fensalio.furniture.mods.ad.initializer

import android.content.Context
import androidx.startup.Initializer
import vc.a_2

/**
 * dependencies is empty, so no other initializer has to run first.
 */
class MobileAdsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Any exception thrown here is handed to a_2 with this tag instead of propagating out of
        // create.
        kotlin.runCatching {
        }.exceptionOrNull()?.run {
            a_2.k("MobileAdsInitializer")
            a_2.c(this)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
