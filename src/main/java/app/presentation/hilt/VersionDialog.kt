/*
 * Shows a bottom sheet that lists versions fetched from ModsRepo as a multi-select checklist and
 * pre-ticks those passed to newInstance. Selection changes from FastAdapter's select extension are
 * mirrored into each item's checked field through the listener. The select button reports the
 * chosen codes to analytics, returns them as the "versionSelected" fragment result and dismisses.
 * A failed fetch closes the sheet without a result.
 */
package app.presentation.hilt

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.ModsRepo
import app.ui.binding.DialogVersionBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.ArrayList
import javax.inject.Inject
import util.onClick

@AndroidEntryPoint
class VersionDialog : HiltBottomSheetBase() {

    companion object {
        fun newInstance(versions: List<String>) = VersionDialog().apply {
            // The list is copied into an ArrayList because a Bundle stores string lists only as
            // ArrayList<String>. onViewCreated reads it back under the same key.
            arguments = bundleOf("versions" to ArrayList(versions))
        }
    }

    private val viewBinding by viewBinding(DialogVersionBinding::bind)

    @Inject
    lateinit var modsRepo: ModsRepo

    private val modelAdapter = ItemAdapter<CheckboxAdapter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fastAdapter: FastAdapter<CheckboxAdapter> = FastAdapter.with(modelAdapter)

        val selectExtension = fastAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = true
        selectExtension.selectWithItemUpdate = true
        selectExtension.selectionListener = object : ISelectionListener<CheckboxAdapter> {
            override fun onSelectionChanged(item: CheckboxAdapter, selected: Boolean) {
                // Mirrors each selection change into the item's checked field.
                item.checked = selected
            }
        }

        with(viewBinding.recyclerviewVersion) {
            adapter = fastAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        lifecycleScope.launch {
            // This is null when the dialog was built without newInstance, and then nothing is
            // preselected.
            val preselectedVersions = requireArguments().getStringArrayList("versions")

            val versionsResult = modsRepo.fetchVersions()
            // A failed fetch closes the sheet before any fragment result is set, so the caller
            // gets no answer.
            if (versionsResult.exceptionOrNull() != null) {
                dismiss()
                return@launch
            }

            try {
                val fetchedVersions = versionsResult.getOrThrow()
                val items = fetchedVersions.map { CheckboxAdapter(it) }
                modelAdapter.set(items)
                // Only fetched versions whose code matches a passed one are ticked; passed codes
                // missing from the fetch are dropped. For example, passing [a, x] against fetched
                // [a, b] ticks only a.
                preselectedVersions?.let { items.filter { it.code in preselectedVersions } }?.forEach {
                    // mark as selected and notify the selection listener
                    it.isSelected = true
                    // Setting isSelected directly does not go through the extension, so the
                    // listener is called by hand to update checked too.
                    selectExtension.selectionListener?.onSelectionChanged(it, true)
                }
            } catch (e: Exception) {
                YandexMetrica.reportEvent("getOrThrow == Throw")
            }
        }

        viewBinding.select.onClick {
            // collect the currently selected items
            val selectedVersions = selectExtension.selectedItems

            val versions = selectedVersions.map { it.code }

            // Codes are joined with the default ", " separator, e.g. [1.19, 1.20] becomes "1.19,
            // 1.20".
            val params = hashMapOf<String, Any>("versions" to versions.joinToString { it })
            YandexMetrica.reportEvent(
                "Versions selected", params
            )

            // The caller receives the codes under "versions". If nothing is ticked, the list is
            // empty.
            setFragmentResult(
                "versionSelected", bundleOf().apply {
                    putStringArrayList("versions", ArrayList(versions))
                }
            )
            dismiss()
        }
    }
}
