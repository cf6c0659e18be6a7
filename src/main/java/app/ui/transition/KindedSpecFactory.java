/*
 * Behaviour is chosen by the kind given at construction. Kind 0 keys a Scene by its class and key,
 * and kind 1 fills in a keyframes configuration. Any other kind maps a CorruptionException to a
 * restricted network constraint for "CELLULAR".
 */
package app.ui.transition;

import app.animation.core.KeyframesSpec;

import app.datastore.CorruptionException;

import app.motion.Easings;

import app.primitives.Pair;

import app.primitives.UnitValue;

import app.runtime.Checks;
import app.runtime.ClassReflection;

import app.ui.widgets.Scene;

import kotlin.jvm.functions.Function1;

import ru.vk.store.lib.network.settings.data.NetworkConstraintDto;

public final class KindedSpecFactory implements Function1 {
    public final int kind;

    public KindedSpecFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Scene scene = (Scene) value;
                // Pairing the Kotlin class with getKey() keeps scenes of different classes
                // distinct even when their keys are equal.
                return new Pair<>(ClassReflection.instance.kotlinClass(scene.getClass()), scene.getKey());
            case 1:
                KeyframesSpec.Config config = (KeyframesSpec.Config) value;
                Checks.checkParameterNotNull(config, "$this$keyframes");
                // The resulting keyframes are value 0 at 666 ms with keyframe easing, then 290 at
                // 1332 ms. The last point reads durationMillis, so it tracks any change to the
                // duration here.
                config.durationMillis = 1332;
                config.at(666, Float.valueOf(0.0f)).easing = Easings.keyframe;
                config.at(config.durationMillis, Float.valueOf(290.0f));
                return UnitValue.instance;
            default:
                // The exception is only checked for non-null; its contents do not affect the
                // result.
                Checks.checkParameterNotNull((CorruptionException) value, "it");
                return new NetworkConstraintDto.Restricted("CELLULAR");
        }
    }
}
