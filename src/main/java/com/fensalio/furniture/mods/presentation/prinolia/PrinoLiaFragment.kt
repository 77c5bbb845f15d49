package com.fensalio.furniture.mods.presentation.prinolia

import ad.nav.NavWithAd
import prinolia.dialog.ConfirmDialog
import prinolia.dialog.DownloadingDialog
import ads.nativead.NativeAdHandler
import app.dialog.next.NextDialog
import app.mods.data.Screen
import app.reward.presentation.RewardDialogFragment
import app.ui.decoration.SpacingItemDecoration
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentPrinoLiaBinding
import com.fensalio.furniture.mods.presentation.prinolia.adapter.DownloadButtonAdapter
import com.fensalio.furniture.mods.presentation.common.adapter.ScreenshotAdapter
import dagger.hilt.android.AndroidEntryPoint
import extensions.bindState
import extensions.bindView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.safeNavigate

@AndroidEntryPoint
class PrinoLiaFragment : Fragment(R.layout.fragment_addons_files) {

    private val binding by viewBinding(FragmentPrinoLiaBinding::bind)
    private val viewModel: AddonsViewModel by viewModels()

    @Inject
    lateinit var nativeAdHandler: NativeAdHandler
    private var confirmDialog: ConfirmDialog? = null
    private var rewardDialog: RewardDialogFragment? = null
    private var downloadingDialog: DownloadingDialog? = null
    private var nextDialog: NextDialog? = null
    @Inject lateinit var navWithAd: NavWithAd
    private var renderJob: Job? = null
    /**
     * Registration happens in a property initializer because launchers must be registered before
     * the fragment reaches the started state.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::handleStoragePermissionAction)

    private fun handleStoragePermissionAction(isGranted: Boolean) {
        // A denial does nothing. The parked id stays in the view model until the next request
        // overwrites it.
        if (isGranted) viewModel.startDownloadingAddon(viewModel.pendingAddonId)
    }

    private fun startDownload(addonId: String) {
        val context = requireContext()
        // The permission is requested only below Android 11. From R onward the download starts
        // without it, even though the check still reports it as not granted.
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // The permission callback receives only a Boolean, so the id is parked in the view
            // model until the result arrives.
            viewModel.pendingAddonId = addonId
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            viewModel.startDownloadingAddon(addonId)
        }
        // The click is reported whether or not the permission is granted. It runs in the view
        // model scope, so it continues after this view is destroyed.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.reportDownloadClick(addonId)
        }
    }

    override fun onDestroyView() {
        // Dialogs are dismissed and dropped with the view so none outlives the layout it was
        // opened over.
        confirmDialog?.dismiss()
        confirmDialog = null
        rewardDialog?.dismiss()
        rewardDialog = null
        downloadingDialog?.dismiss()
        downloadingDialog = null
        nextDialog?.dismiss()
        nextDialog = null
        // Adapters are cleared so the RecyclerViews do not keep references to this view after it
        // is gone.
        binding.rvDownloadButtons.adapter = null
        binding.rvScreenshots.adapter = null
        // lifecycleScope outlives the view, so the ad-state collector has to be cancelled here
        // with the view.
        renderJob?.cancel()
        // "FilesScreen" must match the key used for loading and rendering, or a different ad slot
        // is released.
        nativeAdHandler.destroyAd("FilesScreen")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = nativeAdHandler.getLoadState(screenKey = "FilesScreen")
        renderJob = flow.onEach(CollectNativeAdStateCoroutine(this))
            .launchIn(lifecycleScope)
        setFragmentResultListener("REWARD_DOWNLOAD_KEY", DownloadingResultListener(this))
        with(binding) {
            btnFilesTop.bindView(ScrollToTopAction(this, this@PrinoLiaFragment))
            rvDownloadButtons.addItemDecoration(SpacingItemDecoration(
                SpacingItemDecoration.Config(rvDownloadButtons.resources.getDimension(R.dimen.value_16dp).toInt(), 13)))
            rvDownloadButtons.itemAnimator = null
            rvDownloadButtons.adapter = DownloadButtonAdapter(HandleDownloadClickReference(viewModel), HandleInstallClickReference(
                viewModel))
            rvScreenshots.addItemDecoration(SpacingItemDecoration(
                SpacingItemDecoration.Config(rvScreenshots.resources.getDimension(R.dimen.value_16dp).toInt(), 13)))
            rvScreenshots.itemAnimator = null
            rvScreenshots.adapter = ScreenshotAdapter()
            navWithAd.registerBackPressed(this@PrinoLiaFragment, layoutFullscreenProgress, actionBar, "addons screen")
            // The fragment is the lifecycle owner here, so this callback is removed when the
            // fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this@PrinoLiaFragment, onBackPressed = OnBackPressedAction(this@PrinoLiaFragment))
        }
        bindState(viewModel, this, ::render, ::handleSideEffect)
    }

    fun render(state: AddonsState) {
        with(binding) {
            state.mod?.let { mod ->
                btnFilesTop.visibility = if (mod.recipes.size >= 3) View.VISIBLE else View.GONE
                Glide.with(this@PrinoLiaFragment).load(mod.poster).listener(HidePosterProgressListener(this)).into(ivPoster)
                actionBar.tvTitle.text = mod.name
                (rvDownloadButtons.adapter as DownloadButtonAdapter).submitList(state.downloadButtonStates)
                (rvScreenshots.adapter as ScreenshotAdapter).submitList(mod.recipes)
            }
        }
    }

    fun handleSideEffect(event: AddonsSideEffect) {
        if (event == AddonsSideEffect.Refresh) findNavController().safeNavigate(R.id.action_files_addons_refresh, null)
        else if (event == AddonsSideEffect.Dismiss) {
            Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        } else if (event is AddonsSideEffect.NavigateInstallation) {
            // If the argument is missing, 0 is forwarded.
            val modPageKey = requireArguments().getInt("modPageKey", 0)
            navWithAd.safeNavigateWithLoadNative(this, binding.layoutFullscreenProgress, R.id.action_files_install, R.id.adsFragment,
                "InstallationScreen", NativeAdHandler.NativeAdKeys(), bundleOf(
                    "modId" to event.mod.id, "addonId" to event.addon.modId,
                    "modPageKey" to modPageKey,
                    "addon_path_key" to event.installationPath
                ))
        } else if (event is AddonsSideEffect.ShowNextDialog) {
            nextDialog = NextDialog(
                screenName = Screen.DialogFilesToFinish,
                nextLambda = NavigateToInstallationAction(this, event.mod, event.addon, event.installationPath)
            ).also { it.show(parentFragmentManager, "next dialog") }
        } else if (event is AddonsSideEffect.ShowRewardDialog) {
            rewardDialog = RewardDialogFragment(filePath = event.installationPath).also {
                it.show(parentFragmentManager, "reward dialog")
            }
        } else if (event is AddonsSideEffect.DownloadAddon) startDownload(event.installationPath)
        else if (event == AddonsSideEffect.Exit) downloadingDialog = DownloadingDialog(NavigateBackAction(this)).also {
            it.show(parentFragmentManager, "downloading dismiss dialog")
        }
        else if (event == AddonsSideEffect.Back) {
            // The mod screen is kept. Only the screens above it are popped.
            findNavController().popBackStack(R.id.modFragment, false)
        }
        else if (event is AddonsSideEffect.ShowNativeAd && isAdded) binding.run {
            nativeAdHandler.renderAd("FilesScreen", event.nativeAdConfig, nativeAdTop, applovinNativeAdTop)
        }
    }
}
