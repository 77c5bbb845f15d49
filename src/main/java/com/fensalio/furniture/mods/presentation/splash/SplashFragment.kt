/*
 * Plays the bundled loader video and draws the splash screen from SplashViewModel's state, turning
 * its side effects into navigation or the age dialog. Orbit's observe feeds each state to render
 * and each side effect to handleSideEffect. When the age dialog posts a "yearPicked" result, the
 * chosen year goes to OnEnterYearFinishedJob, which runs in the view model's scope.
 */
package com.fensalio.furniture.mods.presentation.splash

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe
import app.splash.age.AgeDialog
import ad.nav.NavWithAd
import app.navigation.NavControllerExtensionsKt.navigateFromDestination
import q7.OnEnterYearFinishedJob

@AndroidEntryPoint
class SplashFragment : BaseFragment(R.layout.fragment_splash) {
    private val viewBinding: FragmentSplashBinding by viewBinding(FragmentSplashBinding::bind)

    @Inject lateinit var navWithAd: NavWithAd

    private val viewModel: SplashViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val videoView = viewBinding.videoView
        // An android.resource URI built from the package name and the raw resource id lets
        // VideoView open the video packaged in the app.
        val path = "android.resource://${requireActivity().packageName}/${R.raw.loader}"
        videoView.setVideoPath(path)
        // Playback is also started from the prepared callback, so it begins once the media player
        // is ready.
        videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.start()
        }
        videoView.start()

        setFragmentResultListener("yearPicked") { _, bundle ->
            val year = bundle.getInt("year")
            // The job runs in viewModelScope, so it is not cancelled when this fragment's view is
            // destroyed.
            viewModel.viewModelScope.launch { OnEnterYearFinishedJob(viewModel, year).execute() }
        }

        // Collection is tied to this fragment's lifecycle.
        viewModel.observe(this, state = ::render, sideEffect = ::handleSideEffect)
    }

    private fun render(state: SplashState) {
        with(viewBinding) {
            // isFirstLaunch comes from the app-open count read when the view model is created.
            val titleRes = if (state.isFirstLaunch) R.string.title_first else R.string.title_update
            titleText.text = getString(titleRes)

            progress.progress = state.progress
            timeText.text = "${state.progress}%"
            (layoutTvProgress.layoutParams as ConstraintLayout.LayoutParams).run {
                // The float division turns progress into a 0–1 bias, e.g. 40 gives 0.4, which
                // places the label 40% along its constrained span. Reassigning layoutParams makes
                // the view apply the change.
                horizontalBias = state.progress.toFloat() / 100
                layoutTvProgress.layoutParams = this
            }
        }
    }

    /**
     * As an expression, this when must cover every SplashSideEffect case.
     */
    private fun handleSideEffect(effect: SplashSideEffect) = when (effect) {
        is SplashSideEffect.NavigateWithAd -> viewBinding.run {
            // Passes the fullscreen progress layout along with the splash and start destination
            // ids.
            navWithAd.safeNavigate(
                this@SplashFragment,
                layoutFullscreenProgress,
                R.id.splashFragment,
                R.id.startFragment,
                null
            )
        }

        SplashSideEffect.ShowAgeDialog -> {
            val dialog = AgeDialog()
            // A non-cancelable dialog can't be dismissed by back or an outside tap, so the flow
            // goes on only through its result.
            dialog.isCancelable = false
            dialog.show(parentFragmentManager, "")
        }

        // Uses the splash destination id as the source for the move to the start screen.
        SplashSideEffect.NavigateToStart ->
            navigateFromDestination(findNavController(), R.id.splashFragment, R.id.startFragment, null)

        SplashSideEffect.NavigateToFinish ->
            navigateFromDestination(findNavController(), R.id.splashFragment, R.id.finishFragment, null)
    }
}
