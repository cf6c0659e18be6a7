package search.tv.presentation;

import androidx.compose.runtime.Composer;

import f10.RecomposeScopeImplKt;

import app.primitives.Unit;

import wu.Function2;

/**
 * Restart lambda for SearchScreen. The incoming change value is ignored and a fixed value is
 * passed instead.
 */
public final class PreviewContent implements Function2
{
    @Override
    public final Object invoke(Object o, Object o2)
    {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        SearchScreenKt.SearchScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
