/*
 * Function0 whose behavior depends on id, with the three generic fields read as different types
 * per branch. With id 0 it asks the defaults object in first for a text scale, using the mode in
 * second and the current float read from the state in third. Any other id reads the fields as a
 * frame list, a scene and a callback, and calls the callback once for each frame beyond the
 * scene's previous entries.
 */
package app.textfield.selection;

import java.util.List;

import app.compose.effects.TopBarMode;
import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;
import app.ui.slots.FloatState;
import app.ui.widgets.Scene;
import ui.IxleNixDefaults;

public final class ActionDispatcher implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionDispatcher(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ((IxleNixDefaults) this.first).getTextScale((TopBarMode) this.second, ((Number) ((FloatState) this.third).getValue()).floatValue());
            default:
                {
                    List frames = (List) this.first;
                    Scene scene = (Scene) this.second;
                    Function0 clearSlot = (Function0) this.third;
                    // Example: 5 frames against 3 previous entries gives delta 2, so clearSlot
                    // runs twice; a zero or negative delta skips the loop entirely.
                    int delta = frames.size() - scene.getPreviousEntries().size();
                    for (int i = 0; i < delta; i++) {
                        clearSlot.invoke();
                    }
                    // The second branch returns the unit value; only id 0 returns a computed
                    // result.
                    return UnitValue.instance;
                }
        }
    }
}
