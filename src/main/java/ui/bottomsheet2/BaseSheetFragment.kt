package ui.bottomsheet2

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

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
