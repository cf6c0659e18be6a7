/*
 * A FrameLayout that inflates the cell's middle section when constructed and keeps references to
 * its title, subtitle and extra subtitle views and their wrappers. Property initializers run in
 * declaration order, so every lookup happens right after inflation.
 */
package com.vk.core.view.components.cell.middle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import ru.vk.store.tv.R

internal class VkCellMiddle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, inflate adds the layout under this view and returns this, so
     * findViewById then finds the inner LinearLayout.
     */
    private val viewContent: LinearLayout = LayoutInflater.from(context)
        .inflate(R.layout.ds_internal_cell_middle, this, true)
        .findViewById(R.id.ds_internal_cell_middle)
    /**
     * These lookups must stay below viewContent because the children exist only after inflation.
     */
    private val containerTitle: ViewGroup = findViewById(R.id.ds_internal_cell_middle_title_wrapper)
    private val containerSubtitle: ViewGroup = findViewById(R.id.ds_internal_cell_middle_subtitle_wrapper)
    private val tvTitle: AppCompatTextView = findViewById(R.id.ds_internal_cell_middle_title)
    private val tvSubtitle: AppCompatTextView = findViewById(R.id.ds_internal_cell_middle_subtitle)
    private val tvExtraSubtitle: AppCompatTextView = findViewById(R.id.ds_internal_cell_middle_extra_subtitle)

}
