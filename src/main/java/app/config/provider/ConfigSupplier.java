/*
 * Lazy value factory whose kind, fixed at construction, picks what each invoke call builds. Kind 0
 * yields a new InitialConfig, and kind 2 yields a list serializer whose elements use the
 * RuStoreStartFlowStepDto serializer. Any kind other than 0, 1 or 2 ends in an
 * uninitialized-property error for "config". Nothing is cached, so every call builds its value
 * again.
 */
package app.config.provider;

import app.launcher.FinalizeDownloadingUseCase;
import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;
import initial.InitialConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import ru.vk.store.feature.rustore.session.start.impl.data.RuStoreStartFlowStepDto;

/** Generated factory. */
public final class ConfigSupplier implements Function0 {
    private final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new InitialConfig();
            case 1:
                CompositionLocal local = FinalizeDownloadingUseCase.compositionLocal;
                return null;
            case 2:
                // The serializer of RuStoreStartFlowDto's steps list.
                return BuiltinSerializersKt.ListSerializer(RuStoreStartFlowStepDto.Companion.serializer());
            default:
                // Kotlin's helper always throws here; the throw null after it only keeps this
                // branch from falling through in Java.
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
        }
    }
}
