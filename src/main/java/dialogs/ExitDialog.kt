/*
 * A two-button alert: exit finishes the hosting activity, and cancel, having no listener, just
 * dismisses the dialog.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fensalio.furniture.mods.R

/** Asked on back from the start screen: exit closes the app, cancel stays. */
class ExitDialog : DialogFragment() {
    /**
     * Built afresh each time the fragment asks for its dialog, including after recreation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.exit_question)
            .setPositiveButton(R.string.exit) { _, _ -> requireActivity().finish() }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
