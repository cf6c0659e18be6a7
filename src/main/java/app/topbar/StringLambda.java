/*
 * Kind 0 returns the view held by a top bar subtitle, and kind 1 returns a fixed subtitle string.
 * Both only null-check their argument and otherwise ignore it, so every call gives the same
 * result.
 */
package app.topbar;

import app.text.TextContext;

import android.content.Context;

import com.vk.core.view.components.topbar.VkTopBar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringLambda implements Function1 {
    public final int kind;
    public final Object value;

    public StringLambda(int p1, Object p2) {
        this.kind = p1;
        this.value = p2;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                VkTopBar.Subtitle style = (VkTopBar.Subtitle) this.value;
                Intrinsics.checkNotNullParameter((Context) p1, "it");
                return style.holder.view;
            default:
                String subtitle = (String) this.value;
                Intrinsics.checkNotNullParameter((TextContext) p1, "it");
                return subtitle;
        }
    }
}
