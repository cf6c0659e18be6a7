/*
 * A two-layer rounded background. A filled GradientDrawable sits under a transparent one that
 * draws only the stroke, and both share the same corner radii. The layers are addressed by ids
 * generated once in the static block, and setFillColor uses the fill layer's id to recolor it
 * later.
 */
package drawable;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import compat.ViewCompat;
import compat.ViewCompatInfo;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedBackgroundDrawable extends LayerDrawable {
    /**
     * Both ids are made with View.generateViewId, so they differ from each other, and every
     * instance shares them.
     */
    public static final int backgroundLayerId;
    public static final int borderLayerId;
    public final Context context;

    static {
        WeakHashMap<View, ViewCompatInfo> weakHashMap = ViewCompat.viewInfos;
        backgroundLayerId = View.generateViewId();
        borderLayerId = View.generateViewId();
    }

    public RoundedBackgroundDrawable(Context context, int fillColor, int borderWidth, int borderColor, float borderRadius) {
        // Two placeholder ShapeDrawables reserve two layers; these get ids below and are then
        // replaced by the gradient drawables.
        super(new ShapeDrawable[] { new ShapeDrawable(), new ShapeDrawable() });
        Intrinsics.checkNotNullParameter(context, "context");
        // All eight entries (an x and a y radius for each of the four corners) get borderRadius,
        // so every corner is rounded equally.
        float[] radii = new float[8];
        for (int i = 0; i < 8; i++) {
            radii[i] = borderRadius;
        }
        this.context = context;
        GradientDrawable fillDrawable = new GradientDrawable();
        fillDrawable.setColor(fillColor);
        // The fill has a stroke of color 0 and the border layer has fill color 0. Only the top
        // layer's stroke therefore shows as the border.
        fillDrawable.setStroke(borderWidth, 0);
        fillDrawable.setCornerRadii(radii);
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setColor(0);
        borderDrawable.setStroke(borderWidth, borderColor);
        borderDrawable.setCornerRadii(radii);
        int backgroundLayerId2 = backgroundLayerId;
        setId(0, backgroundLayerId2);
        int borderLayerId2 = borderLayerId;
        setId(1, borderLayerId2);
        setDrawableByLayerId(backgroundLayerId2, fillDrawable);
        setDrawableByLayerId(borderLayerId2, borderDrawable);
    }

    public final void setFillColor(int color) {
        Drawable findDrawableByLayerId = findDrawableByLayerId(backgroundLayerId);
        GradientDrawable gradientDrawable = findDrawableByLayerId instanceof GradientDrawable ? (GradientDrawable) findDrawableByLayerId : null;
        if (gradientDrawable != null) {
            gradientDrawable.setColor(color);
        } else {
            // Reached when the fill layer is not a GradientDrawable; the color is then multiplied
            // over it as a color filter instead of being set as the fill.
            findDrawableByLayerId.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }
}
