/*
 * Restart lambda that draws SearchScreen. It passes updateChangedFlags(1) every time, whatever
 * integer it receives.
 */
package search.tv.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2
{
    @Override
    public final Object invoke(Object o, Object o2)
    {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        SearchScreenKtKt.SearchScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
