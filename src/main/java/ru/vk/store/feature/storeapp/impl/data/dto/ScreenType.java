/*
 * Lists the two screenshot kinds used by storeapp data and gives them a kotlinx.serialization
 * serializer. SerializerInitializer builds the serializer on first request, a lazy holder caches
 * it, and Companion.serializer returns it.
 */
package ru.vk.store.feature.storeapp.impl.data.dto;

import kotlin.LazyKt;

import kotlin.enums.EnumEntriesKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public enum ScreenType {
    SCREENSHOT,
    TABLET_SCREENSHOT,
    ;

    /**
     * The entries list is built once from values() and reused by getEntries.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(ScreenType.values());

    public static final Companion Companion = new Companion();

    /**
     * PUBLICATION mode lets threads racing on first access each run the initializer, but only one
     * result is kept and every later call returns it.
     */
    private static final Lazy<KSerializer<Object>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerInitializer.INSTANCE);

    public static kotlin.enums.EnumEntries<ScreenType> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {

        public final KSerializer<ScreenType> serializer() {
            return (KSerializer) ScreenType.$cachedSerializer$delegate.getValue();
        }
    }
}
