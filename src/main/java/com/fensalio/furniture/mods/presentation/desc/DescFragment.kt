/*
 * Shows one mod's poster, name, description and screenshot strip, with a native ad slot and two
 * open buttons. DescViewModel drives it through Orbit: state goes to render and one-off side
 * effects go to handleSideEffect while the view exists. The native ad load state for the
 * DescScreen tag is collected and forwarded to the view model, and Ad side effects draw the ad
 * into the two ad views. NavWithAd handles the back press and the move to the files screen.
 * onDestroyView releases the dialog, adapter, collection job and ad.
 */
package com.fensalio.furniture.mods.presentation.desc

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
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
import app.ui.decoration.SpacingItemDecoration
import ads.nativead.NativeAdState
import app.navigation.FragmentExtensionsKt.listenForNetworkAvailable
import org.orbitmvi.orbit.viewmodel.observe
import util.onClick
import app.mods.data.Screen
import com.fensalio.furniture.mods.presentation.ScreenshotType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DescFragment : BaseScreenFragment(R.layout.fragment_desc) {

    companion object {
        /**
         * Builds the arguments this screen reads; the Files side effect passes the whole bundle,
         * with the keys modId and modPageKey, to the next screen through requireArguments().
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
     * Releases view-bound resources before super.onDestroyView: it dismisses the dialog, detaches
     * the adapter so the RecyclerView drops its item views, stops the ad-state collection and
     * destroys the DescScreen ad.
     */
    override fun onDestroyView() {
        nextDialog?.dismiss()
        nextDialog = null
        binding.rvScreenshots.adapter = null
        // The job runs in the fragment's lifecycleScope, which outlives the view, so it must be
        // cancelled here or it would keep using the old binding.
        collectJob?.cancel()
        nativeAdHandler.destroyAd("DescScreen")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listenForNetworkAvailable(this, viewModel)
        // The "DescScreen" tag must be identical in getLoadState, renderAd and destroyAd so all three
        // address the same ad.
        collectJob = nativeAdHandler.getLoadState("DescScreen")
            .onEach {
                // The skeleton placeholder is drawn only for the Loading state; every state,
                // Loading included, still goes to the view model.
                if (it == NativeAdState.Loading) nativeAdHandler.showSkeleton(binding.nativeAdTop)
                viewModel.setEvent(it)
            }
            .launchIn(lifecycleScope)

        // NavWithAd takes over back presses under the same DescScreen tag and is given this view's
        // progress layout and action bar.
        navWithAd.registerBackPressed(this, binding.layoutFullscreenProgress, binding.actionBar, "DescScreen")

        // Both open buttons go on to the addon files, through the "next" dialog when it has an ad.
        binding.btnFirstOpen.onClick { viewModel.handleNextClick(viewModel.modId) }
        binding.btnSecondOpen.onClick { viewModel.handleNextClick(viewModel.modId) }

        // Screenshots list
        binding.rvScreenshots.apply {
            // getDimension returns pixels as a float; toInt truncates, so 12.75 px becomes 12.
            val spacingSizePx = resources.getDimension(R.dimen.list_item_space).toInt()
            addItemDecoration(SpacingItemDecoration(SpacingItemDecoration.Config(top = spacingSizePx)))
            adapter = ScreenshotAdapter()
            // A tap on a screenshot opens the viewer at its position (the strip shows filteredScreens).
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                // The position is read at tap time, not at attach time, so a recycled item view
                // opens the screenshot it currently shows.
                override fun onChildViewAttachedToWindow(view: View) = view.setOnClickListener {
                    findNavController().navigate(R.id.screenshotViewerFragment, bundleOf("modId" to viewModel.modId,
                        "type" to ScreenshotType.AR.ordinal, "pos" to getChildAdapterPosition(view)))
                }
                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }

        // Bound to viewLifecycleOwner, so render and handleSideEffect run only while this view
        // exists.
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::handleSideEffect)
    }

    private fun render(state: DescState) {
        // Nothing is drawn until the state carries a mod.
        val mod = state.mod ?: return

        // Both callbacks return false, so Glide still puts the loaded or error drawable into the
        // poster view itself.
        Glide.with(this).load(mod.poster).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean = false
        }).into(binding.poster)
        binding.actionBar.title.text = mod.name

        binding.description.text = mod.description
        // Visibility depends on mod.screens, while the list content comes from filteredScreens.
        binding.rvScreenshots.isVisible = mod.screens.isNotEmpty()

        val screenshots = mod.filteredScreens
        // The list is submitted only while the adapter is empty, so the first list stays: a first
        // state with three screenshots fills it, and later renders skip this step.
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
                // Goes from descFragment along action_desc_to_files through NavWithAd, with the
                // progress layout, the FilesScreen tag, default NativeAdKeys and this screen's own
                // arguments.
                navWithAd.safeNavigateWithLoadNative(
                    this,
                    binding.layoutFullscreenProgress,
                    R.id.descFragment,
                    R.id.action_desc_to_files,
                    "FilesScreen",
                    NativeAdHandler.NativeAdKeys(),
                    requireArguments()
                )
            }
            DescSideEffect.Next -> {
                // The dialog's next button goes on to the files screen. The reference is kept so
                // onDestroyView can dismiss the dialog.
                nextDialog = NextDialog(Screen.DialogDescToFiles) {
                    handleSideEffect(DescSideEffect.Files)
                }
                nextDialog?.show(parentFragmentManager, "next dialog")
            }
            is DescSideEffect.Ad -> {
                // Ad side effects can arrive after the fragment is no longer added, and rendering
                // is then skipped.
                if (!isAdded) return
                nativeAdHandler.renderAd("DescScreen", sideEffect.config, binding.nativeAdTop, binding.applovinNativeAdTop)
            }
        }
    }
}
