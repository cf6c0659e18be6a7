/*
 * Holds two helpers. One folds a boolean into a running hash with multiplier 31. The other builds
 * a StateSaver from a SaveAdapter around the save function, with a default-value function that has
 * passed an arity check for one argument.
 */
package auth.ui2;

import common.BooleanHasher;

import functions.BiFunction;

import intrinsics.BitmapConfigs;

import kotlin.jvm.functions.Function1;

import saver.SaveAdapter;
import saver.StateSaver;

public final class StateUtils {
    public static int hashBoolean(int hash, boolean value) {
        return BooleanHasher.combine(hash, 31, value);
    }

    public static final StateSaver createState(BiFunction biFunction, Function1 defaultValueProvider) {
        SaveAdapter saveAdapter = new SaveAdapter(biFunction);
        BitmapConfigs.checkFunctionArity(1, defaultValueProvider);
        return new StateSaver(saveAdapter, defaultValueProvider);
    }
}
