/*
 * A Function1 whose kind, fixed at construction, selects one of three behaviours, each treating
 * target as a different type. Kind 0 stores into a d2_2 whether a Float is exactly 1.0. Kind 1
 * stores an s0_2's a() into a d2_2. Any other kind turns a screen object into a BaseSheetFragment
 * through a ScreenRegistry.
 */
package app.animation4;

import app.ui.itemlist.BaseSheetFragment;
import app.ui.itemlist.ScreenEntry;
import app.ui.itemlist.ScreenRegistry;

import h2.s0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui.slots.d2_2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenBinder implements Function1 {
    public final int kind;
    public final Object target;

    public ScreenBinder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                d2_2 ps = (d2_2) target;
                Float value = (Float) obj;
                // The comparison is exact: 0.999 stores false, and only 1.0 stores true.
                ps.setValue(value.floatValue() == 1.0F);
                return Unit.INSTANCE;
            case 1:
                d2_2 state = (d2_2) target;
                Intrinsics.checkNotNullParameter((s0_2) obj, "it");
                state.setValue(((s0_2) obj).a());
                return Unit.INSTANCE;

            default:
                ScreenRegistry registry = (ScreenRegistry) this.target;
                Object provideData = null;
                // Entries are keyed by the screen object's Kotlin class, so two screens of the
                // same class share one entry. A null obj throws NullPointerException here.
                Object found = registry.entries.get(Reflection.getOrCreateKotlinClass(obj.getClass()));
                if (found instanceof ScreenEntry) {
                    provideData = found;
                }
                ScreenEntry entry = (ScreenEntry) provideData;
                registry.instances.get(obj);
                if (entry != null) {

                    return new BaseSheetFragment(obj, entry.factory.invoke(obj), entry.options, entry.extras);
                }
                throw new IllegalStateException("Unknown screen " + obj);
        }
    }
}
