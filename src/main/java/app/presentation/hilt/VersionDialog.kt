package app.presentation.hilt

import android.os.Bundle
import android.view.View
import androidx.collection.ArraySet
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.ModsRepo
import app.ui.binding.DialogVersionBinding
import app.util.setOnClickAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class VersionDialog : HiltBottomSheetBase() {

    companion object {
    }

    private val viewBinding by viewBinding(DialogVersionBinding::bind)

    @Inject
    lateinit var modsRepo: ModsRepo

    private val modelAdapter = r5.a_2<CheckboxAdapter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fastAdapter: FastAdapter<CheckboxAdapter> = FastAdapter.with(modelAdapter)

        val selectExtension = fastAdapter.getOrCreateExtension<w5.a_2<CheckboxAdapter>>(w5.a_2::class.java)!!
        selectExtension.e = true
        selectExtension.b = true
        selectExtension.c = true
        selectExtension.f = object : q5.m_2<CheckboxAdapter> {
            override fun a(item: CheckboxAdapter, selected: Boolean) {
                item.checked = selected
            }
        }

        with(viewBinding.recyclerviewVersion) {
            adapter = fastAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        lifecycleScope.launch {
            // Null when the caller passed no "versions" argument; then nothing is preselected.
            val preselectedVersions = requireArguments().getStringArrayList("versions")

            val versionsResult = modsRepo.fetchVersions()
            // On a failed fetch the dialog closes without setting any fragment result.
            if (versionsResult.exceptionOrNull() != null) {
                dismiss()
                return@launch
            }

            try {
                val selectedVersions = versionsResult.getOrThrow()
                val items = selectedVersions.map { CheckboxAdapter(it) }
                // Preselection runs only after the items are set, and only codes present in the
                // fetched list get marked. Unknown codes are dropped.
                modelAdapter.f(items)
                preselectedVersions?.let { items.filter { it.code in preselectedVersions } }?.forEach {
                    // mark as selected and notify the selection listener
                    it.b = true
                    // Calling the listener by hand copies the selection into item.checked, as a
                    // user tap would.
                    selectExtension.f?.a(it, true)
                }
            } catch (e: Exception) {
                // Any failure here is only reported; the dialog stays open with whatever items
                // were set.
                YandexMetrica.reportEvent("getOrThrow == Throw")
            }
        }

        viewBinding.select.setOnClickAction {
            // collect the currently selected items
            val selectedVersions = ArraySet<CheckboxAdapter>()
            selectExtension.a.i(w5.d_2(selectedVersions))

            val versions = selectedVersions.map { it.code }

            // joinToString uses the default ", " separator, so "1.19" and "1.20" become "1.19,
            // 1.20".
            val params = hashMapOf("versions" to versions.joinToString { it })
            YandexMetrica.reportEvent(
                "Versions selected", params
            )

            // An empty selection still sends a result, with an empty list under "versions".
            setFragmentResult(
                "versionSelected", bundleOf().apply {
                    putStringArrayList("versions", ArrayList(versions))
                }
            )
            dismiss()
        }
    }
}
