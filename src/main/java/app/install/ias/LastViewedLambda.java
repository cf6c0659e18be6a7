/*
 * Single-argument function whose behavior is picked by a kind code. Kind 0 returns a file's name,
 * kind 1 logs a data store corruption error and returns a default version record, and any other
 * kind tests whether a character is a colon.
 */
package app.install.ias;

import java.io.File;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.rustore.update.impl.data.RuStoreLastViewedVersionDto;

import logging.AppLogger;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.internal.Intrinsics;

public final class LastViewedLambda implements Function1 {
    public final int kind;

    public LastViewedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                File it = (File) value;
                String name = it.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                return name;
            case 1:
                CorruptionException corruptionException = (CorruptionException) value;
                Intrinsics.checkNotNullParameter(corruptionException, "corruptionException");
                AppLogger.instance.error(corruptionException);
                // After the error is logged, a record built from 0L is returned as the fallback
                // value in place of the corrupted data.
                return new RuStoreLastViewedVersionDto(0L);
            default:
                Character ch = (Character) value;
                // Unboxing throws NullPointerException if the character argument is null.
                return Boolean.valueOf(ch.charValue() == ':');
        }
    }
}
