/*
 * Re-runs PhotonPainterItem.Content with the captured button colors when composition calls back
 * with a Composer. The stored flags, with bit 1 set, go through
 * RecomposeScopeImplKt.updateChangedFlags first.
 */
package app.photon;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.ButtonColors;

import kotlin.jvm.functions.Function2;

public final class DrawLayerLambda implements Function2 {

    public final PhotonPainterItem host;
    public final ButtonColors content;
    /**
     * Flags from construction; for example 4 becomes 4 | 1 = 5 before the update call.
     */
    public final int flags;

    public DrawLayerLambda(PhotonPainterItem host, ButtonColors content, int flags) {
        this.host = host;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        host.Content(content, composer, flags);
        return UnitValue.instance;
    }
}
