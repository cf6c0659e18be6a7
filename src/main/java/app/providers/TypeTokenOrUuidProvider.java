package app.providers;

import icons.IconTint;

import java.lang.annotation.Annotation;
import java.util.UUID;

public final class TypeTokenOrUuidProvider implements wu.a_2 {
    // Selects which value a() returns.
    public final int variant;

    public TypeTokenOrUuidProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new my.f_2<>(xu.a0_2.a.b(IconTint.class), new Annotation[0]);
            case 1:
                // A fresh random UUID in its 36-character text form, generated anew on every call.
                return UUID.randomUUID().toString();
            default:
                {
                    xu.b0_2 reflection = xu.a0_2.a;
                    // CharSequence's class is used for both the outer and the inner argument.
                    return new my.a_2<>(reflection.b(CharSequence.class),
                            new my.f_2<>(reflection.b(CharSequence.class), new Annotation[0]), new my.c_2[0]);
                }
        }
    }
}
