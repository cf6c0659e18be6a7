/*
 * Renders one list item inside a content wrapper made for its key, unless the key is in the set
 * read from IdentityAdapter.localKeys. The wrapper is remembered in a movable group keyed by the
 * item key and taken from the shared cache, or added to it. It is then invoked with the item's
 * content wrapped as a BoxContentRenderer lambda.
 */
package app.ui.widgets;

import androidx.compose.runtime.Composer;

import app.install.ProcessPreApproveErrorUseCase;
import app.primitives.UnitValue;
import app.ui.itemlist.ItemListContent;
import app.ui.slots.KeyResolver;
import app.ui.slots.MapKey;
import composition.ComposableLambdas;
import composition.Modifier;
import kotlin.jvm.functions.Function3;
import java.util.Set;

public final class ScopedProvider implements Function3 {
    public final ProcessPreApproveErrorUseCase cache;

    public ScopedProvider(ProcessPreApproveErrorUseCase remAssets) {
        this.cache = remAssets;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i2;
        ItemListContent key = (ItemListContent) obj;
        Composer composer2 = (Composer) obj2;
        int i = (Integer) obj3;
        // When neither the 2 bit nor the 4 bit is set, the key is compared and adds 4 if it
        // changed or 2 if not; e.g. 16 with an unchanged key gives 18, and 18 & 19 equals 18, so
        // the group may skip.
        if ((i & 6) == 0) {
            i2 = i | (composer2.changed(key) ? 4 : 2);
        } else {
            i2 = i;
        }
        if (composer2.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Object id = key.key;
            if (!((Set) composer2.consume(IdentityAdapter.localKeys)).contains(id)) {
                composer2.startReplaceGroup(1574916499);
                composer2.startMovableGroup(1159182959, id);
                Object remember = composer2.rememberedValue();
                // A fresh remembered slot looks in the cache before building a new wrapper.
                if (remember == Composer.a_3.a) {
                    ProcessPreApproveErrorUseCase remAssets = this.cache;
                    Object obj6 = remAssets.get(id);
                    if (obj6 == null) {
                        // Cache one content lambda per key so it survives leaving and re-entering composition.
                        MapKey mapKey = new MapKey<>(0);
                        KeyResolver keyResolver = new KeyResolver(mapKey);
                        obj6 = new Modifier(1032736913, true, keyResolver);
                        remAssets.put(id, obj6);
                    }
                    remember = (Function3) obj6;
                    composer2.updateRememberedValue(remember);
                }
                ((Function3) remember).invoke(ComposableLambdas.remember(-804085656, new BoxContentRenderer(key), composer2), composer2, 54);
                composer2.endMovableGroup();
            } else {
                // A key in the local set still opens and closes a replace group, under a different
                // key, but emits nothing.
                composer2.startReplaceGroup(1572214353);
            }
            composer2.endReplaceGroup();
        } else {
            composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
