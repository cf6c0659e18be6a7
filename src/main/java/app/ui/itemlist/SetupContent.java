/*
 * Restartable call that runs RepositorySetup.setup with the captured items, labels and both key
 * sets on the given composer. The flags passed are always updateChangedFlags(1), whatever flags
 * reach invoke.
 */
package app.ui.itemlist;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.primitives.UnitValue;

import repository.RepositorySetup;

public final class SetupContent implements Function2 {
    public final ArrayList items;
    public final List labels;
    public final Set keys;
    public final Set selectedKeys;

    /**
     * items must be an ArrayList, while labels may be any List.
     */
    public SetupContent(ArrayList arrayList, List list, Set set, Set set2, int changed) {
        this.items = arrayList;
        this.labels = list;
        this.keys = set;
        this.selectedKeys = set2;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RepositorySetup.setup(this.items, this.labels, this.keys, this.selectedKeys, composer, updatedFlags);
        return UnitValue.instance;
    }
}
