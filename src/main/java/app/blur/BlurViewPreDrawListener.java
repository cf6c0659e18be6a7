/*
 * Before each draw, invalidates a BlurViewDrawable when its view has moved relative to the view of
 * its glow host. This happens only with a host present, blur enabled, the view shown, a positive
 * radius, API 31 or later and BlurFeature enabled. ViewMatrixCalculator computes the current
 * matrix, which is compared value by value with the saved copy. The listener always returns true,
 * so it never cancels drawing.
 */
package app.blur;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import blurfeature.BlurFeature;

import com.vk.core.tool.view.vkblur.BlurViewDrawable;

import app.serialization.c0_2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BlurViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BlurViewDrawable blurView;

    public BlurViewPreDrawListener(BlurViewDrawable blurViewDrawable) {
        this.blurView = blurViewDrawable;
    }

    @Override
    public final boolean onPreDraw() {
        BlurViewDrawable blurDrawable = this.blurView;
        GlowEffectHost glowEffectHost2 = blurDrawable.glowEffectHost;
        View view = blurDrawable.view;
        ViewMatrixCalculator viewMatrixCalculator = blurDrawable.matrixCalculator;
        if (glowEffectHost2 != null && blurDrawable.blurEnabled && view.isShown() && blurDrawable.blurRadius > 0.0f && Build.VERSION.SDK_INT >= 31 && BlurFeature.isEnabled()) {
            viewMatrixCalculator.computeMatrix(glowEffectHost2.getView(), view);
            float[] currentMatrix = viewMatrixCalculator.matrixValues;
            // Without saved values the comparison is skipped, so the first qualifying pass always
            // saves the values and invalidates.
            if (viewMatrixCalculator.hasSavedValues) {
                Intrinsics.checkNotNullParameter(currentMatrix, "<this>");
                dv.e_2 indices = new dv.g_2(0, currentMatrix.length - 1, 1);
                if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
                    return true;
                }
                Iterator it = indices.iterator();
                // Nothing to redraw unless some matrix value moved past the tolerance.
                int nextInt;
                // Example: saved 10.0 against current 10.0005 differs by 0.0005, below the
                // tolerance, so the loop continues. Against 10.002 the difference is 0.002, which
                // ends the loop and leads to the save.
                do {
                    if (!((dv.f_2) it).c) {
                        return true;
                    }
                    nextInt = ((c0_2) it).nextInt();
                } while (!(Math.abs(currentMatrix[nextInt] - viewMatrixCalculator.savedValues[nextInt]) > 0.001f));
            }
            // Saving before invalidating makes the next pass compare against this matrix, so an
            // unmoved view does not redraw again.
            viewMatrixCalculator.saveValues();
            blurDrawable.invalidateSelf();
        }
        return true;
    }
}
