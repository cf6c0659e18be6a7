package ru.vk.store.feature.storeapp.impl.data.dto;

import a1.f_2;

import ct.m_2;

// Lazily creates the serializer of ScreenType.
public final class SerializerInitializer extends m_2 implements bt.a_2 {

    public static final SerializerInitializer INSTANCE = new SerializerInitializer();

    public SerializerInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The serial name is this fixed string, so moving or renaming ScreenType does not change
        // it unless the string is edited too.
        return f_2.l("ru.vk.store.feature.storeapp.impl.data.dto.ScreenType", ScreenType.values());
    }
}
