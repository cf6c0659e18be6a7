/*
 * Restart lambda for a top bar subtitle. When Compose calls it again, it re-runs the subtitle's
 * Content with the modifier and flags saved at creation.
 */
package app.topbar;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.primitives.UnitValue;

import androidx.compose.runtime.Composer;

import com.vk.core.view.components.topbar.VkTopBar;

import kotlin.jvm.functions.Function2;

public final class TopBarSubtitle implements Function2 {
    public final VkTopBar.Subtitle style;
    public final Modifier modifier;
    public final int flags;

    public TopBarSubtitle(VkTopBar.Subtitle style, Modifier modifier, int i) {
        this.style = style;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is ORed into the saved flags before updateChangedFlags derives the flags for this
        // call. The incoming changed int is unboxed but not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.style.Content(this.modifier, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
