package iu;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's empty map under the name the compiled callers use. */
public final class x_2 {

    public static final Map a = MapsKt.emptyMap();

    private x_2() {
    }
}
