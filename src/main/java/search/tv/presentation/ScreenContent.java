/*
 * Restart lambda that redraws VoiceSearchButton with the stored action and modifier. It passes
 * updateChangedFlags(1) and a trailing 0 whatever integer it receives.
 */
package search.tv.presentation;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2
{
    public final Function0 action;
    public final Modifier modifier;

    public ScreenContent(Function0 supplier, Modifier modifier, int i)
    {
        this.action = supplier;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2)
    {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        VoiceSearchButtonKt.VoiceSearchButton(
                action,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
