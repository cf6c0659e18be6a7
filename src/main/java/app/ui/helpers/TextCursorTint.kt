/*
 * Tints an EditText's text cursor. On API 29 and above it assigns a solid drawable that is 2sp
 * wide and as tall as the text. On older levels it uses reflection to colour-filter the cursor
 * drawable resource and place it in the TextView's editor. It then restores the text and
 * selection.
 */
@file:JvmName("TextCursorTint")

package app.ui.helpers

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.lang.reflect.Field

/**
 * Sets the cursor color of this [EditText] to the specified [color].
 * Supports API levels <= 28 by accessing internal fields through reflection.
 */
public fun EditText.setCursorColor(
  color: Int,
) {
  if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
    val drawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
      intArrayOf(color, color))

    // Converts 2sp to pixels and truncates the result; for example, a scaled density of 3 gives 6.
    val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2f,
      context.resources.displayMetrics).toInt()
    // textSize is already in pixels, so the cursor matches the text height.
    val height = textSize
      .toInt()

    drawable.setSize(
      width,
      height,
    )

    textCursorDrawable = drawable
  } else {
    // Workaround for APIS <= 28
    val content = text
      .toString()
    val start = selectionStart
    val end = selectionEnd
    try {
      val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
      mCursorDrawableRes.setAccessible(true)
      val mCursorDrawableResValue = mCursorDrawableRes.getInt(this)
      val mEditor: Field = TextView::class.java.getDeclaredField("mEditor")
      mEditor.setAccessible(true)
      val editor: Any = mEditor.get(this) as Any

      // Both cursor slots share one tinted drawable
      val drawables: Array<Drawable?> = arrayOfNulls(2)
      val drawable = ContextCompat.getDrawable(context, mCursorDrawableResValue)
      drawables[0] = drawable
      drawables[1] = drawable
      // Both array slots hold this one object, so a single filter tints both. A missing resource
      // makes !! throw, the catch swallows it, and the cursor stays unchanged.
      drawable!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
        // API 28 holds a single cursor drawable instead of the array
        val mDrawableForCursor = editor.javaClass.getDeclaredField("mDrawableForCursor")
        mDrawableForCursor.setAccessible(true)
        mDrawableForCursor.set(editor, drawable)
      } else {
        val mCursorDrawable = editor.javaClass.getDeclaredField("mCursorDrawable")
        mCursorDrawable.setAccessible(true)
        mCursorDrawable.set(editor, drawables)
      }
    } catch (ignored: Exception) {
    }

    // Runs even if reflection failed. Because setText resets the selection, the start and end
    // captured before the try are restored to keep the caret in place.
    setText(content)
    setSelection(start, end)
  }
}
