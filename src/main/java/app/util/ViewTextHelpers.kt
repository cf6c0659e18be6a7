/*
 * Text helpers for TextView, plus a check of whether a throwable is a cancellation, matched by
 * class name.
 */
package app.util

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import text.ContentDescription

fun TextView.setTextOrHide(charSequence: CharSequence?) {
    // Null or empty text hides the view and leaves its old text in place.
    if (TextUtils.isEmpty(charSequence)) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = charSequence
    }
}

fun TextView.setTextFromResource(description: ContentDescription?) {
    val text = description?.getString(resources)
    setText(text)
}

internal fun isCancellation(e: Throwable): Boolean {
    var class1: Class<*>? = e.javaClass
    while (class1 != null) {
        // Matching by canonical name covers subclasses through the superclass walk, without
        // loading the class.
        if (class1.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        class1 = class1.superclass
    }
    return false
}
