/*
 * A ClickableSpan that ignores the clicked view and calls callback.a().
 */
package app.text2

import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(
    private val callback: n3.k_2,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback.a()
    }
}
