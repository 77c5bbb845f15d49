package com.fensalio.furniture.mods.ad.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.ads.MobileAds
import timber.log.Timber

/**
 * dependencies is empty, so no other initializer has to run first.
 */
class MobileAdsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Any exception thrown here is handed to Timber with this tag instead of propagating out of
        // create.
        kotlin.runCatching {
            MobileAds.initialize(context)
        }.exceptionOrNull()?.run {
            Timber.tag("MobileAdsInitializer")
            Timber.e(this)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
