/*
 * Restart lambda that recomposes SearchError with the stored content function and modifier. The
 * changed flags come from the stored value with bit 0 set, passed through updateChangedFlags, and
 * not from the integer received. This follows the usual Compose pattern for restarting a
 * composable from its recompose scope.
 */
package search.tv.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
        SearchErrorKtKt.SearchError(
                content,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
