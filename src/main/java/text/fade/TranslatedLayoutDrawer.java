/*
 * Draws a StaticLayout into the captured canvas at offset (offsetX, offsetY). The canvas is saved
 * first and restored to that count in finally, so the translation is undone even if drawing
 * throws.
 */
package text.fade;

import android.graphics.Canvas;
import android.text.StaticLayout;

import com.vk.core.view.components.text.VkFadeText;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function0;

public final class TranslatedLayoutDrawer implements Function0 {
    public final int offsetY;
    public final float offsetX;
    public final StaticLayout staticLayout;
    public final Canvas canvas;

    /**
     * The fadeText argument is accepted here but not stored.
     */
    public TranslatedLayoutDrawer(Canvas canvas, float f, int i, VkFadeText fadeText, StaticLayout staticLayout) {
        this.canvas = canvas;
        this.offsetX = f;
        this.offsetY = i;
        this.staticLayout = staticLayout;
    }

    @Override
    public final Object invoke() {
        float f = this.offsetX;
        StaticLayout staticLayout = this.staticLayout;
        int sharedValue = VkFadeText.sharedValue;
        Canvas canvas = this.canvas;
        int save = canvas.save();
        try {
            // The integer Y offset is widened to float for translate.
            canvas.translate(f, (float) this.offsetY);
            staticLayout.draw(canvas);
            return UnitValue.instance;
        } finally {
            canvas.restoreToCount(save);
        }
    }
}
