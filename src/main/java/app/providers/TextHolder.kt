/*
 * Wraps a text view for setting text and a line limit, and for resetting it.
 */
package app.providers

import androidx.appcompat.widget.AppCompatTextView
import android.view.View

interface TextHolder {
    val view: View

    val textView: AppCompatTextView

    fun setText(text: CharSequence)

    fun setMaxLines(maxLines: Int)

    fun reset()
}
