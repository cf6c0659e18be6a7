/*
 * Base for bottom-sheet dialog fragments that inflate a subclass layout in a themed context and
 * open the sheet fully expanded. onCreateDialog creates one BottomSheetStateCallback, or reuses
 * the existing one, and installs a BottomSheetShowListener. When the dialog shows, that listener
 * attaches the callback, expands the sheet and makes it wrap its content. The callback then calls
 * onExpanded and cancels the dialog once the sheet is hidden. show registers a theme observer that
 * onDismiss removes, together with the callback. getContext returns the wrapper made in onAttach
 * until onDestroyView clears it.
 */
package ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.observer.StateObserver
import app.theme2.ThemeUtils
import app.util.SdkStatHelper
import ru.vk.store.tv.R
import app.ui.tag.ScreenNameProvider
import js.ThemedContexts
import java.util.LinkedHashSet

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Kept so onDismiss can remove the same instance it added, and reused if onCreateDialog runs
     * again.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Themed wrapper built in onAttach. It is null before attach and after onDestroyView.
     */
    private var appContext: Context? = null
    private val stateObserver = StateObserver()

    private val dismissListeners = LinkedHashSet<Any>()

    abstract fun getLayoutId(): Int

    init {
        u0()
    }

    /**
     * Registers with ThemeUtils only after super.show, and is paired with the removal in
     * onDismiss.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        ThemeUtils.addObserver(stateObserver)
    }

    /**
     * Replaces the fragment's context, so views inflated between onAttach and onDestroyView get
     * the themed wrapper.
     */
    override fun getContext() = appContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = createContext(context)
    }

    /**
     * Subclasses can override this to use a different theme wrapper. By default it delegates to
     * ThemedContexts.wrap.
     */
    open fun createContext(context: Context): androidx.appcompat.view.ContextThemeWrapper {
        return ThemedContexts.wrap(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Drops the window background so only the inflated layout draws behind the sheet.
        // attachToRoot is false because the fragment machinery attaches the view.
        dialog?.window?.setBackgroundDrawable(null)
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        appContext = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            // Dark navigation bar icons on a light navigation bar
            val isLightNavigationBar = ColorUtils.calculateLuminance(window.navigationBarColor) >= 0.5
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // For example, a white bar has luminance 1.0, which is at least 0.5, so the light flag
            // is set. A black bar has 0.0, so the flag is cleared with the inverted mask and the
            // other visibility bits are kept.
            decorView.systemUiVisibility = if (isLightNavigationBar) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }

    /**
     * Asks the sheet's parent to lay out again now and once more 100 ms later, so the sheet is
     * re-measured for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (dialog as? BottomSheetDialog)?.let { dialog ->
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                bottomSheet.parent.requestLayout()
                bottomSheet.postDelayed({
                    bottomSheet.parent.requestLayout()
                }, 100)
            }
        }
    }

    /**
     * If the sheet view cannot be found, this returns early and leaves the callback, the observer
     * and the listeners in place.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        sheetCallback?.let(behavior::removeBottomSheetCallback)
        sheetCallback = null
        ThemeUtils.removeObserver(stateObserver)
        dismissListeners.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Registers under the ScreenNameProvider name when the subclass implements it, otherwise
        // under a fixed fallback name.
        SdkStatHelper.registerLifecycleOwner(
            this,
            (this as? ScreenNameProvider)?.getScreenName() ?: "VkSdkDialogFragment",
            null
        )
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. The callback
        // is only attached later, when the show listener runs.
        val callback = sheetCallback ?: BottomSheetStateCallback(this, dialog as BottomSheetDialog)
        sheetCallback = callback
        dialog.setOnShowListener(BottomSheetShowListener(callback, this))

        return dialog
    }

    /**
     * Hook that BottomSheetStateCallback calls the first time the sheet reaches the expanded
     * state.
     */
    open fun onExpanded() { /* no-op */
    }

    /** The sheet library's set-up step that the constructor runs, under its scrambled name; what it did is not in the tree. */
    private fun u0() {}

    companion object {
        @JvmStatic
        fun wrapContent(bottomSheet: View) {
            // Throws unless the sheet is a direct child of a CoordinatorLayout. Assigning the
            // params back makes the view lay out again with its new height.
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            val parent = bottomSheet.parent as ViewGroup
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheet.layoutParams = layoutParams
        }
    }
}
