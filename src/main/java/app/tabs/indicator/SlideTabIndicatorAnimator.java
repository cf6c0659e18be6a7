/*
 * Slides the tab indicator from the start tab's bounds to the end tab's. The left and right edges
 * are interpolated separately, with eased fractions chosen by the direction of travel.
 */
package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

import com.google.android.material.tabs.TabLayout;

public final class SlideTabIndicatorAnimator extends com.google.android.material.tabs.a_2 {

    @Override // com.google.android.material.tabs.a_2
    public final void b(TabLayout tabLayout, View startView, View endView, float offset, Drawable drawable) {
        RectF startBounds = com.google.android.material.tabs.a_2.a(tabLayout, startView);
        RectF endBounds = com.google.android.material.tabs.a_2.a(tabLayout, endView);
        float startLeft = startBounds.left;
        float endLeft = endBounds.left;
        float endFraction;
        // The two edges follow different easing curves, so the indicator stretches while it moves.
        float startFraction = startLeft < endLeft ? (float) (1.0d - Math.cos((offset * 3.141592653589793d) / 2.0d)) : (float) Math.sin((offset * 3.141592653589793d) / 2.0d);
        // The leading edge uses sin and the trailing edge 1 - cos. At offset 0.5 these give about
        // 0.707 and 0.293, so the leading edge runs ahead and the indicator is wider mid-move.
        if (startLeft < endLeft) {
            endFraction = (float) Math.sin((offset * 3.141592653589793d) / 2.0d);
        } else {
            double angle = offset * 3.141592653589793d;
            double divisor = 2.0d;
            endFraction = (float) (1.0d - Math.cos(angle / divisor));
        }
        // Both fractions are 0 at offset 0 and 1 at offset 1, so the edges begin at the start tab
        // and finish at the end tab; top and bottom stay unchanged.
        drawable.setBounds(Interpolation.lerp(startFraction, (int) startBounds.left, (int) endBounds.left), drawable.getBounds().top, Interpolation.lerp(endFraction, (int) startBounds.right, (int) endBounds.right), drawable.getBounds().bottom);
    }
}
