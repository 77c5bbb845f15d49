/*
 * Full-screen dialog that pages through one mod's screenshots. The views are wired up first. A
 * coroutine then fetches the mod named by the modId argument. On success it fills the shared
 * ItemAdapter and jumps to the requested page; on failure it navigates to the error screen. The
 * type and pos arguments choose the screenshot list and the starting tab.
 */
package com.fensalio.furniture.mods.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.fensalio.furniture.mods.R
import dagger.hilt.android.AndroidEntryPoint
import util.onClick
import app.storage.StorageHelper
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mods.data.Mod
import app.navigation.NavControllerExtensionsKt.navigateWithAnimation
import app.download.ModsRepo
import app.presentation.hilt.HiltScreenshotViewerDialogBase
import app.presentation.hilt.ScreenshotItem
import app.presentation.hilt.TabFadeListener

@AndroidEntryPoint
class ScreenshotViewerFragment : HiltScreenshotViewerDialogBase(R.layout.fragment_screenshot_viewer) {

    private val viewBinding by viewBinding(ScreenshotViewerBindingFactory())

    @Inject lateinit var modsRepo: ModsRepo
    @Inject lateinit var helper: StorageHelper

    val adapter = ItemAdapter<ScreenshotItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.pager.adapter = FastAdapter.with(adapter)

        viewBinding.close.onClick { findNavController().popBackStack() }

        viewBinding.tabs.addOnTabSelectedListener(TabFadeListener())
        // The mediator creates one tab per pager page, and the empty callback leaves those tabs
        // without text or icons.
        TabLayoutMediator(viewBinding.tabs, viewBinding.pager) { _, _ -> }.apply { attach() }

        lifecycleScope.launch {
            // The cast throws if modId is absent or is not a String.
            val modId = requireArguments().get("modId") as String
            modsRepo.getMod(modId).run {
                onSuccess { populatePages(it) }
                onFailure { navigateWithAnimation(findNavController(), R.id.action_to_error, null) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    private suspend fun populatePages(mod: Mod) {

        // The type argument is an enum ordinal, so a value outside ScreenshotType's range throws
        // here.
        adapter.set(when (ScreenshotType.values()[requireArguments().get("type") as Int]) {
            ScreenshotType.AR -> mod.getFilteredScreens()
            ScreenshotType.REGULAR -> mod.screens
            }.map { ScreenshotItem(it, this) }
        )

        // getInt returns 0 when pos is absent. getTabAt returns null for an index past the last
        // tab, in which case nothing is selected.
        val pos = requireArguments().getInt("pos")
        delay(200)

        viewBinding.tabs.getTabAt(pos)?.select()
    }
}
