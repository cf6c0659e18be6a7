/*
 * Is true for any adaptive horizontal layout child whose grow mode is not NONE; other params types
 * throw.
 */
package ui.view

import android.view.View
import com.vk.core.tool.view.AdaptiveHorizontalLinearLayout

class NotNoneChildPredicate : Function1<View, Boolean> {
    override fun invoke(view: View): Boolean {
        val layoutParams = view.layoutParams as AdaptiveHorizontalLinearLayout.LayoutParams
        return layoutParams.growMode != AdaptiveHorizontalLinearLayout.LayoutParams.GrowMode.NONE
    }
}
