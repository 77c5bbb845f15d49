/*
 * Shows a mod's poster, name, screenshots and download buttons, and turns the view model's state
 * and side effects into UI, dialogs and navigation. onViewCreated wires the native-ad load state,
 * a fragment result listener, both RecyclerViews and back handling, then subscribes render and
 * handleSideEffect through the view model's observe. A DownloadAddon event calls startDownload,
 * which may first ask for storage permission and keep the addon id in the view model until the
 * answer arrives. Dialogs and the ad collection job are held in fields so onDestroyView can
 * dismiss and cancel them.
 */
package com.fensalio.furniture.mods.presentation.prinolia

import ad.nav.NavWithAd
import prinolia.dialog.ConfirmDialog
import prinolia.dialog.DownloadingDialog
import ads.nativead.NativeAdHandler
import ads.nativead.NativeAdState
import app.addons.AddonFileState
import app.mods.data.DownloadFile
import app.navigation.NavControllerExtensionsKt.navigateFromDestination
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
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe
import prinolia.tasks.AddonsState
import prinolia.tasks.CollectNativeAdStateCoroutine
import prinolia.tasks.DownloadClickReporter
import prinolia.tasks.DownloadDismissedHandler
import prinolia.tasks.DownloadingResultListener
import prinolia.tasks.HandleDownloadClickReference
import prinolia.tasks.HandleInstallClickReference
import prinolia.tasks.HidePosterProgressListener
import prinolia.tasks.HiltFragmentBase
import prinolia.tasks.NavigateBackAction
import prinolia.tasks.NavigateToInstallationAction
import prinolia.tasks.OnBackPressedAction
import prinolia.tasks.PrinoLiaEvent
import prinolia.tasks.ScrollToTopAction
import util.onClick

class PrinoLiaFragment : HiltFragmentBase(R.layout.fragment_addons_files) {

    val binding by viewBinding(FragmentPrinoLiaBinding::bind)
    val viewModel: AddonsViewModel by viewModels()

