/*
 * Builds a radio button whose look depends on the theme flag vk_ui_is_lego_theme: a theme that
 * sets it gets on/off lego drawables and no tint list, and any other theme gets one selector
 * drawable tinted SRC_IN. Tinting is set up in init only when no explicit tint attribute was
 * given, and that decision is kept across save and restore by the nested State. State writes the
 * super state first and then the flag, and its parcel constructor must read them back in that
 * order.
 */
package com.vk.core.view.components.radio

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.customview.view.AbsSavedState
import com.vk.superapp.base.js.bridge.TintLists
import im.Dimens
import j.RadioButtonAttrs
import ru.vk.store.tv.R
import tl.ThemeDrawables
import xl.StateDrawable

class VkRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatRadioButton(context, attrs, 0) {

    var tintEnabled: Boolean = true

    init {
        val typedAttrs = context.obtainStyledAttributes(attrs, RadioButtonAttrs.buttonAttrs, R.attr.radioButtonStyle, 0)
        // Tinting is applied only when no tint attribute (index 2) was set explicitly
        tintEnabled = !typedAttrs.hasValue(2)
        // Recycle only after hasValue has been read, since the typed array is not used after this.
        typedAttrs.recycle()

        val viewContext = getContext()
        val legoValue = TypedValue()
        val drawable: Drawable
        // The attribute counts as set only if it resolves and its data is nonzero, so a theme
        // without it falls to the plain selector.
        if (viewContext.theme.resolveAttribute(R.attr.vk_ui_is_lego_theme, legoValue, true) && legoValue.data != 0) {
            // States and drawables pair by index: checked goes with the on drawable, and the empty
            // state set with the off drawable.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            val drawables = arrayOf(
                viewContext.getDrawable(R.drawable.ds_internal_lego_radio_button_on)!!,
                viewContext.getDrawable(R.drawable.ds_internal_lego_radio_button_off)!!
            )
            drawable = StateDrawable(viewContext, states, drawables)
        } else {
            drawable = viewContext.getDrawable(R.drawable.ds_internal_selector_radio_button)!!
        }
        buttonDrawable = drawable

        // With no explicit tint, a lego theme gets DST_IN and a null tint list, and other themes
        // get SRC_IN with TintLists.radioButtonTint.
        if (tintEnabled) {
            val tintModeContext = getContext()
            val tintModeValue = TypedValue()
            buttonTintMode = if (tintModeContext.theme.resolveAttribute(R.attr.vk_ui_is_lego_theme, tintModeValue, true) &&
                tintModeValue.data != 0
            ) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN
            val tintListContext = getContext()
            val tintListValue = TypedValue()
            buttonTintList = if (tintListContext.theme.resolveAttribute(R.attr.vk_ui_is_lego_theme, tintListValue, true) &&
                tintListValue.data != 0
            ) null else TintLists.radioButtonTint(this)
        }

        background = ThemeDrawables.getAttrDrawable(
            R.attr.selectableItemBackgroundBorderless,
            context
        )

        // Keeps the touch area at least 24 dp each way, whatever the drawable size.
        minimumHeight = Dimens.dpToPx(24, context)
        minimumWidth = Dimens.dpToPx(24, context)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is State) {
            return
        }
        super.onRestoreInstanceState(state.superState)

        tintEnabled = state.tintEnabled
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If super returns null, null is returned too, and the flag is not saved.
        val state = super.onSaveInstanceState() ?: return null
        return State(state).apply {
            tintEnabled = this@VkRadioButton.tintEnabled
        }
    }

    class State : AbsSavedState {
        var tintEnabled: Boolean = true

        constructor(superState: Parcelable) : super(superState)

        constructor(
            parcel: Parcel,
            loader: ClassLoader?,
        ) : super(parcel, loader) {
            // The superclass constructor has already read the super state, so the next value is
            // the flag written by writeToParcel, where nonzero means true.
            tintEnabled = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeInt(if (tintEnabled)1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<State> = object : Parcelable.ClassLoaderCreator<State> {

                override fun createFromParcel(source: Parcel, loader: ClassLoader) = State(source, loader)

                // Without a class loader, null is passed on to the parcel constructor.
                override fun createFromParcel(source: Parcel) = State(source, null)

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)

            }
        }
    }
}
