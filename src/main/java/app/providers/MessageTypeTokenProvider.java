/*
 * a() returns a new IconTint polymorphic serializer for variant 0 and a new NetworkErrorRanges for
 * any other int, negatives included.
 */
package app.providers;

import icons.IconTint;

import java.lang.annotation.Annotation;

import network.client.NetworkErrorRanges;

public final class MessageTypeTokenProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public MessageTypeTokenProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconTint.class), new Annotation[0]);
            default:
                // Constructed anew on each call, so no two callers share one NetworkErrorRanges.
                return new NetworkErrorRanges();
        }
    }
}
