/*
 * Composes a list item in two steps. First it remembers a SelectionAdder built from the shared key
 * sets, owner and lazy state, and hands it to EffectHost.effect along with owner. Then it reduces
 * items to their distinct entries and nests content inside one wrapper per entry before rendering
 * the result. SelectionAdder receives the same keys and selectedKeys instances held here, so keys
 * it adds show up through these fields.
 */
package app.ui.itemlist;

import androidx.compose.runtime.Composer;

import collection.ObjectSet;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import lambdas.LambdaFactory;

import app.primitives.UnitValue;

import app.serialization.CollectionUtilsKt;

import app.ui.slots.EffectHost;
import androidx.compose.runtime.MutableState;

public final class ItemListContent implements Function3 {
    public final Set keys;
    public final Object owner;
    public final Set selectedKeys;
    public final MutableState lazyState;
    public final List items;
    public final BaseSheetFragment content;

    public ItemListContent(Set set, Object owner, Set set2, MutableState state, List list, BaseSheetFragment content) {
        this.keys = set;
        this.owner = owner;
        this.selectedKeys = set2;
        this.lazyState = state;
        this.items = list;
        this.content = content;
    }

    @Override // functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            Set keys = this.keys;
            // The sets and owner are compared by identity and lazyState by changed; the results
            // are OR-ed, so any single change rebuilds the adder, and otherwise the remembered one
            // is reused.
            boolean keysChanged = composer.changedInstance(keys);
            Object owner = this.owner;
            boolean ownerChanged = keysChanged | composer.changedInstance(owner);
            Set selectedKeys = this.selectedKeys;
            boolean selectedChanged = ownerChanged | composer.changedInstance(selectedKeys);
            MutableState lazyState = this.lazyState;
            boolean invalid = selectedChanged | composer.changed(lazyState);
            Object effect = composer.rememberedValue();
            if (invalid || effect == Composer.a_3.a) {
                effect = new SelectionAdder(keys, owner, selectedKeys, lazyState);
                composer.updateRememberedValue(effect);
            }
            EffectHost.effect(owner, (Function1) effect, composer);
            // The replace group brackets the wrapper lambdas, whose count varies with the number
            // of distinct items.
            composer.startReplaceGroup(358947325);
            List items = this.items;
            List distinctItems;
            if (items instanceof RandomAccess) {
                // Keeps the first occurrence of each item, in order
                ObjectSet seen = new ObjectSet<>(items.size());
                ArrayList unique = new ArrayList<>(items.size());
                distinctItems = unique;
                int size = items.size();
                // For [A, B, A, C] the second A fails seen.add, so unique becomes [A, B, C].
                for (int index = 0; index < size; index++) {
                    Object item = items.get(index);
                    if (seen.add(item)) {
                        unique.add(item);
                    }
                }
            } else {
                distinctItems = CollectionUtilsKt.distinct(items);
            }
            // With no distinct entries, content is rendered without any wrapper.
            boolean empty = distinctItems.isEmpty();
            BaseSheetFragment content = this.content;
            if (!empty) {
                // Wraps the content from the last setting to the first, so the first one ends up outermost
                ListIterator iterator = distinctItems.listIterator(distinctItems.size());
                while (iterator.hasPrevious()) {
                    // Each entry must be an OmicronSettings, or the cast throws
                    // ClassCastException.
                    OmicronSettings omicronSettings = (OmicronSettings) iterator.previous();
                    // NestedListContent captures content before it is reassigned, so each wrapper
                    // holds the one built in the step before; for [A, B], c1 wraps c0 with B, then
                    // c2 wraps c1 with A, and c2 is rendered.
                    content = new BaseSheetFragment<>(content, LambdaFactory.create(-330823412, new NestedListContent(omicronSettings, content), composer));
                }
            }
            composer.endReplaceGroup();
            content.render(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
