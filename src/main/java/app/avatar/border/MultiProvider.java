/*
 * Implements a Supplier whose result depends on a kind code, with the source cast to a different
 * type for each case. Kind 0 measures the length of a border path, kind 1 builds an install-task
 * DAO provider from a component's context, kind 2 reads a state holder's current value, kind 3
 * builds a polymorphic serial descriptor, and any other kind delegates to a value provider. Each
 * kind must be paired with a source of the matching type, or the cast throws ClassCastException.
 */
package app.avatar.border;

import android.graphics.PathMeasure;

import app.factory.StoreAppInstallComponent;

import app.install.data.InstallTaskDaoProvider;

import reflect.KClass;

import values.ValueProvider;

import app.serialization.DispatchingFunction;

import state.StateHolder;

import polymorphic.PolymorphicSerializer;

import descriptors.PluginDescriptor;
import descriptors.PolymorphicDescriptor;
import descriptors.PolymorphicKinds;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptors;

import functions.Supplier;

import runtime.Intrinsics;

public final class MultiProvider implements Supplier {
    public final Object source;
    public final int kind;

    public MultiProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // With forceClosed false the path is measured as an open contour, so no closing
                // segment back to the start is added; the length is boxed as a Float.
                return Float.valueOf(new PathMeasure(((BorderItem) this.source).path, false).getLength());
            case 1:
                return new InstallTaskDaoProvider(((StoreAppInstallComponent) this.source).context);
            case 2:
                return ((StateHolder) this.source).getState().getValue();
            case 3:
                PolymorphicSerializer serializer = (PolymorphicSerializer) this.source;
                // Builds an open polymorphic descriptor with no type parameters, handing the
                // serializer to the builder function created with code 1.
                PluginDescriptor descriptor =
                        SerialDescriptors.buildSerialDescriptor(
                                "kotlinx.serialization.Polymorphic",
                                PolymorphicKinds.Open.INSTANCE,
                                new SerialDescriptor[0],
                                new DispatchingFunction(1, serializer));
                KClass context = serializer.baseClass;
                Intrinsics.checkNotNullParameter(context, "context");
                // The descriptor is bound to the serializer's base class as its context; the
                // preceding check throws if that class is null.
                return new PolymorphicDescriptor(descriptor, context);
            default:
                return ((ValueProvider) this.source).get();
        }
    }
}
