/*
 * a() returns one of five values by variant: an IconTint polymorphic serializer, a list serializer
 * over String, a new LazyHolder, DefaultColorScheme.light(), or, for any other int,
 * UpdateRuStoreDestination.Manual's serializer. IconTint here is app.ui.icon.IconTint, not the
 * icons.IconTint used by the other providers.
 */
package app.providers;

import app.systemsearch.LazyHolder;

import app.ui.icon.IconTint;

import java.lang.annotation.Annotation;

import ru.vk.store.feature.rustore.update.tv.api.presentation.UpdateRuStoreDestination;

public final class TypeTokenOrColorsProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public TypeTokenOrColorsProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconTint.class), new Annotation[0]);
            case 1:
                // AppDetailsDto's categories: a list of strings.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
            case 2:
                // Each call gets its own LazyHolder.
                return new LazyHolder();
            case 3:
                // Material 3's default colour scheme: its light tokens in all 48 colour slots.
                return DefaultColorScheme.light();
            default:
                // Every variant 4 and up, and every negative, lands here.
                return UpdateRuStoreDestination.Manual.INSTANCE.serializer();
        }
    }
}
