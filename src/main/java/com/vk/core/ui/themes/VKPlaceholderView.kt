/*
 * A plain View holding a view reference, which starts as itself, and a visible flag, which starts
 * true.
 */
package com.vk.core.ui.themes

import android.content.Context
import android.util.AttributeSet
import android.view.View

class VKPlaceholderView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {

    var view: View = this
    var visible: Boolean = true
}
