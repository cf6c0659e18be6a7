package ui.bottomsheet2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.helpers.ContextUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.bottomsheet3.BottomSheetController

/**
 * The bottom sheet the sign-in and confirmation sheets build on. Its short members are the names
 * the sheets call: H() the host activity, q0() the required context, y0() the theme, B0() show,
 * F0() dismiss, Z() the destroy hook (K marks that it ran).
 */
open class BaseSheetFragment : BottomSheetDialogFragment() {

    /** The view the sheet shows, set through [setupContentView]. */
    var contentView: View? = null
        private set

    /** How the content view is laid out in the sheet (4: wraps its content). */
    var contentMode: Int = 0
        private set

    @JvmField
    var K: Boolean = false

    /** Told when the sheet is dismissed (a [Host]'s builder's listener). */
    var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = contentView

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    fun H(): FragmentActivity? = activity

    fun q0(): Context = requireContext()

    open fun y0(): Int = super.getTheme()

    override fun getTheme(): Int = y0()

    fun B0(manager: FragmentManager, tag: String?) = show(manager, tag)

    fun F0() = dismiss()

    open fun Z() {
        K = true
    }

    override fun onDestroy() {
        super.onDestroy()
        Z()
    }

    /**
     * Shows a sheet set up through [builder] (its view, cancelability and dismiss listener) in the
     * activity of [context].
     */
    open class Host(@JvmField val context: Context) {
        @JvmField
        val builder = BottomSheetController.Builder()

        fun show(tag: String): BaseSheetFragment {
            val sheet = BaseSheetFragment()
            builder.customView?.let { setupContentView(sheet, it, 4) }
            sheet.isCancelable = builder.isCancelable
            sheet.onDismissListener = builder.onDismissListener
            sheet.show((ContextUtils.findActivity(context) as FragmentActivity).supportFragmentManager, tag)
            return sheet
        }
    }

    /** A host over a plain context; the kind (0, the only one the tree names) is not kept. */
    class ContextHost(kind: Int, context: Context) : Host(context)

    companion object {
        /** The fragment of [clazz] that [manager] holds under [tag], if any. */
        @JvmStatic
        fun findFragment(manager: FragmentManager, tag: String, clazz: Class<*>): Fragment? =
            manager.findFragmentByTag(tag)?.takeIf { clazz.isInstance(it) }

        @JvmStatic
        fun setupContentView(fragment: BaseSheetFragment, view: View, mode: Int) {
            fragment.contentView = view
            fragment.contentMode = mode
        }
    }
}
