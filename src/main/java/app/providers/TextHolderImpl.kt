/*
 * Backs TextHolder with a single AppCompatTextView, and forwards text and max-lines calls straight
 * to it.
 */
package app.providers

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TextHolderImpl(context: Context) : TextHolder {

    override val view: View
    override val textView: AppCompatTextView

    init {
        textView = AppCompatTextView(context, null)
        // view and textView are the same instance.
        view = textView
    }

    override fun setText(text: CharSequence) {
        textView.text = text
    }

    override fun setMaxLines(maxLines: Int) {
        textView.setMaxLines(maxLines)
    }

    /**
     * Does nothing; no state is cleared here.
     */
    override fun reset() {}
}
