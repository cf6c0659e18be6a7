/*
 * Supplies a RecyclerView with one code-entry cell per OTP digit, the count coming from
 * otpCodeLength. Every view holder is built from the same input callback, clipboard manager,
 * providers and CellConfig. Each bind wires key, paste and insertion handlers onto the cell's edit
 * text and, when a gap is configured, sizes the cell to fit the screen. The holder implements
 * CodeCellView, exposing text, focus, enabled state and error background of its edit text.
 */
package com.vk.auth.verification.base.ui

import android.content.Context
import android.graphics.Point
import android.text.Editable
import android.view.Display
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.clipboard.OtpClipboardManager
import app.device.SdkVersion
import app.device.SetHolder
import app.factory.UpdateTaskProvider
import app.factory.ValidationProvider
import app.ui.accessibility.ViewAccessibility
import app.ui.actions.CellEditAction
import app.ui.helpers.setMargins
import app.util.CharSequenceUtils
import app.util.ViewUtils
import app.verification.otp.CodeCellView
import app.verification.otp.DeleteKeyListener
import app.verification.otp.InputCallback
import app.verification.otp.OtpAccessibilityDelegate
import app.verification.otp.PasteActionCallback
import ru.vk.store.tv.R

class OtpCellAdapter(
    private val inputView: VkCheckEditText,
    private val clipboardManager: OtpClipboardManager,
    private val allCellsEmpty: ValidationProvider,
    private val errorTextProvider: UpdateTaskProvider,
    private val cellConfig: CellConfig
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Drives getItemCount; after changing it, the adapter must be notified before the list
     * re-reads the count.
     */
    var otpCodeLength: Int = 0

    /**
     * A non-null gap selects the bind path that fits cells to the screen, where preferredWidth,
     * gap and horizontalScreenPadding are set against pixel widths.
     */
    data class CellConfig(
        @LayoutRes val layoutRes: Int,
        @DrawableRes val backgroundRes: Int,
        @DrawableRes val errorBackgroundRes: Int,
        val preferredWidth: Int,
        val height: Int,
        val gap: Int?,
        val horizontalScreenPadding: Int
    )

    override fun getItemCount(): Int = otpCodeLength

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cellViewHolder = holder as CellViewHolder
        val isFirstCell = position == 0
        val codeLength = otpCodeLength
        val config = cellViewHolder.cellConfig
        val editText = cellViewHolder.codeEditText
        // Binding position 0 asks its cell for focus, so typing starts at the first digit.
        if (isFirstCell) {
            cellViewHolder.requestInitialFocus()
        }
        // Listeners are set on every bind, replacing earlier ones, because a recycled holder may
        // now show a different position.
        editText.setOnKeyListener(DeleteKeyListener(cellViewHolder))
        // Built per bind because it captures the current adapter position and code length.
        val pasteCallback = PasteActionCallback(
            cellViewHolder.otpClipboardManager,
            cellViewHolder.inputCallback,
            cellViewHolder.adapterPosition,
            codeLength
        )
        editText.setCustomSelectionActionModeCallback(pasteCallback)
        // Insertion action mode callbacks exist only from API 23, so older devices get only the
        // selection callback.
        if (SdkVersion.isAtLeast(23)) {
            editText.setCustomInsertionActionModeCallback(pasteCallback)
        }
        val gap = config.gap
        if (gap != null) {
            val context = editText.context
            val items = SetHolder.items
            // Cells share the screen width minus the side paddings and the gaps between them
            val availableWidth = context.resources.displayMetrics.widthPixels - config.horizontalScreenPadding * 2
            // Each cell takes the smaller of preferredWidth and its equal share. For example,
            // width 1080, padding 16, gap 8 and 6 digits give (1048 − 40) / 6 = 168, so a
            // preferredWidth of 120 wins. Binding happens only for positions below the item count,
            // so codeLength is at least 1 here.
            val cellWidth = minOf(config.preferredWidth, (availableWidth - gap * (codeLength - 1)) / codeLength)
            val layoutParams = editText.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = cellWidth
            layoutParams.height = config.height
            editText.layoutParams = layoutParams
            // Only cells after the first get the gap as their first margin value, so n cells use
            // the n − 1 gaps counted in the width above.
            editText.setMargins(if (cellViewHolder.adapterPosition == 0) 0 else gap, 0, 0)
            return
        }
        val context = editText.context
        val items = SetHolder.items
        val screenSize = Point()
        val mode: Display.Mode =
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.mode
        screenSize.x = mode.physicalWidth
        screenSize.y = mode.physicalHeight
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder(parent, inputView, clipboardManager, allCellsEmpty, errorTextProvider, cellConfig)
    }

    class CellViewHolder(
        parent: ViewGroup,
        inputCallback: VkCheckEditText,
        otpClipboardManager: OtpClipboardManager,
        isAllCellsEmpty: ValidationProvider,
        errorTextProvider: UpdateTaskProvider,
        cellConfig: CellConfig
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(cellConfig.layoutRes, parent, false)
    ), CodeCellView {

        /**
         * Assigning the VkCheckEditText here requires it to implement InputCallback; the two
         * providers are likewise used as function types.
         */
        val inputCallback: InputCallback = inputCallback
        val otpClipboardManager: OtpClipboardManager = otpClipboardManager
        val isAllCellsEmpty: () -> Boolean = isAllCellsEmpty
        val errorTextProvider: () -> String = errorTextProvider
        val cellConfig: CellConfig = cellConfig
        val codeEditText: AppCompatEditText = itemView.findViewById(R.id.code_edit_text)

        init {
            ViewUtils.setup(codeEditText, CellEditAction(1))
            val context = itemView.context
            val accessibilityCallback = CellAccessibilityCallback(this)
            ViewAccessibility.setDelegate(codeEditText, OtpAccessibilityDelegate(context, accessibilityCallback))
        }

        override fun isFilled(): Boolean {
            val text: Editable? = codeEditText.text
            // A null Editable counts as not filled.
            return text != null && CharSequenceUtils.isFilled(text)
        }

        override fun setErrorState(isError: Boolean) {
            // Setting false restores the normal background.
            val backgroundRes = if (isError) cellConfig.errorBackgroundRes else cellConfig.backgroundRes
            codeEditText.setBackgroundResource(backgroundRes)
        }

        override fun requestInputFocus(): Boolean {
            return codeEditText.requestFocus()
        }

        override fun setText(text: String) {
            codeEditText.setText(text)
        }

        override fun requestInitialFocus(): Boolean {
            return codeEditText.requestFocus()
        }

        override fun getView(): AppCompatEditText {
            return codeEditText
        }

        override fun setEnabled(enabled: Boolean) {
            codeEditText.isEnabled = enabled
        }
    }
}
