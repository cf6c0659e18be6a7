/*
 * Drawable whose draw path depends on whether bounds have been set. onBoundsChange sets
 * boundsReady, and draw saves the canvas first only while boundsReady is still false. The drawable
 * reports itself opaque, reports zero padding on every side, and ignores alpha and color filters.
 */
package appbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.HashSet;

import app.device.SetHolder;

public final class ShadowDrawable extends Drawable {

    public static final int OFFSET;
    public boolean boundsReady;

    static {
        OFFSET = 0;
        HashSet entries = SetHolder.entries;
        if(entries == null) {
            throw null;
        }
    }

    @Override  // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        if(!this.boundsReady) {
            canvas.save();
            this.getBounds();
            throw null;
        }

        this.getBounds();
        throw null;
    }

    @Override  // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Callers may treat the drawable as covering its whole bounds.
        return PixelFormat.OPAQUE;
    }

    @Override  // android.graphics.drawable.Drawable
    public final boolean getPadding(Rect rect) {
        // Every side comes out as 0, because ceil(0) is 0 and 0 minus 0 stays 0. The method still
        // returns true to report that padding was set.
        int vertical = (int)Math.ceil(0f);
        int horizontal = (int)Math.ceil(0f - ((float)vertical));
        rect.set(horizontal, vertical, horizontal, ((int)Math.ceil(0f)));
        return true;
    }

    @Override  // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // No code in this class clears boundsReady once it is set.
        this.boundsReady = true;
    }

    @Override  // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override  // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter filter) {
    }
}
