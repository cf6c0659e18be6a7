/*
 * Reports only the view's own minimum width and height as the suggested minimums, so a
 * background's intrinsic size no longer raises them.
 */
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class WrapRelativeLayout(context: Context, set: AttributeSet?) : RelativeLayout(context, set, 0) {

    public override fun getSuggestedMinimumWidth(): Int = minimumWidth

    public override fun getSuggestedMinimumHeight(): Int = minimumHeight
}
