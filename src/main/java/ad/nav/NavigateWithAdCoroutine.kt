/*
 * Shows the forward interstitial if its frequency gate allows, and navigates with animation only
 * after that suspend call returns.
 */
package ad.nav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.navigation.NavControllerExtensionsKt.navigateWithAnimation

suspend inline fun Fragment.navigateWithAdCoroutine(
    navWithAd: NavWithAd,
    @IdRes destinationId: Int,
    navArgs: Bundle? = null
) {
    navWithAd.adManager.showForwardInter()
    navigateWithAnimation(findNavController(), destinationId, navArgs)
}
