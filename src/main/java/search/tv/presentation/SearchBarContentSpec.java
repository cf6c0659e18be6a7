/*
 * Restart lambda that redraws SearchFooter with the stored focus flag. The constructor takes flags
 * before hasFocus, the reverse of the field order. The call sends the stored flags with bit 0 set
 * through updateChangedFlags instead of using the received integer.
 */
package search.tv.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SearchBarContentSpec implements Function2
{
    public final boolean hasFocus;
    public final int flags;

    public SearchBarContentSpec(int flags, boolean hasFocus)
    {
        this.hasFocus = hasFocus;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2)
    {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        SearchFooterKtKt.SearchFooter(
                hasFocus,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
