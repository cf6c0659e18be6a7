/*
 * Builds a vertically centered row with an icon and a text label from an inflated layout. Both are
 * filled from XML attributes during construction, and callers can replace either one afterwards
 * through setDrawable or setText.
 */
package com.vk.auth.ui.migration

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.auth.client.AuthStyleables
import ru.vk.store.tv.R

internal class VkMigrationItemView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon: ImageView
    private val label: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_migration_item_layout, this, true)
        gravity = Gravity.CENTER_VERTICAL
        icon = findViewById(R.id.icon)
        label = findViewById(R.id.text)

        // Index 0 of the styleable supplies the drawable and index 1 supplies the text. recycle
        // runs in finally, so the TypedArray is released even if a read throws. A null value
        // leaves the icon or the label empty.
        val attributes = context.obtainStyledAttributes(attrs, AuthStyleables.migrationItemStyleable)
        val drawable: Drawable?
        val text: CharSequence?
        try {
            drawable = attributes.getDrawable(0)
            text = attributes.getText(1)
        } finally {
            attributes.recycle()
        }
        icon.setImageDrawable(drawable)
        label.text = text
    }

    fun setDrawable(drawableId: Int) {
        icon.setImageResource(drawableId)
    }

    fun setText(text: String) {
        label.text = text
    }
}
