/*
 * Supplies one of three values, chosen by the kind passed at construction. Kind 0 returns a new
 * Integer array of 2 and 5 on each call. Kind 1 returns a new ProcessingConfigHolder. Any other
 * kind builds a kotlinx SealedClassSerializer for DateTimeUnit.DateBased over its two listed
 * subclasses.
 */
package app.profile.inputs;

import ev.KClass;
import fy.DateTimeUnit;
import app.primitives.Lazy;
import install.patch.ProcessingConfigHolder;
import my.KSerializer;
import my.SealedClassSerializer;
import xu.Reflection;
import xu.ReflectionFactory;
import wu.Function0;

public final class DateTimeUnitProvider implements Function0 {
    public final int kind;

    public DateTimeUnitProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Lazy dotPositions = ProfileInputs.dotPositions;
                return new Integer[]{2, 5};
            case 1:
                return new ProcessingConfigHolder();
            default:
                ReflectionFactory reflectionFactory = Reflection.factory;
                KClass baseClass = reflectionFactory.getOrCreateKotlinClass(DateTimeUnit.DateBased.class);
                // The subclass at index i is paired with the serializer at the same index, so both
                // arrays must be reordered together and kept the same length.
                KClass[] subclasses = {reflectionFactory.getOrCreateKotlinClass(DateTimeUnit.c_3.class), reflectionFactory.getOrCreateKotlinClass(DateTimeUnit.d_2.class)};
                KSerializer[] subclassSerializers = {ly.d_2.a, ly.i_2.a};
                // The serial name string is what identifies this base type in serialized data, so
                // changing it affects data written earlier.
                return new SealedClassSerializer<>("kotlinx.datetime.DateTimeUnit.DateBased", baseClass, subclasses, subclassSerializers);
        }
    }
}
