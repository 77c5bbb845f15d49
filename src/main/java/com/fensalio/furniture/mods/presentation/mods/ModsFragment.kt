/*
 * Shows a paged list of mods in a RecyclerView, feeding PagingData from the view model's pagedMods
 * flow into a lazily created ModsAdapter and reporting each load-state change back to the view
 * model as an item count or a no-internet intent. The view model's Orbit state drives the header
 * text through render, and its side effects drive dialogs, navigation, retry or refresh, the
 * progress bar and ad loading through handleSideEffect. Fragment results from the version picker
 * and the installation screen update the selected versions and the scroll position. The exit
 * dialog, load-state listener and ad views are released in onDestroyView.
 */
package com.fensalio.furniture.mods.presentation.mods

import ad.nav.NavWithAd
import app.ads.BannerAdHandler
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentModsBinding
import com.safedk.android.internal.special.SpecialsBridge
import config.PrefsStore
import config.RemoteConfigRepo
import dialogs.ExitDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mods.coroutines.tryLoadBanner
import app.mods.coroutines.BaseModsFragment
import app.mods.coroutines.loadBannerAd
import app.mods.coroutines.ModsAdapter
import app.mods.coroutines.ModsNavEvent
import app.mods.coroutines.ModsState
import app.mods.coroutines.navigateDescIfNativeAd
import app.mods.coroutines.onNoInternet
import app.mods.coroutines.tryLoadInterstitialAd
import app.mods.coroutines.updateItemsCount
import app.mods.coroutines.onVersionsChanged
import app.navigation.FragmentExtensionsKt.listenForNetworkAvailable
import app.navigation.NavControllerExtensionsKt.navigateWithAnimation
import app.presentation.hilt.VersionDialog
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.observe

class ModsFragment : BaseModsFragment(R.layout.fragment_mods) {

    /**
     * Not injected; assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var bannerAdHandler: BannerAdHandler

    @Inject
    lateinit var remoteConfigRepo: RemoteConfigRepo

    internal val binding by viewBinding(FragmentModsBinding::bind)

    @Inject
    lateinit var navWithAd: NavWithAd

    @Inject
    lateinit var prefs: PrefsStore

    private val viewModel: ModsViewModel by viewModels()

    /**
     * Both click callbacks route to getSelectedModPage with the item id and position. The lazy
     * adapter belongs to the fragment, so the same instance is reused when the view is recreated.
     */
    private val adapter = lazy { ModsAdapter(this, { id, pos -> viewModel.getSelectedModPage(id, pos) }, { id, pos -> viewModel.getSelectedModPage(id, pos) }) }
    private var dialog: ExitDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewModelScope.launch {
            viewModel.tryLoadInterstitialAd()
        }

        bannerAdHandler = BannerAdHandler(
            remoteConfigRepo,
            viewLifecycleOwner.lifecycleScope,
            binding.bannerView,
            binding.maxAdView
        )
        // Counts how often the mods screen has been opened
        lifecycleScope.launch {
            // Missing key defaults to 0, so the first open stores 1; apply writes the new count
            // asynchronously.
            val modsOpened = prefs.getPrefs().getInt("mods", 0) + 1
            val editor = prefs.getPrefs().edit()
            editor.putInt("mods", modsOpened)
            editor.apply()
        }

        listenForNetworkAvailable(this, viewModel)

        // Back press shows the exit dialog instead of leaving the screen; the callback is removed
        // when this fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dialog = ExitDialog()
            dialog?.show(parentFragmentManager, "")
        }

        // A result without a "versions" list is ignored.
        setFragmentResultListener("versionSelected") { _, bundle ->
            val list = bundle.getStringArrayList("versions") ?: return@setFragmentResultListener
            viewModel.intent { viewModel.onVersionsChanged(list, this) }
        }

        binding.list.run {
            // PREVENT_WHEN_EMPTY holds back the saved scroll state until paging delivers items, so
            // a recreated view restores its position instead of losing it on the initial empty
            // list.
            adapter = this@ModsFragment.adapter.value.apply {
                stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Collecting in the view lifecycle scope stops the collection when the view is destroyed,
        // so submitData never touches a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedMods.collect {
                adapter.value.submitData(it)
            }
        }

        // Added on every view creation; the matching removal in onDestroyView keeps listeners from
        // piling up on the reused adapter.
        adapter.value.addLoadStateListener(loadStateListener)

        setFragmentResultListener("RETURN_INSTALLATION_RESULT_KEY") { _, bundle ->
            val position = bundle.getInt("LAST_SUGGESTED_ITEM_POSITION_KEY")
            binding.list.scrollToPosition(position)
        }

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.tryLoadBanner()
        }

        binding.message.setOnClickListener {
            viewModel.intent { postSideEffect(ModsNavEvent.ShowVersions(state.versions)) }
        }

        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::handleSideEffect)
    }

    /**
     * Runs on every load-state change: the current item count is always pushed to the view model,
     * then append, prepend and refresh are checked in that order, and any error among them
     * triggers onNoInternet.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
        val itemCount = adapter.value.itemCount

        viewModel.intent {
            updateItemsCount(itemCount)
        }
        val error = combinedLoadStates.append as? LoadState.Error
            ?: combinedLoadStates.prepend as? LoadState.Error
            ?: combinedLoadStates.refresh as? LoadState.Error
        if (error != null) {
            viewModel.intent { viewModel.onNoInternet(this) }
        }
    }

    private fun render(state: ModsState) {
        // With versions ["1.20", "1.19"] the text is the mods string followed by "1.20, 1.19"; an
        // empty list leaves only the mods string.
        binding.message.text = getString(R.string.mods) + state.versions.joinToString(", ")
    }

    private fun handleSideEffect(sideEffect: ModsNavEvent) {
        when (sideEffect) {
            is ModsNavEvent.ShowVersions -> VersionDialog.newInstance(sideEffect.versions).show(parentFragmentManager, "versions")

            is ModsNavEvent.NoInternet -> navigateWithAnimation(findNavController(), R.id.action_modsHostFragment_to_homeFragment, null)

            is ModsNavEvent.Retry -> adapter.value.retry()

            is ModsNavEvent.Refresh -> adapter.value.refresh()

            is ModsNavEvent.HideProgress -> {
                binding.progressBar.visibility = View.GONE
            }

            is ModsNavEvent.ShowProgress -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            is ModsNavEvent.NavigateDesc -> {
                // Launched in the fragment's lifecycleScope, so the navigation work is cancelled
                // if the fragment is destroyed.
                lifecycleScope.launch {
                    navigateDescIfNativeAd(sideEffect)
                }
            }

            is ModsNavEvent.LoadBanner -> lifecycleScope.launch {
                loadBannerAd()
            }
        }
    }

    /**
     * All binding access happens before super.onDestroyView, while the view and its ad views still
     * exist; the dialog is dismissed and cleared so no reference to it outlives the view.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        adapter.value.removeLoadStateListener(loadStateListener)
        binding.bannerView.destroy()
        SpecialsBridge.maxAdViewDestroy(binding.maxAdView)
        super.onDestroyView()
    }
}
