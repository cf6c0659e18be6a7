package search.tv.presentation;

import androidx.compose.runtime.Composer;

import c2.Modifier;

import f10.RecomposeScopeImplKt;

import app.primitives.Unit;

import wu.Function0;
import wu.Function2;

/**
 * Restart lambda for SearchError. The stored flags get their low bit set before being passed on,
 * so 0 becomes 1.
 */
public final class ErrorContent implements Function2
{
    public final Function0 content;
    public final Modifier modifier;
    public final int flags;

    public ErrorContent(Function0 supplier, Modifier modifier, int i)
    {
        this.content = supplier;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2)
    {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        SearchErrorKt.SearchError(
                content,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
