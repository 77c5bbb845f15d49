package prinolia.dialog

import androidx.fragment.app.DialogFragment

/**
 * The files screen's confirmation dialog; the screen only dismisses it with its view.
 */
class ConfirmDialog : DialogFragment()
