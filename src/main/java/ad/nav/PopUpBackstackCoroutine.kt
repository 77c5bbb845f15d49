/*
 * Shows the fullscreen progress only while the fragment is added, then the gated forward
 * interstitial, then pops back to destinationId.
 */
package ad.nav

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.FullscreenProgressBinding
import util.show

suspend inline fun Fragment.popUpBackstackCoroutine(
    progressBinding: FullscreenProgressBinding,
    navWithAd: NavWithAd,
    destinationId: Int,
    inclusive: Boolean
) {
    if (isAdded) progressBinding.root.show()
    navWithAd.adManager.showForwardInter()
    findNavController().popBackStack(destinationId, inclusive)
}
