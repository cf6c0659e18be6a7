package ru.vk.store.feature.storeapp.impl.data.dto;

import a7.j_2;

import androidx.activity.u_2;

import os.h_2;
import os.i_2;

import yt.o_2;

@o_2
public enum ScreenType {
    SCREENSHOT,
    TABLET_SCREENSHOT,
    ;

    private static final vs.a_2 $ENTRIES = u_2.Fa(ScreenType.values());

    public static final Companion Companion = new Companion();

    /**
     * Built on the first Companion.serializer() call through SerializerInitializer, then reused on
     * later calls.
     */
    private static final h_2<yt.d_2<Object>> $cachedSerializer$delegate = j_2.g(i_2.PUBLICATION, SerializerInitializer.INSTANCE);

    public static vs.a_2<ScreenType> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {

        public final yt.d_2<ScreenType> serializer() {
            return (yt.d_2) ScreenType.$cachedSerializer$delegate.getValue();
        }
    }
}
