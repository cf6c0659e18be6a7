/*
 * A Function1 whose behaviour depends on kind, with payload cast to whatever that branch needs.
 * Kind 0 turns a collection element into text. Kind 1 fills a serial descriptor builder with type
 * and value elements for a polymorphic descriptor and attaches the payload's list. Any other kind
 * writes one of two config values into a state holder. A payload or argument of the wrong type
 * fails with ClassCastException once its branch runs.
 */
package app.serialization;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.serialization.b_2;

import app.ui.slots.d2_2;

import qy.t1_2;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchingFunction implements Function1 {
    public final int kind;

    public final Object payload;

    public DispatchingFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                String str;
                // Identity check, not equals: only the payload object itself becomes the marker,
                // while an equal but distinct collection is still formatted with String.valueOf.
                if (obj == (b_2) payload) {
                    str = "(this Collection)";
                } else {
                    str = String.valueOf(obj);
                }
                return str;
            }
            case 1: {
                my.f_2 polymorphicInfo = (my.f_2) payload;
                oy.a_2 serialDescriptorBuilder = (oy.a_2) obj;
                Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                // Elements are added in this order, type first and then value.
                serialDescriptorBuilder.a("type", t1_2.b);
                // The value element's descriptor name wraps a name taken from the payload in
                // kotlinx.serialization.Polymorphic<...> and is given no child descriptors.
                serialDescriptorBuilder.a("value",
                        oy.k_2.e("kotlinx.serialization.Polymorphic<" + polymorphicInfo.a.r() + ">", oy.l.a_2.a, new oy.e_2[0]));
                List list = polymorphicInfo.b;
                Intrinsics.checkNotNullParameter(list, "<set-?>");
                serialDescriptorBuilder.b = list;
                return hu.f0_2.a;
            }
            default: {
                d2_2 mutableState = (d2_2) payload;
                e1.v_2.a_2 config = (e1.v_2.a_2) obj;
                // The config's boolean flag picks which of its two values is written into the
                // state.
                mutableState.setValue(config.c ? config.b_5 : config.a);
                return hu.f0_2.a;
            }
        }
    }
}
