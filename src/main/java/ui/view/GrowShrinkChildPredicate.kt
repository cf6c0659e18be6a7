/*
 * Tells whether an adaptive horizontal layout child has grow mode GROW_SHRINK; other params types
 * throw ClassCastException.
 */
package ui.view

import android.view.View
import com.vk.core.tool.view.AdaptiveHorizontalLinearLayout

class GrowShrinkChildPredicate : Function1<View, Boolean> {
    override fun invoke(child: View): Boolean {
        val lp = child.layoutParams as AdaptiveHorizontalLinearLayout.LayoutParams
        return lp.growMode == AdaptiveHorizontalLinearLayout.LayoutParams.GrowMode.GROW_SHRINK
    }
}
