package app.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterProvider implements wu.Producer {
    @Override
    public final Object a() {
        int deviceCodeAskConfirmScreen = DeviceCodeAskConfirmScreen.DEFAULT_CODE;
        // The presenter is never set here, so this always throws.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        // If the call above returns, throwing null raises a NullPointerException.
        throw null;
    }
}
