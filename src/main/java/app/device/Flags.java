/*
 * Declares a single static int field that the static initializer sets to zero.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class Flags {
    public static final int glagApiGatewayBaseUrl;

    static {
        glagApiGatewayBaseUrl = 0;
        Intrinsics.throwUninitializedPropertyAccessException("context");
    }
}
