/*
 * Gives dialogs a typed view binding: onCreateView runs the inflater lambda, stores the result and
 * returns its root, and onDestroyView drops it again.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A DialogFragment whose view is inflated through [bindingInflater]; [binding] is valid between
 * onCreateView and onDestroyView.
 */
abstract class BaseBindingDialog<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T
) : DialogFragment() {

    private var _binding: T? = null
    /**
     * Reading it before onCreateView or after onDestroyView throws IllegalStateException from
     * checkNotNull.
     */
    val binding: T get() = checkNotNull(_binding) { "binding is used outside the view's lifetime" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater(inflater).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy go while the dialog fragment itself
        // lives on.
        _binding = null
    }
}
