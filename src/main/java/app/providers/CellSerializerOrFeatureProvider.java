/*
 * a() returns one of five values picked by variant; cases 0 to 3 each have their own branch, and
 * every other int reaches the default.
 */
package app.providers;

import app.install2.DownloadStateHolder;

import app.install.presentation.InstallDialogsComponent;

public final class CellSerializerOrFeatureProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellSerializerOrFeatureProvider(int i) {
        variant = i;
    }

    /**
     * Sets variant to 1 whatever component is passed, so a() yields a new DownloadStateHolder on
     * each call.
     */
    public CellSerializerOrFeatureProvider(InstallDialogsComponent installDialogsComponent) {
        variant = 1;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return com.vk.core.view.components.cell.CellExtraAction.Style.Companion.serializer();
            case 1:
                return new DownloadStateHolder();
            case 2:
                return new g1.x0_2();
            case 3:
                return new z3.BoxedDp(0);
            default:
                // A ContextualSerializer for Object with a null fallback, wrapped in a new qy.e_2.
                return new qy.e_2<>(new kotlinx.serialization.ContextualSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Object.class), null, new kotlinx.serialization.KSerializer[0]));
        }
    }
}
