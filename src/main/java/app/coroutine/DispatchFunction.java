/*
 * One Function1 class whose kind, fixed at construction, selects among three behaviours on the
 * captured object, each returning Unit. Kind 0 only null-checks the list and passes Boolean.FALSE
 * to b on the captured object; kind 1 fills field b of a descriptor builder; any other kind copies
 * a page's data into a MutableValue.
 */
package app.coroutine;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import mutable.MutableValue;

import pages.PageResult;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object captured;

    public DispatchFunction(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.captured;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                ((zt.a_2.a_3) obj2).b(Boolean.FALSE);
                return unit;
            case 1:
                oy.a_2 serialDescriptorBuilder = (oy.a_2) obj;
                Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                List annotations = null;
                // Both the fallback serializer and its descriptor may be null; either being null
                // leaves annotations null at this point.
                KSerializer fallbackSerializer = ((my.a_2) obj2).b;
                SerialDescriptor descriptor;
                if (fallbackSerializer != null && (descriptor = fallbackSerializer.getDescriptor()) != null) {
                    annotations = descriptor.getAnnotations();
                }
                // Falling back to EmptyList means field b on the builder is never set to null; for
                // example, no fallback serializer gives an empty list.
                if (annotations == null) {
                    annotations = EmptyList.INSTANCE;
                }
                serialDescriptorBuilder.b = annotations;
                return unit;
            default:
                PageResult page = (PageResult) obj;
                Intrinsics.checkNotNullParameter(page, "it");
                ((MutableValue) obj2).setValue(page.getData());
                return unit;
        }
    }
}
