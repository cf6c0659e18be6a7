// Stand-in for the VK UI kit's search view (the maker's UI kit, not to be had): a plain frame
// around its query field, with the query setter and the after-clear callback the app's code uses.
package com.vk.core.view.components.search

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import app.primitives.UnitValue

open class BaseVkSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField
    val A: EditText = EditText(context).also { addView(it) }

    /** Run after the query is cleared. */
    @JvmField
    var M: (() -> UnitValue)? = null

    fun setQuery(query: String) = A.setText(query)
}