    @Inject
    lateinit var nativeAdHandler: NativeAdHandler
    /**
     * Each dialog is kept only so onDestroyView can dismiss it and drop the reference; null before
     * the first show and after the view is destroyed.
     */
    private var confirmDialog: ConfirmDialog? = null
    private var rewardDialog: RewardDialogFragment? = null
    private var downloadingDialog: DownloadingDialog? = null
    private var nextDialog: NextDialog? = null
    @Inject lateinit var navWithAd: NavWithAd
    /**
     * lifecycleScope belongs to the fragment, not its view, so this job is cancelled by hand in
     * onDestroyView.
     */
    private var collectJob: Job? = null
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started; the answer goes to handleStoragePermissionAction.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::handleStoragePermissionAction)

    /**
     * On grant, starts the download whose id startDownload stored in pendingAddonId; on denial
     * nothing happens and the id stays set.
     */
    private fun handleStoragePermissionAction(isGranted: Boolean) {
        if (isGranted) viewModel.pendingAddonId?.let { viewModel.startDownloadingAddon(it) }
    }

    /**
     * Permission is asked only when WRITE_EXTERNAL_STORAGE is not granted and the SDK is below R:
     * on API 29 without the grant the id is stored and the prompt decides, while on API 30 or
     * later the download starts at once.
     */
    fun startDownload(addonId: String) {
        val context = requireContext()
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            viewModel.pendingAddonId = addonId
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            viewModel.startDownloadingAddon(addonId)
        }
        // The click is reported in every branch, even while the download waits on the permission
        // prompt, on the view model's scope and Dispatchers.Default rather than the view's.
        viewModel.viewModelScope.launch(Dispatchers.Default, block = DownloadClickReporter(viewModel, addonId, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Dialogs and adapters are released and the ad job cancelled before super, while the binding
     * is still usable.
     */
    override fun onDestroyView() {
        confirmDialog?.dismiss()
        confirmDialog = null
        rewardDialog?.dismiss()
        rewardDialog = null
        downloadingDialog?.dismiss()
        downloadingDialog = null
        nextDialog?.dismiss()
        nextDialog = null
        binding.rvDownloadButtons.adapter = null
        binding.rvScreenshots.adapter = null
        collectJob?.cancel()
        nativeAdHandler.destroyAd("FilesScreen")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "FilesScreen" is the same ad key used by destroyAd and renderAd, so load state,
        // rendering and cleanup refer to one ad.
        collectJob = nativeAdHandler.getLoadState("FilesScreen")
            .onEach(CollectNativeAdStateCoroutine(this, null) as suspend (NativeAdState) -> Unit)
            .launchIn(lifecycleScope)
        // Results posted under REWARD_DOWNLOAD_KEY go to DownloadingResultListener.
        setFragmentResultListener("REWARD_DOWNLOAD_KEY", DownloadingResultListener(this))
        with(binding) {
            btnFilesTop.onClick(ScrollToTopAction(this, this@PrinoLiaFragment))
            // Both lists get 16dp spacing with 13 as the second Config value and no item animator,
            // so submitted changes redraw without animation.
            rvDownloadButtons.addItemDecoration(SpacingItemDecoration(
                SpacingItemDecoration.Config(rvDownloadButtons.resources.getDimension(R.dimen.value_16dp).toInt(), 13)))
            rvDownloadButtons.itemAnimator = null
            rvDownloadButtons.adapter = DownloadButtonAdapter(HandleDownloadClickReference(viewModel) as (String) -> Unit, HandleInstallClickReference(
                viewModel) as (DownloadFile, String) -> Unit)
            rvScreenshots.addItemDecoration(SpacingItemDecoration(
                SpacingItemDecoration.Config(rvScreenshots.resources.getDimension(R.dimen.value_16dp).toInt(), 13)))
            rvScreenshots.itemAnimator = null
            rvScreenshots.adapter = ScreenshotAdapter()
            navWithAd.registerBackPressed(this@PrinoLiaFragment, layoutFullscreenProgress, actionBar, "addons screen")
            // The view is the lifecycle owner here, so this callback is removed with the view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = OnBackPressedAction(this@PrinoLiaFragment))
        }
        // Bound to viewLifecycleOwner, so rendering and side-effect handling stop with the view.
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::handleSideEffect)
    }

    fun render(state: AddonsState) {
        with(binding) {
            // Nothing is drawn until the state carries a mod; the scroll-to-top button shows only
            // with at least 3 recipes, so 2 recipes hide it and 3 show it.
            state.mod?.let { mod ->
                btnFilesTop.visibility = if (mod.recipes.size >= 3) View.VISIBLE else View.GONE
                Glide.with(this@PrinoLiaFragment).load(mod.poster).listener(HidePosterProgressListener(this)).into(ivPoster)
                actionBar.title.text = mod.name
                (rvDownloadButtons.adapter as DownloadButtonAdapter).submitList(state.downloadButtonStates)
                (rvScreenshots.adapter as ScreenshotAdapter).submitList(mod.recipes)
            }
        }
    }

    /** Leaving while a file downloads drops that download, which is reported as dismissed. */
    fun onNavigateBack() {
        // Reads the current state snapshot; with no button in DownloadingFileState the method
        // returns without reporting, and with several only the first is reported.
        val downloading = viewModel.container.stateFlow.value.downloadButtonStates
            .firstOrNull { it is AddonFileState.DownloadingFileState } ?: return
        // Launched on the view model's scope so the report can finish after this fragment leaves.
        viewModel.viewModelScope.launch(block = DownloadDismissedHandler(viewModel, downloading.file, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Events are matched in order: singleton events are compared with their INSTANCE, the others
     * by type.
     */
    fun handleSideEffect(event: PrinoLiaEvent) {
        if (event == PrinoLiaEvent.Refresh.INSTANCE) navigateFromDestination(findNavController(), R.id.addonFragment, R.id.action_files_addons_refresh, null)
        else if (event == PrinoLiaEvent.Dismiss.INSTANCE) {
            Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        } else if (event is PrinoLiaEvent.NavigateInstallation) {
            // modPageKey falls back to 0 when the arguments lack it and is passed on to the
            // installation screen.
            val modPageKey = requireArguments().getInt("modPageKey", 0)
            navWithAd.safeNavigateWithLoadNative(this, binding.layoutFullscreenProgress, R.id.addonFragment, R.id.action_files_install,
                "InstallationScreen", NativeAdHandler.NativeAdKeys(), bundleOf(
                    "modId" to event.mod.id, "addonId" to event.addon.id,
                    "modPageKey" to modPageKey,
                    "addon_path_key" to event.installationPath
                ))
        } else if (event is PrinoLiaEvent.ShowNextDialog) {
            // The dialog's action leads to the same installation route as NavigateInstallation,
            // with the event's mod, addon and path.
            nextDialog = NextDialog(
                Screen.DialogFilesToFinish,
                NavigateToInstallationAction(this, event.mod, event.addon, event.installationPath)
            ).also { it.show(parentFragmentManager, "next dialog") }
        } else if (event is PrinoLiaEvent.ShowRewardDialog) {
            rewardDialog = RewardDialogFragment(event.installationPath).also {
                it.show(parentFragmentManager, "reward dialog")
            }
        } else if (event is PrinoLiaEvent.DownloadAddon) startDownload(event.installationPath)
        else if (event == PrinoLiaEvent.Exit.INSTANCE) downloadingDialog = DownloadingDialog(NavigateBackAction(this)).also {
            it.show(parentFragmentManager, "downloading dismiss dialog")
        }
        else if (event == PrinoLiaEvent.Back.INSTANCE) {
            // Pops back to modsFragment and keeps it on the stack, since inclusive is false.
            findNavController().popBackStack(R.id.modsFragment, false)
        }
        else if (event is PrinoLiaEvent.ShowNativeAd && isAdded) binding.run {
            nativeAdHandler.renderAd("FilesScreen", event.nativeAdConfig, nativeAdTop, applovinNativeAdTop)
        }
    }
}
