/*
 * Base for confirmation sheets. z0 inflates a horizontal or vertical button layout and places the
 * subclass content view inside the content frame. It then labels and wires the buttons, hands the
 * root to setupSheetView, and delegates dialog creation to the superclass. Subclasses must supply
 * the content and the positive text. They may also enable a negative button, relabel it or pick
 * the vertical layout. onCancel is final and only forwards to the superclass.
 */
package ui.bottomsheet2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.theme2.ThemeUtils
import dl.NegativeClickListener
import dl.PositiveClickListener
import ru.vk.store.tv.R

abstract class ConfirmationBottomSheet : BaseSheetFragment() {
    /**
     * Both button fields stay null until z0 runs, and stay null if the inflated layout has no view
     * with the matching id.
     */
    private var positiveButton: TextView? = null
    private var negativeButton: TextView? = null

    interface ConfirmationListener {
        fun onPositive()
        fun onNegative()
        fun onCancel()
    }

    abstract fun createContentView(inflater: LayoutInflater, parent: FrameLayout): View
    abstract fun getPositiveText(): String
    open fun negativeLabel(): String = N(R.string.vk_bottomsheet_confirmation_cancel)
    open fun hasNegativeButton(): Boolean = false
    open fun useVerticalButtons(): Boolean = false

    final override fun z0(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(J())
        // The vertical variant is chosen only when a subclass overrides useVerticalButtons to
        // return true.
        val layoutRes = if (useVerticalButtons()) {
            R.layout.vk_bottom_sheet_confirmation_vertical_buttons
        } else {
            R.layout.vk_bottom_sheet_confirmation
        }
        // Inflated without a parent, so the root is not attached anywhere until setupSheetView
        // takes it.
        val root = inflater.inflate(layoutRes, null, false)
        val content = root.findViewById<FrameLayout>(R.id.content)
        positiveButton = root.findViewById(R.id.positive_button)
        negativeButton = root.findViewById(R.id.negative_button)
        val buttonsContainer = root.findViewById<ViewGroup>(R.id.buttons_container)

        content.addView(createContentView(inflater, content))
        positiveButton?.text = getPositiveText()

        // Without a negative button, the button and its divider are both hidden, leaving the
        // positive button alone. Label, accent color and click listener are applied only when it
        // is shown.
        if (!hasNegativeButton()) {
            negativeButton?.visibility = View.GONE
            root.findViewById<View>(R.id.buttons_divider).visibility = View.GONE
        } else {
            negativeButton?.let { button ->
                button.text = negativeLabel()
                button.setTextColor(
                    ThemeUtils.resolveThemeColor(R.attr.vk_ui_text_accent_themed, root.context)
                )
                button.setOnClickListener(NegativeClickListener(1, this))
            }
        }

        positiveButton?.setOnClickListener(PositiveClickListener(1, this))
        // setupSheetView must run before super.z0, which builds the dialog this method returns.
        setupSheetView(root)
        return super.z0(savedInstanceState)
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
}
