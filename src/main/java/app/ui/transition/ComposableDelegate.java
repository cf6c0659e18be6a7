/*
 * Captures every argument of a SceneDisplay.display call so the call can be replayed later with
 * whatever Composer invoke receives. The changed argument passed to invoke is ignored in favour of
 * the stored flags.
 */
package app.ui.transition;

import androidx.compose.runtime.Composer;

import app.compose.ChangedFlags;

import kotlin.jvm.functions.Function2;

import app.layout.ContentAlignment;
import androidx.compose.ui.Modifier;

import app.primitives.UnitValue;

import state.StoreState;

import app.ui.display.SceneDisplay;

import app.ui.widgets.SceneHost;

import kotlin.jvm.functions.Function1;

public final class ComposableDelegate implements Function2 {
    public final SceneHost sceneHost;
    public final StoreState storeState;
    public final Modifier modifier;
    public final ContentAlignment alignment;
    public final Function1 transform;
    public final Function1 callback;
    public final Function2 contentSlot;
    /**
     * Holds the changed bits from the original call. On replay these bits are reused, not the
     * changed value handed to invoke.
     */
    public final int flags;

    public ComposableDelegate(SceneHost sceneHost, StoreState storeState, Modifier modifier, ContentAlignment alignment, Function1 transform, Function1 callback, Function2 contentSlot, int flags) {
        this.sceneHost = sceneHost;
        this.storeState = storeState;
        this.modifier = modifier;
        this.alignment = alignment;
        this.transform = transform;
        this.callback = callback;
        this.contentSlot = contentSlot;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on before ChangedFlags.update, so the replayed call always carries it.
        // For example, stored flags 4 become 5 before the update.
        int updatedFlags = ChangedFlags.update(this.flags | 1);
        SceneDisplay.display(this.sceneHost, this.storeState, this.modifier, this.alignment, this.transform, this.callback, this.contentSlot, composer, updatedFlags);
        return UnitValue.instance;
    }
}
