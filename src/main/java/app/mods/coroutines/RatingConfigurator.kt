/*
 * Chooses the adult or child content rating from remote config by the stored age answer, logs it,
 * and sets the matching maximum ad content rating globally; unrecognised strings change nothing.
 */
package app.mods.coroutines

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.fensalio.furniture.mods.presentation.mods.ModsViewModel
import timber.log.Timber

suspend fun ModsViewModel.configureRating() {
    val config = remoteConfigRepo.getConfig()
    val yearDialog = prefs.getYearDialog()
    // unknown age counts as adult
    val contentRatingString = if ((yearDialog ?: 18) > 17) {
        // A stored 18, or no stored value, lands here; 17 or less takes the child value instead.
        config.content_rating_for_adult
    } else {
        config.content_rating_for_child
    }

    Timber.tag("contentRatingString")
    Timber.d(contentRatingString)

    val maxAdContentRating = when (contentRatingString) {
        "T" -> RequestConfiguration.MAX_AD_CONTENT_RATING_T
        "G" -> RequestConfiguration.MAX_AD_CONTENT_RATING_G
        "PG" -> RequestConfiguration.MAX_AD_CONTENT_RATING_PG
        "MA" -> RequestConfiguration.MAX_AD_CONTENT_RATING_MA
        else -> null
    }

    maxAdContentRating?.let {
        // Starts from the current configuration so its other settings stay as they were.
        val requestConfiguration = MobileAds.getRequestConfiguration()
            .toBuilder()
            .setMaxAdContentRating(it)
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
    }
}
