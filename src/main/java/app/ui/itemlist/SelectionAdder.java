/*
 * Effect body that adds key to the shared keys set and returns a SelectionDisposable holding that
 * same set, key, selectedKeys and state. Adding a key that is already present leaves the set
 * unchanged.
 */
package app.ui.itemlist;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.ui.slots.LayerSource;
import androidx.compose.runtime.MutableState;

public final class SelectionAdder implements Function1 {
    public final Set keys;
    public final Object key;
    public final Set selectedKeys;
    public final MutableState state;

    public SelectionAdder(Set set, Object key, Set set2, MutableState state) {
        this.keys = set;
        this.key = key;
        this.selectedKeys = set2;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object source) {
        LayerSource layerSource = (LayerSource) source;
        Set set = this.keys;
        Object key = this.key;
        // This changes the set instance received by the constructor in place.
        set.add(key);
        return new SelectionDisposable(set, key, this.selectedKeys, this.state);
    }
}
