/*
 * Finds cursor positions with TextPaint.getTextRunCursor over the whole text as one left-to-right
 * context; C0 asks for the position before ix, w0 for the one after.
 */
package text

import android.graphics.Paint
import android.text.TextPaint
import androidx.datastore.preferences.protobuf.o_2

class TextRunCursor(
    val text: CharSequence,
    val paint: TextPaint,
) : o_2(0) {

    override fun C0(ix: Int): Int {
        return paint.getTextRunCursor(
            text,
            0,
            text.length,
            false,
            ix,
            Paint.CURSOR_BEFORE,
        )
    }

    override fun w0(ix: Int): Int {
        return paint.getTextRunCursor(
            text,
            0,
            text.length,
            false,
            ix,
            Paint.CURSOR_AFTER,
        )
    }
}
