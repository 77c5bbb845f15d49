/*
 * Shows the screen after an addon download, with a subtitle naming the file, buttons to open it or
 * go back, and optional lists of other apps and other addons. onViewCreated sets up the two lists,
 * starts collecting native ad load states under AD_KEY, registers back handling and subscribes to
 * the view model's state and side-effect streams. Each state goes through render, which redraws
 * the screen, and each event goes through handleSideEffect, which navigates or renders the ad.
 * onDestroyView undoes the ad collection and the addon adapter. The public returnWithResult posts
 * a fragment result and navigates back, and openWithIntent launches the file with a fallback
 * intent.
 */
package com.fensalio.furniture.mods.presentation.installation

import ad.nav.NavWithAd
import ads.nativead.NativeAdState
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.installation.AddonSelected
import app.installation.CollectNativeAdState
import app.installation.FirstButtonClick
import app.installation.HiltFragment
import app.installation.InstallationEvent
import app.installation.InstallationState
import app.installation.OpenDownloadedFile
import app.installation.SecondButtonClick
import app.navigation.NavControllerExtensionsKt.navigateWithAnimation
import app.presentation.hilt.NotificationWorkerManager
import app.ui.decoration.SpacingItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentInstallationBinding
import com.fensalio.furniture.mods.presentation.installation.adapter.OtherAddonsAdapter
import com.fensalio.furniture.mods.presentation.installation.adapter.OtherAppItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mods.data.Mod
import ads.nativead.NativeAdHandler
import org.orbitmvi.orbit.viewmodel.observe
import util.onClick

class InstallationFragment : HiltFragment(R.layout.fragment_installation) {
    val binding by viewBinding(FragmentInstallationBinding::bind)
    /**
     * Created once per fragment instance, so it outlives view recreation; render replaces its
     * whole content on each state.
     */
    private val appsAdapter = ItemAdapter<OtherAppItem>()
    /**
     * Kept so onDestroyView can cancel the ad-state collection; it is reassigned on every
     * onViewCreated.
     */
    private var collectJob: Job? = null

    val viewModel: InstallationViewModel by viewModels()
    @Inject lateinit var nativeAdHandler: NativeAdHandler
    @Inject lateinit var navWithAd: NavWithAd
    @Inject lateinit var notificationWorkerManager: NotificationWorkerManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the fragment's lifecycleScope rather than the view's, so it would outlive
        // the view if onDestroyView did not cancel collectJob.
        collectJob = nativeAdHandler.getLoadState(AD_KEY)
            .onEach(CollectNativeAdState(this, null) as suspend (NativeAdState) -> Unit)
            .launchIn(lifecycleScope)
        binding.rvOtherApps.apply {
            adapter = FastAdapter.with(appsAdapter)
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
        binding.rvOtherMods.apply {
            val spacing = resources.getDimension(R.dimen.default_padding_vertical).toInt()
            addItemDecoration(SpacingItemDecoration(SpacingItemDecoration.Config(top = spacing)))
            // Only the selected mod's id is passed on to AddonSelected.
            adapter = OtherAddonsAdapter { mod -> AddonSelected(this@InstallationFragment).invoke(mod.id) }
        }
        with(binding.rvOtherMods.adapter as OtherAddonsAdapter) {
            // Empty items shown until the real addons are loaded
            submitList(
                List(5) {
                    // Each placeholder has empty strings, a zero and empty lists.
                    Mod("", "", "", "", "", emptyList(), emptyList(), emptyList(), "", 0, emptyList())
                }
            )
        }
        // The progress overlay, the action bar and a screen name are handed over for back-press
        // handling.
        navWithAd.registerBackPressed(
            this,
            binding.layoutFullscreenProgress,
            binding.actionBar,
            "OpenMinecraftScreen"
        )
        // Bound to viewLifecycleOwner, so render and handleSideEffect only run while the view
        // exists.
        viewModel.observe(
            viewLifecycleOwner,
            state = ::render,
            sideEffect = ::handleSideEffect
        )
    }

    override fun onDestroyView() {
        // The adapter's click lambda captures this fragment, and detaching the adapter lets the
        // destroyed view release it.
        binding.rvOtherMods.adapter = null
        collectJob?.cancel()
        // Called after the collection is cancelled, with the same key used to load and render the
        // ad.
        nativeAdHandler.destroyAd(AD_KEY)
        super.onDestroyView()
    }

