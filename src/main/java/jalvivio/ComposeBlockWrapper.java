/*
 * Function2 invoked with a Composer and a boxed changed-flags Number. The kind fixed at
 * construction picks the branch: 0 passes content as a Function1 to JalviVio.disposable, and any
 * other value passes it as h_2 to ScreenComposables.FooterLinks. Both branches unbox the incoming
 * flags, discard them, pass ComposableProvider.key(1) instead, and return Unit.INSTANCE.
 */
package jalvivio;

import androidx.compose.runtime.Composer;

import c2.h_2;

import composehelpers.ComposableProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.recommendation.ui.ScreenComposables;

import kotlin.jvm.functions.Function2;

/// Composable lambda that calls one of two composables depending on its kind.
public final class ComposeBlockWrapper implements Function2
{
    private final int kind;
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    private final Object content;

    public ComposeBlockWrapper(int unused, int kind, Object content)
    {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue)
    {

        switch (kind){
            case 0:
                Composer var1 = (Composer)composerValue;
                ((Number)changedValue).intValue();
                JalviVio.disposable((Function1)content, var1, ComposableProvider.key(1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer)composerValue;
                ((Number)changedValue).intValue();
                ScreenComposables.FooterLinks((h_2)content, composer, ComposableProvider.key(1));
                return Unit.INSTANCE;
        }

    }
}
