/*
 * Helpers that resolve theme attributes to colors and apply them to text and image views. They
 * also track a set of state observers and walk a view tree, dismissing any Dismissible views.
 * Every color lookup goes through resolveThemeColor, which reuses one shared TypedValue buffer.
 */
package app.theme2

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dialog2.Dismissible
import app.observer.StateObserver
import drawable.TintedDrawableWrapper
import androidx.appcompat.content.res.AppCompatResources

object ThemeUtils {

    /**
     * Overwritten by each resolveThemeColor call, so its data must be read before the next lookup.
     */
    private val typedValue = TypedValue()

    /** The observers of the sheets shown now. */
    private val observers = LinkedHashSet<StateObserver>()

    fun addObserver(observer: StateObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: StateObserver) {
        observers.remove(observer)
    }

    // Reads an attribute written as "?<id>" and returns the numeric id, or 0.
    fun parseThemeAttribute(attrs: AttributeSet, attrName: String): Int {
        // A missing attribute gives null here, so the method returns 0.
        val ds = attrs.getAttributeValue(
            "http://schemas.android.com/apk/res-auto",
            attrName
        ) ?: return 0

        return if (ds.startsWith("?")) {
            val attributeId =
                ds.replace("?", "")
            Integer.parseInt(attributeId)
        } else {
            0
        }
    }

    /**
     * Depth-first: children are handled before their parent, so a Dismissible nested inside
     * another Dismissible is dismissed first.
     */
    fun applyThemeRecursively(root: View) {
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                applyThemeRecursively(root.getChildAt(i))
            }
        }
        if (root is Dismissible) {
            root.dismiss()
        }
    }

    fun resolveThemeColor(resource: Int, context: Context): Int {
        // With resolveRefs true, references are followed and data holds the final value, which is
        // a packed color for color attributes. An attribute missing from the theme yields 0,
        // transparent black.
        return if (context.theme.resolveAttribute(resource, typedValue, true)) {
            typedValue.data
        } else {
            0
        }
    }

    fun setThemeTextColor(view: TextView, colorResId: Int) {
        view.setTextColor(resolveThemeColor(colorResId, view.context))
    }

    fun setTintedImageDrawable(
        imageView: ImageView,
        drawableResId: Int,
        tintAttrResId: Int
    ) {
        // mutate gives this drawable its own state, so setTint does not alter other users of the
        // resource. The !! throws if the resource cannot load.
        val drawable = AppCompatResources.getDrawable(imageView.context, drawableResId)!!.mutate()
        drawable.setTint(resolveThemeColor(tintAttrResId, imageView.context))
        imageView.setImageDrawable(drawable)
    }

    fun createDrawableColorPair(
        context: Context,
        drawableResId: Int,
        tintAttrResId: Int
    ): TintedDrawableWrapper {
        // Unlike setTintedImageDrawable, this accepts a null drawable and does not mutate or tint
        // it. The wrapper receives the drawable and color separately.
        val drawable = AppCompatResources.getDrawable(context, drawableResId)
        val tintedColor = resolveThemeColor(tintAttrResId, context)
        return TintedDrawableWrapper(drawable, tintedColor)
    }
}
