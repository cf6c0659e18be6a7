package app.feature;

import animation.AnimationSpecs;
import animation.FloatSpec;
import animation.SpecPair;
import animationspecs.SpecFactory;
import datastore.DataCorruptionException;
import logging.AppLogger;
import app.primitives.UnitValue;

import java.util.Optional;

import kotlin.jvm.functions.Function1;

/**
 * kind picks the behaviour: 0 handles data corruption, 1 returns the unit value, and anything else
 * builds an animation spec pair.
 */
public final class ConfigFunction implements Function1 {
    public final int kind;

    public ConfigFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DataCorruptionException corruptionException = (DataCorruptionException) obj;
                AppLogger.INSTANCE.error(corruptionException);
                // The empty Optional becomes the replacement value after corruption, so readers
                // get no data rather than an error.
                Object empty = Optional.empty();
                return empty;
            case 1:
                return UnitValue.instance;
            default:
                // Both specs use identical arguments, and a new pair is created on every invoke.
                FloatSpec floatSpec = AnimationSpecs.floatSpec(SpecFactory.create(400, 6, null), 2);
                return new SpecPair(floatSpec, AnimationSpecs.intSpec(SpecFactory.create(400, 6, null), 2));
        }
    }
}
