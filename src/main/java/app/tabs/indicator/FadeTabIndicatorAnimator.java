/*
 * Moves the tab indicator by switching tabs halfway and fading. Below offset 0.5 it sits under the
 * start tab and fades out; from 0.5 on it sits under the end tab and fades in.
 */
package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorAnimator extends com.google.android.material.tabs.a_2 {

    @Override // com.google.android.material.tabs.a_2
    public final void b(TabLayout tabLayout, View startView, View endView, float offset, Drawable drawable) {
        RectF bounds = com.google.android.material.tabs.a_2.a(tabLayout, offset < 0.5f ? startView : endView);
        float alpha = offset < 0.5f ? Interpolation.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, offset) : Interpolation.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, offset);
        // Only the left and right edges change; top and bottom are copied from the drawable's
        // current bounds.
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // The alpha fraction is scaled to the 0 to 255 range and truncated, so 0.5 becomes 127.
        drawable.setAlpha((int) (alpha * 255.0f));
    }
}
