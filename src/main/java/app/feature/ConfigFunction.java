/*
 * Picks a function by kind: 0 serves as the corruption handler's producer in GeneralProvider, 1
 * ignores its input, and any other kind builds an animated content transition.
 */
package app.feature;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.datastore.core.CorruptionException;
import logging.AppLogger;
import app.primitives.UnitValue;

import java.util.Optional;

import kotlin.jvm.functions.Function1;

public final class ConfigFunction implements Function1 {
    public final int kind;

    public ConfigFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CorruptionException corruptionException = (CorruptionException) obj;
                AppLogger.INSTANCE.error(corruptionException);
                // Logs the corruption and yields an empty Optional, which
                // ReplaceFileCorruptionHandler writes in place of the unreadable data.
                return Optional.empty();
            case 1:
                return UnitValue.instance;
            default:
                // Both fades use a 400 ms FastOutSlowIn tween with no delay and start or end at
                // alpha 0; togetherWith runs them at once.
                EnterTransition floatSpec = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0f);
                return AnimatedContentKt.togetherWith(floatSpec, EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0f));
        }
    }
}
