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
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.databinding.FragmentModsBinding
import com.safedk.android.internal.special.SpecialsBridge
import config.PrefsStore
import config.RemoteConfigRepo
import dc.p0_2
import dialog.ModsDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mods.coroutines.BannerLoader
import app.mods.coroutines.BaseModsFragment
import app.mods.coroutines.InterstitialSideEffect
import app.mods.coroutines.ModsAdapter
import app.mods.coroutines.NativeAdSideEffect
import app.mods.coroutines.NoInternetHandler
import app.mods.coroutines.TryLoadInterstitialAdCoroutine
import app.mods.coroutines.UpdateItemsCountCoroutine
import app.mods.coroutines.VersionsChangedHandler
import navigation.listenForNetworkAvailable
import navigation.navigateWithAnimation
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import versions.VersionsDialog

class ModsFragment : BaseModsFragment(R.layout.fragment_mods) {

    private lateinit var adController: BannerAdHandler

    @Inject
    lateinit var remoteConfigRepo: RemoteConfigRepo

    private val binding by viewBinding(FragmentModsBinding::bind)

    @Inject
    lateinit var adRepo: NavWithAd

    @Inject
    lateinit var prefs: PrefsStore

    private val viewModel: ModsViewModel by viewModels()

    /**
     * Lazy so the adapter, and the viewModels() delegate it reads, is only created on first use in
     * onViewCreated, when the fragment is attached.
     */
    private val adapter = lazy { ModsAdapter(this, RewardAdApi(viewModel), ModsCardClickHandler(viewModel)) }
    private var dialog: ModsDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewModelScope.launch {
            TryLoadInterstitialAdCoroutine(viewModel)
        }

        adController = BannerAdHandler(
            remoteConfigRepo,
            lifecycleScope,
            binding.bannerView,
            binding.maxAdView
        )
        // Counts how often the mods screen has been opened
        lifecycleScope.launch {
            // Read, increment and write back; a missing key counts as 0, so the first open stores
            // 1.
            val mods = prefs.getPrefs().getInt("mods", 0) + 1
            val e = prefs.getPrefs().edit()
            e.putInt("mods", mods)
            // apply() writes to disk in the background and does not block the main thread.
            e.apply()
        }

        listenForNetworkAvailable(this, viewModel)

        // Back press shows ModsDialog instead of leaving the screen; the callback is removed when
        // this fragment's lifecycle is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            dialog = ModsDialog()
            dialog?.show(parentFragmentManager, "")
        }

        setFragmentResultListener("versionSelected") { _, bundle ->
            val list = bundle.getStringArrayList("versions") ?: return@setFragmentResultListener
            viewModel.intent { VersionsChangedHandler(viewModel, list) }
        }

        binding.list.run {
            adapter = this@ModsFragment.adapter.value.apply {
                // Scroll position is restored only once the adapter has items, so it survives
                // paged data that arrives later.
                stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        lifecycleScope.launch {
            viewModel.pagedMods.collect {
                adapter.value.submitData(it)
            }
        }

        // Runs on every load state change and reports the current item count each time.
        adapter.value.addLoadStateListener { combinedLoadStates ->
            val itemCount = adapter.value.itemCount

            viewModel.intent {
                UpdateItemsCountCoroutine(itemCount)
            }
            // An error in append, prepend or refresh counts as a failure.
            val error = combinedLoadStates.append as? LoadState.Error
                ?: combinedLoadStates.prepend as? LoadState.Error
                ?: combinedLoadStates.refresh as? LoadState.Error
            if (error != null) {
                viewModel.intent { NoInternetHandler(viewModel) }
            }

        }

        setFragmentResultListener("RETURN_INSTALLATION_RESULT_KEY") { _, bundle ->
            val position = bundle.getInt("LAST_SUGGESTED_ITEM_POSITION_KEY")
            binding.list.scrollToPosition(position)
        }

        viewModel.viewModelScope.launch(p0_2.d) {
            BannerLoader(viewModel)
        }

        viewModel.observe(this, state = ::render, sideEffect = ::handleSideEffect)
    }

    private fun render(state: ModsState) {
        // The label and versions have no separator, e.g. versions ["a", "b"] give the label
        // followed by "a, b".
        val text = getString(R.string.mods) + state.versions.joinToString(", ")
        binding.message.text = text
    }

    private fun handleSideEffect(sideEffect: ModsSideEffect) {
        when (sideEffect) {
            is ModsSideEffect.ShowVersions -> VersionsDialog.newInstance(sideEffect.versions)

            ModsSideEffect.Start -> findNavController().navigateWithAnimation(R.id.action_modsHostFragment_to_homeFragment, null)

            ModsSideEffect.Files -> adapter.value.retry()

            ModsSideEffect.Installation -> adapter.value.refresh()

            ModsSideEffect.Desc -> {
                binding.progressBar.visibility = View.GONE
            }

            ModsSideEffect.Download -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            is ModsSideEffect.NavigateDesc -> {
                lifecycleScope.launch {
                    NativeAdSideEffect(this@ModsFragment, sideEffect)
                }
            }

            ModsSideEffect.Finish -> lifecycleScope.launch {
                InterstitialSideEffect(this@ModsFragment)
            }
        }
    }

    override fun onDestroyView() {
        // Ad views and the dialog are released before super, while the binding's views still
        // exist.
        dialog?.dismiss()
        dialog = null
        binding.bannerView.destroy()
        SpecialsBridge.maxAdViewDestroy(binding.maxAdView)
        super.onDestroyView()
    }
}
