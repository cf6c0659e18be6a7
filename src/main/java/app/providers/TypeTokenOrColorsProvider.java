package app.providers;

import app.systemsearch.LazyHolder;

import icons.IconTint;

import java.lang.annotation.Annotation;

import ru.vk.store.feature.rustore.update.tv.api.presentation.UpdateRuStoreDestination;
import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

public final class TypeTokenOrColorsProvider implements wu.a_2 {
    // Selects which value a() returns.
    public final int variant;

    public TypeTokenOrColorsProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(xu.a0_2.a.b(IconTint.class), new Annotation[0]);
            case 1:
                return AppDetailsDto.categoriesSerializer();
            case 2:
                return new LazyHolder();
            case 3:
                // There are 48 positional arguments; inserting or dropping one shifts every later
                // value into the wrong parameter.
                return new i1.a_2(k1.b_2.z, k1.b_2.j, k1.b_2.A, k1.b_2.k, k1.b_2.e, k1.b_2.E, k1.b_2.n, k1.b_2.F,
                        k1.b_2.o, k1.b_2.R, k1.b_2.t, k1.b_2.S, k1.b_2.u, k1.b_2.a, k1.b_2.g, k1.b_2.I, k1.b_2.r,
                        k1.b_2.Q, k1.b_2.s, k1.b_2.z, k1.b_2.f, k1.b_2.d, k1.b_2.b, k1.b_2.h, k1.b_2.c, k1.b_2.i,
                        k1.b_2.x, k1.b_2.y, k1.b_2.D, k1.b_2.J, k1.b_2.P, k1.b_2.K, k1.b_2.L, k1.b_2.M, k1.b_2.N,
                        k1.b_2.O, k1.b_2.B, k1.b_2.C, k1.b_2.l, k1.b_2.m, k1.b_2.G, k1.b_2.H, k1.b_2.p, k1.b_2.q,
                        k1.b_2.T, k1.b_2.U, k1.b_2.v, k1.b_2.w);
            default:
                // Variants 4 and above, and negatives, return the manual update destination
                // serializer.
                return UpdateRuStoreDestination.Manual.createSerializer();
        }
    }
}
