/*
 * A check-box widget with a circular check drawable whose default button tint is applied at
 * construction and re-applied by dismiss() only while no tint was given through the styleable. The
 * autoTint flag drives that choice and survives view state saving through the nested State class,
 * which wraps the parent's saved state and adds one int to the parcel.
 */
package com.vk.core.view.components.check

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.customview.view.AbsSavedState
import app.dialog2.Dismissible
import app.ui.drawable.Dimens
import ru.vk.store.tv.R
import styleable.CheckCircleStyleable
import app.util.UiHelpers

class VkCheckCircle(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatCheckBox(context, attrs, R.attr.checkboxStyle), Dismissible {

    // Stays true while the default tint is in use and should be re-applied.
    private var autoTint = true

    init {
        setButtonDrawable(R.drawable.ds_internal_selector_check_circle)
        val attributes = context.obtainStyledAttributes(
            attrs,
            CheckCircleStyleable.attrs,
            R.attr.checkboxStyle,
            0
        )
        // The default tint is only applied while attribute 2 of the styleable is not set.
        autoTint = !attributes.hasValue(2)
        if (autoTint) {
            buttonTintList = UiHelpers.createCheckBoxTint(this)
        }
        // Recycled once the attribute has been read; the typed array must not be used after this.
        attributes.recycle()
        // Keeps the view at least 24 dp in each direction whatever the drawable's own size.
        minimumHeight = Dimens.dpToPxInt(24, context)
        minimumWidth = Dimens.dpToPxInt(24, context)
    }

    /**
     * Builds a fresh default tint from the view's current state, so a tint given by the style is
     * left untouched.
     */
    override fun dismiss() {
        if (autoTint) {
            buttonTintList = UiHelpers.createCheckBoxTint(this)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state, such as one not made by onSaveInstanceState here, goes straight to the
        // parent and leaves autoTint as it is.
        if (state !is State) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        autoTint = state.tintEnabled
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the parent saves nothing, null is returned and the flag is not saved.
        val state = super.onSaveInstanceState() ?: return null

        val wrapped = State(state)
        wrapped.tintEnabled = autoTint

        return wrapped
    }

    class State : AbsSavedState {

        var tintEnabled: Boolean = true

        constructor(superState: Parcelable) : super(superState)

        constructor(src: Parcel, classLoader: ClassLoader?) : super(src, classLoader) {
            // Reads the flag after the parent's fields, in the same order writeToParcel writes
            // them; any nonzero value means true.
            tintEnabled = src.readInt() != 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)

            dest.writeInt(if (tintEnabled) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<State> =
                object : Parcelable.ClassLoaderCreator<State> {
                    override fun createFromParcel(
                        source: Parcel,
                        loader: ClassLoader
                    ): State {
                        // The loader-aware overload lets the wrapped parent state be read with the
                        // given class loader.
                        return State(source, loader)
                    }

                    override fun newArray(size: Int): Array<State?> {
                        return arrayOfNulls(size)
                    }

                    override fun createFromParcel(source: Parcel): State {
                        return State(source, null)
                    }
                }
        }
    }
}
