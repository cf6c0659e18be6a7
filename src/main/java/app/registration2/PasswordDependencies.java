/*
 * Supplier that builds one of several dependencies by kind code: an icon path builder helper, a
 * Handler bound to the main looper, a serial descriptor for a day-based date unit, or, for any
 * other kind, a main thread holder.
 */
package app.registration2;

import android.os.Handler;
import android.os.Looper;

import app.primitives.UnitValue;

import app.serialization.SerializationHelpers;

import app.util.MainThreadHolder;

import install.patch.IconPathBuilderHelper;

import descriptors.ClassDescriptorBuilder;
import descriptors.PluginDescriptor;
import descriptors.SerialDescriptor;
import descriptors.SerialKindCatalog;

import text.StringValidator;

import serializers.IntSerializer;

import functions.Supplier;

import runtime.Intrinsics;

public final class PasswordDependencies implements Supplier {
    public final int kind;

    public PasswordDependencies(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind 0; the fragment argument is not stored.
     */
    public PasswordDependencies(PasswordEntryFragment fragment) {
        this.kind = 0;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Intrinsics.throwUninitializedPropertyAccessException("repeatPasswordView");
                throw null;
            case 1:
                return new install.patch.IconPathBuilderHelper();
            case 2:
                // Binding to the main looper means work posted to this handler runs on the main
                // thread, whatever thread calls get.
                return new Handler(Looper.getMainLooper());
            case 3:
                UnitValue unit = UnitValue.instance;
                SerialDescriptor[] emptyDescriptors = new SerialDescriptor[0];
                // The name is a non-blank literal, so this check does not throw here; it is the
                // same guard that applies to any serial name.
                if (StringValidator.isBlank("kotlinx.datetime.DayBased")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                ClassDescriptorBuilder builder = new ClassDescriptorBuilder("kotlinx.datetime.DayBased");
                serializers.IntSerializer intSerializer = IntSerializer.INSTANCE;
                // Declares the single element days with the Int descriptor, so the built
                // descriptor has exactly one element.
                builder.element("days", IntSerializer.descriptor);
                // The element count comes from the builder's names, here 1, and the empty
                // descriptor array gives this class kind no type parameters.
                return new PluginDescriptor("kotlinx.datetime.DayBased",
                        SerialKindCatalog.ClassKind.INSTANCE, builder.elementNames.size(),
                        SerializationHelpers.asList(emptyDescriptors), builder);
            default:
                return new MainThreadHolder();
        }
    }
}
