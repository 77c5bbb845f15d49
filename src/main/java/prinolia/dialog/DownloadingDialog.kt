/*
 * A leave-or-stay alert for a running download: leave calls the constructor's onConfirm, and stay,
 * having no listener, only dismisses.
 */
package prinolia.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fensalio.furniture.mods.R

/**
 * Asked on back while a file is downloading: leaving runs [onConfirm], staying just closes it.
 */
class DownloadingDialog(private val onConfirm: () -> Unit) : DialogFragment() {
    /**
     * Rebuilt each time the dialog is created, reusing the same onConfirm.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.downloading_exit_message)
            .setPositiveButton(R.string.downloading_exit_leave) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.downloading_exit_stay, null)
            .create()
}
