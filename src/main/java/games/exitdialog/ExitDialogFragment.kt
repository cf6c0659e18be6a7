package games.exitdialog

import androidx.fragment.app.DialogFragment

/** The dialog that asks before leaving a game or an app; it sends its answer as a fragment result. */
open class ExitDialogFragment : DialogFragment()
