/*
 * Draws a Layout into the captured canvas, shifted right by offset minus inset and down by the
 * view's top padding. The canvas state is saved first and restored in finally, so the translation
 * never carries into later drawing, even if drawing throws.
 */
package text.fade;

import android.graphics.Canvas;
import android.text.Layout;

import com.vk.core.view.components.text.VkFadeText;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function0;

public final class PaddedLayoutDrawer implements Function0 {
    public final float inset;
    public final Layout layout;
    public final float offset;
    public final VkFadeText fadeText;
    public final Canvas canvas;

    public PaddedLayoutDrawer(Canvas canvas, float f, float f2, VkFadeText fadeText, Layout layout) {
        this.canvas = canvas;
        this.offset = f;
        this.inset = f2;
        this.fadeText = fadeText;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        VkFadeText fadeText = this.fadeText;
        Layout layout = this.layout;
        int sharedValue = VkFadeText.sharedValue;
        Canvas canvas = this.canvas;
        int save = canvas.save();
        try {
            // For example, offset 20, inset 8 and top padding 4 translate the canvas by (12, 4).
            canvas.translate(this.offset - this.inset, (float) fadeText.getPaddingTop());
            layout.draw(canvas);
            return UnitValue.instance;
        } finally {
            canvas.restoreToCount(save);
        }
    }
}
