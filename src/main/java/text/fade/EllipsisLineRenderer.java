/*
 * Draws a text Layout onto a canvas line by line, using the view's paint set to its current text
 * color. Lines the layout has ellipsized are cut just past the ellipsis start and centred
 * horizontally. Other lines are drawn at their own left edge. It runs as a Function1 that receives
 * the canvas.
 */
package text.fade;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.widget.TextView;

import com.vk.core.view.components.text.VkFadeText;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EllipsisLineRenderer implements Function1 {
    public final VkFadeText textView;
    public final Layout layout;

    public EllipsisLineRenderer(VkFadeText textView, Layout layout) {
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object canvas) {
        Layout layout = this.layout;
        int sharedValue = VkFadeText.sharedValue;
        Canvas canvas2 = (Canvas) canvas;
        Intrinsics.checkNotNullParameter(canvas2, "textCanvas");
        TextView textView = this.textView;
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(layout, "layout");
        Paint paint = textView.getPaint();
        // Sets the color on the view's own Paint object, so the change remains on that paint after
        // this call.
        paint.setColor(textView.getCurrentTextColor());
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            // The baseline is the bottom of line i, which is the top of line i+1, minus line i's
            // descent. For example, top 40 and descent 8 give y = 32.
            int lineTop = layout.getLineTop(i + 1) - layout.getLineDescent(i);
            int lineStart = layout.getLineStart(i);
            float lineLeft;
            int lineEnd;
            if (layout.getEllipsisCount(i) > 0) {
                // an ellipsized line is drawn up to just past the ellipsis start and centred horizontally
                lineEnd = layout.getEllipsisStart(i) + layout.getLineStart(i) + 1;
                // Centres the drawn span in the layout width. For example, width 300 and a span
                // 200 wide give a left edge of 50.
                lineLeft = (layout.getWidth() - (layout.getPrimaryHorizontal(lineEnd) - layout.getPrimaryHorizontal(layout.getLineStart(i)))) / 2;
            } else {
                lineLeft = layout.getLineLeft(i);
                lineEnd = layout.getLineEnd(i);
            }
            // Draws only the characters from lineStart up to but not including lineEnd.
            canvas2.drawText(layout.getText(), lineStart, lineEnd, lineLeft, (float) lineTop, paint);
        }
        return UnitValue.instance;
    }
}