    private fun render(state: InstallationState) {
        binding.actionBar.title.text = getString(R.string.installation_title)
        // If addon is null, the subtitle keeps whatever text it had before.
        state.addon?.let {
            binding.subtitle.text = getString(
                R.string.installation_desc,
                it.fileName
            )
        }
        // Listeners are reset on every render, so a click always uses the file path from the latest
        // state, and does nothing while no file is there.
        binding.btnOpenMcpe.onClick { OpenDownloadedFile(this, state).invoke() }
        binding.btnFirstBack.onClick { FirstButtonClick(this).invoke() }
        binding.btnSecondBack.onClick { SecondButtonClick(this).invoke() }
        // For example, apps false and addons true shows layoutOther, hides rvOtherApps and its
        // title, and shows rvOtherMods.
        val otherVisible = state.otherAppsVisible || state.otherAddonsVisible
        binding.layoutOther.visibility = if (otherVisible) View.VISIBLE else View.GONE
        // When both flags are false, the inner views and both adapters are left untouched.
        if (state.otherAppsVisible || state.otherAddonsVisible) {
            binding.rvOtherApps.visibility = if (state.otherAppsVisible) View.VISIBLE else View.GONE
            binding.titleOtherApps.visibility = if (state.otherAppsVisible) View.VISIBLE else View.GONE
            binding.rvOtherMods.visibility = if (state.otherAddonsVisible) View.VISIBLE else View.GONE
            // Each item opens its app.href with ACTION_VIEW when clicked.
            appsAdapter.set(
                state.appsList.map { app ->
                    OtherAppItem(
                        fragment = this,
                        icon = app.icon,
                        name = app.name,
                        openOtherApp = {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.href)))
                        }
                    )
                }
            )
            // An empty list keeps the current items, such as the placeholders, instead of clearing
            // the list.
            if (state.modsList.isNotEmpty()) {
                with(binding.rvOtherMods.adapter as OtherAddonsAdapter) {
                    submitList(state.modsList)
                }
            }
        }
    }

    private fun handleSideEffect(event: InstallationEvent) {
        when (event) {
            is InstallationEvent.Idle -> {
                navigateWithAnimation(findNavController(), R.id.mods, null)
            }

            is InstallationEvent.ShowNativeAd -> {
                // Returns early when the fragment is no longer attached, so the ad is not rendered
                // into binding views then.
                if (!isAdded) return
                nativeAdHandler.renderAd(
                    AD_KEY,
                    event.nativeAdConfig,
                    binding.nativeAdTop,
                    binding.applovinNativeAdTop
                )
            }

            else -> {}
        }
    }

    /**
     * The order is fixed: the result is posted first, then navigation runs with the progress
     * overlay, then the view model is notified.
     */
    fun returnWithResult() {
        setFragmentResult(
            RETURN_INSTALLATION_RESULT_KEY,
            bundleOf(
                LAST_SUGGESTED_ITEM_POSITION_KEY to viewModel.pageLimit
            )
        )
        navWithAd.navigateWithProgress(
            this,
            binding.layoutFullscreenProgress
        )
        viewModel.returnWithResult()
    }

    fun openWithIntent(installIntent: Intent, file: File) {
        try {
            // startActivity throws when no activity can handle installIntent, and that exception
            // sends control to the fallback below.
            startActivity(installIntent)
            // The file is with the game now: the after-install reminder is scheduled.
            lifecycleScope.launch { notificationWorkerManager.launchAfterInstall() }
        } catch (e: Exception) {
            // Fall back to opening the file through the app's FileProvider
            try {
                val context = requireContext().applicationContext
                // The authority is the package name plus ".provider", and it must match a
                // FileProvider declared for this app; getUriForFile throws if the file lies
                // outside that provider's paths.
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    "${context.packageName}.provider",
                    file
                )
                // A generic binary MIME type is used, and the read grant lets the receiving app
                // read the content URI.
                val intent = Intent()
                    .setDataAndType(uri, "application/octet-stream")
                    .setAction(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                startActivity(intent)
            } catch (_: Exception) {
                // This toast is reached only when both the original intent and the fallback fail.
                Toast.makeText(requireContext(), R.string.error_open_file, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    companion object {
        /**
         * The same key is used by getLoadState, renderAd and destroyAd, so all three refer to one
         * ad slot.
         */
        private const val AD_KEY = "InstallationScreen"
        /**
         * Public so that a fragment listening for the result can read it under the same keys.
         */
        const val RETURN_INSTALLATION_RESULT_KEY = "RETURN_INSTALLATION_RESULT_KEY"
        const val LAST_SUGGESTED_ITEM_POSITION_KEY = "LAST_SUGGESTED_ITEM_POSITION_KEY"
    }
}
