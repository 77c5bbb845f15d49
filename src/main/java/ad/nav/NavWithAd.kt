package ad.nav

import ads.nativead.NativeAdHandler
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.navigation.NavControllerExtensionsKt.navigateFromDestination
import app.ui.binding.FullscreenProgressBinding
import app.ui.binding.ToolbarBinding
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.domain.RemoteConfigJson
import com.yandex.metrica.YandexMetrica
import config.RemoteConfigRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber
import util.onClick
import util.show

class NavWithAd(
    val remoteConfigRepo: RemoteConfigRepo,
    val adManager: GeneralAdManager,
    val nativeAdHandler: NativeAdHandler,
) {

    fun navigateWithProgress(fragment: Fragment, progressBinding: FullscreenProgressBinding) {

        fragment.lifecycleScope.launch {
            with(fragment) {
                // The progress overlay is shown only while the fragment is attached.
                if (isAdded) progressBinding.root.show()
                // Navigation runs only after showForwardInter returns.
                adManager.showForwardInter()
                findNavController().popBackStack(R.id.modsFragment, false)
            }
        }
    }

    fun safeNavigate(
        fragment: Fragment,
        progressBinding: FullscreenProgressBinding,
        fromDestId: Int,
        actionId: Int,
        args: Bundle? = null
    ) {
        fragment.lifecycleScope.launch {
            with(fragment) {
                if (isAdded) progressBinding.root.show()
                adManager.showForwardInter()
                navigateFromDestination(findNavController(), fromDestId, actionId, args)
            }
        }
    }


    fun safeNavigateWithLoadNative(
        fragment: Fragment,
        progressBinding: FullscreenProgressBinding,
        fromDestId: Int,
        actionId: Int,
        placementId: String,
        nativeAdKeys: NativeAdHandler.NativeAdKeys,
        args: Bundle? = null
    ) = fragment.lifecycleScope.launch {

        // Read once per call, so native_ad and native_timer come from the same config snapshot.
        val remoteConfig: RemoteConfigJson = remoteConfigRepo.getConfig()
        val mutex = Mutex()
        // Set by whichever of the ad load or the timer navigates first
        var navigated = false

        // Called by both the ad-load watcher and the timer. The mutex and the navigated flag make
        // sure only the first caller navigates and the later one does nothing.
        suspend fun onLoadNativeOrTimerFinish() {
            with(fragment) {
                // Use mutex to prevent duplicate navigation
                mutex.lock()
                try {
                    if (navigated.not()) {
                        navigated = true

                        navigateFromDestination(findNavController(), fromDestId, actionId, args)
                    }
                } finally {
                    mutex.unlock()
                }
            }
        }


        // Check if features are enabled
        if (remoteConfig.native_ad.not()) {
            // With native ads disabled, nothing is loaded and navigation goes through the plain
            // interstitial path.
            safeNavigate(fragment, progressBinding, fromDestId, actionId, args)
            return@launch
        }


        // 2. Start loading the native ad - directly in this coroutine
        // Using launch to make this "fire and forget" within this coroutine's scope
        val adLoadingJob = launch {
            nativeAdHandler.load(placementId, nativeAdKeys)
        }

        // 3. Show progress UI if fragment is active
        if (fragment.isAdded) {
            progressBinding.root.visibility = View.VISIBLE
        }

        // Show forward interstitial
        adManager.showForwardInter()

        // 4. Set up navigation with mutex and guard
        // Check if already completed
        if (adLoadingJob.isCompleted) {
            // The load already finished, so navigate now instead of starting the watcher and the
            // timer.
            onLoadNativeOrTimerFinish()
            return@launch // Exit the current coroutine
        }


        // 5. Launch a job to handle navigation when ad loads
        launch {
            // Wait for ad to load or coroutine to be cancelled
            adLoadingJob.join()
            Timber.d("load job finished")
            onLoadNativeOrTimerFinish()
        }

        // 6. Set up timer for maximum wait time
        launch {
            // native_timer is in seconds; for example, 5 gives a 5000 ms wait before navigating
            // without the ad.
            delay(remoteConfig.native_timer * 1_000L)
            Timber.d("native timer finished")
            onLoadNativeOrTimerFinish()
        }
    }

    fun registerBackPressed(
        fragment: Fragment,
        progressBinding: FullscreenProgressBinding,
        binding: ToolbarBinding?,
        from: String?
    ) {
        // The callback is tied to the fragment's view and is removed once the view is destroyed.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) {
            // These four destinations pop one step back. Any other fragment pops back to
            // the mods list, which stays on the stack.
            val destinationId = fragment.findNavController().currentDestination?.id
            if (destinationId != R.id.modsFragment && destinationId != R.id.customizeFragment && destinationId != R.id.mainFragment && destinationId != R.id.profileFragment) {
                navigateWithProgress(fragment, progressBinding)
            } else {
                fragment.lifecycleScope.launch {
                    adManager.showForwardInter()
                    fragment.findNavController().popBackStack()
                }
            }
        }

        // The toolbar back button uses navigateUp rather than the system-back behaviour.
        binding?.backButton?.onClick {
            fragment.lifecycleScope.launch {
                if (fragment.isAdded) progressBinding.root.show()
                adManager.showForwardInter()
                fragment.findNavController().navigateUp()
            }
        }
        YandexMetrica.reportEvent("BackPressed", hashMapOf<String, Any?>("From" to from))
    }

    /**
     * Progress, then the forward interstitial, then [navigate], in the scope of the view's owner.
     */
    fun navigateOnAdCompleted(progressBinding: FullscreenProgressBinding, navigate: () -> Unit) {
        progressBinding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            progressBinding.root.show()
            adManager.showForwardInter()
            navigate()
        }
    }
}
