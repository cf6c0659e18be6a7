/*
 * Content lambda that takes a modifier, a composer and an int, runs the stored InteractionEffect
 * with the channel, and returns a Resolvable for IndicationKey.INSTANCE. The Resolvable comes from
 * h and is rebuilt only when T returns true for that key or h yields the a_3.a marker; a newly
 * built one is passed to K.
 */
package app.miniapp.state;

import app.functions.AnimatedVisibilityContent;
import app.interaction.InteractionChannel;
import app.ui.modifier.Modifier;

public final class RememberedValueFactory implements AnimatedVisibilityContent {
    public final InteractionEffect content;
    public final InteractionChannel state;

    public RememberedValueFactory(InteractionEffect content, InteractionChannel state) {
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        androidx.compose.runtime.a_2 $composer = (androidx.compose.runtime.a_2) p1;
        ((Integer) p2).intValue();
        // This U and the J before the return enclose the body on both paths of the check below.
        $composer.U(-353972293);
        this.content.run(this.state, $composer);
        IndicationKey indicationKey = IndicationKey.INSTANCE;
        boolean changedInstance = $composer.T(indicationKey);
        Object it = $composer.h();
        if (changedInstance || it == androidx.compose.runtime.a_2.a_3.a) {
            Object changeSize = new Resolvable(indicationKey);
            it = changeSize;
            $composer.K(changeSize);
        }
        Resolvable resolvable = (Resolvable) it;
        $composer.J();
        return resolvable;
    }
}
