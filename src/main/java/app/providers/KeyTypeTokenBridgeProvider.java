package app.providers;

import icons.IconTint;

import java.lang.annotation.Annotation;

public final class KeyTypeTokenBridgeProvider implements wu.a_2 {
    @Override
    public final Object a() {
        // A new IconTint my.f_2 on each call, so callers cannot rely on getting the same instance
        // back.
        return new kotlinx.serialization.PolymorphicSerializer<>(xu.a0_2.a.b(IconTint.class), new Annotation[0]);
    }
}
