/*
 * Builds a new ItemListState from the captured owner, key sets and the two mutable states on each
 * invoke; the argument is only cast to LayerSource, which throws for any other type.
 */
package app.ui.itemlist;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.ui.slots.LayerSource;
import androidx.compose.runtime.MutableState;

public final class ItemListStateFactory implements Function1 {
    public final Object owner;
    public final MutableState state;
    public final MutableState scrollState;
    public final Set keys;
    public final Set selectedKeys;

    /**
     * set becomes keys and set2 becomes selectedKeys, which is the order they are passed to
     * ItemListState.
     */
    public ItemListStateFactory(Object owner, Set set, Set set2, MutableState state, MutableState scrollState) {
        this.owner = owner;
        this.keys = set;
        this.selectedKeys = set2;
        this.state = state;
        this.scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object source) {
        LayerSource layerSource = (LayerSource) source;
        return new ItemListState(this.owner, this.keys, this.selectedKeys, this.state, this.scrollState);
    }
}
