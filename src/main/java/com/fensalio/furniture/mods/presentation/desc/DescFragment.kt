package com.fensalio.furniture.mods.presentation.desc

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentDescBinding
import app.dialog.next.NextDialog
import ads.nativead.NativeAdHandler
import ad.nav.NavWithAd
import app.desc.jobs.BaseScreenFragment
import com.fensalio.furniture.mods.presentation.common.adapter.ScreenshotAdapter
import com.fensalio.furniture.mods.presentation.common.RewardAdApi
import com.fensalio.furniture.mods.presentation.common.collectSideEffects
import com.fensalio.furniture.mods.presentation.common.listenForNetworkAvailable
import com.fensalio.furniture.mods.presentation.common.setSafeOnClickListener
import app.mods.data.Screen
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DescFragment : BaseScreenFragment(R.layout.fragment_desc) {

    companion object {
        /**
         * These argument keys, "modId" and "modPageKey", must match the strings used wherever this
         * bundle is read.
         */
        fun createArgs(modId: String, modPageKey: Int): Bundle {
            return bundleOf("modId" to modId, "modPageKey" to modPageKey)
        }
    }

    private var nextDialog: NextDialog? = null

    private val binding by viewBinding(FragmentDescBinding::bind)
    private val viewModel: DescViewModel by viewModels()

    @Inject
    lateinit var nativeAdHandler: NativeAdHandler
    @Inject
    lateinit var navWithAd: NavWithAd
    private var collectJob: Job? = null

    /**
     * Cleanup runs before super.onDestroyView() while binding still points at this view.
     */
    override fun onDestroyView() {
        nextDialog?.dismiss()
        nextDialog = null
        binding.rvScreenshots.adapter = null
        // lifecycleScope belongs to the fragment, not the view, so without this cancel the
        // collector would outlive the view and a second one would start on recreation.
        collectJob?.cancel()
        nativeAdHandler.destroyAd("DescScreen")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listenForNetworkAvailable(viewModel)
        // The "DescScreen" tag must be identical in adState, renderAd and destroyAd so all three
        // address the same ad.
        collectJob = nativeAdHandler.adState("DescScreen")
            .onEach { viewModel.setEvent(DescEvent.AdState(it)) }
            .launchIn(lifecycleScope)

        navWithAd.setupBackNavigation(this, binding.layoutFullscreenProgress, binding.actionBar, "DescScreen")

        binding.btnFirstOpen.setSafeOnClickListener {
            navWithAd.navigateOnAdCompleted(binding.layoutFullscreenProgress) {
                findNavController().popBackStack()
            }
        }
        binding.btnSecondOpen.setSafeOnClickListener {
            navWithAd.navigateOnAdCompleted(binding.layoutFullscreenProgress) {
                // Unlike the first button, this one closes the whole activity rather than popping
                // back.
                requireActivity().finish()
            }
        }

        // Screenshots list
        binding.rvScreenshots.apply {
            // getDimension returns a float; toInt() truncates it to whole pixels.
            val spacingSizePx = resources.getDimension(R.dimen.list_item_space).toInt()
            addItemDecoration(RewardAdApi(RewardAdApi.Params(spacingSizePx, 13)))
            adapter = ScreenshotAdapter()
        }

        viewModel.collectSideEffects(this, ::render, ::handleSideEffect)
    }

    private fun render(state: DescState) {
        // Nothing is drawn until the state holds a mod.
        val mod = state.mod ?: return

        // Both callbacks return false, so Glide still delivers the result to the poster view
        // itself.
        Glide.with(this).load(mod.poster).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean = false
        }).into(binding.poster)
        binding.actionBar.title.text = mod.name

        binding.description.text = mod.description
        // Visibility follows mod.screens while the list gets filteredScreens, so the list can be
        // visible with no items.
        binding.rvScreenshots.isVisible = mod.screens.isNotEmpty()

        val screenshots = mod.filteredScreens
        // render runs on every state, so screenshots are submitted only while the adapter is
        // empty; later changes do not replace them.
        if (screenshots.isNotEmpty() && (binding.rvScreenshots.adapter as ScreenshotAdapter).itemCount == 0) {
            (binding.rvScreenshots.adapter as ScreenshotAdapter).submitList(screenshots)
        }
    }

    private fun handleSideEffect(sideEffect: DescSideEffect){
        when (sideEffect){
            DescSideEffect.Back -> {
                findNavController().navigate(R.id.action_forward_to_mods)
            }
            DescSideEffect.Files ->  {
                navWithAd.navigateWithProgress(
                    this,
                    binding.layoutFullscreenProgress,
                    2131362071,
                    2131361856,
                    "FilesScreen",
                    NativeAdHandler.Params(),
                    requireArguments()
                )
            }
            DescSideEffect.Next -> {
                // A false flag keeps the user here. The reference is kept so onDestroyView can
                // dismiss the dialog.
                nextDialog = NextDialog(Screen.DialogDescToFiles) {
                    if (it) navWithAd.navigateOnAdCompleted(binding.layoutFullscreenProgress) {
                        findNavController().popBackStack()
                    }
                }
                nextDialog?.show(parentFragmentManager, "next dialog")
            }
            is DescSideEffect.Ad -> {
                // An ad effect can arrive after the fragment is detached; binding must not be
                // touched then.
                if (!isAdded) return
                nativeAdHandler.renderAd("DescScreen", sideEffect.config, binding.nativeAdTop, binding.applovinNativeAdTop)
            }
        }
    }
}
