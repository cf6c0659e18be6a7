/*
 * Has three branches on kind. Kind 0 builds an InstallFilesCleaner over the component's install
 * state source. Kind 1 creates a new button in the context of a rich cell view. Any other kind
 * reports whether a SlotState currently holds a value.
 */
package app.factory;

import android.content.Context;
import android.view.View;
import app.install.data2.InstallFilesStore;
import app.install3.InstallFilesCleaner;
import app.ui.slots.SlotState;
import com.vk.core.view.components.button.VkButton;
import com.vk.core.view.components.cell.rich.middle.VkRichCellMiddle;
import kotlin.jvm.internal.Intrinsics;
import functions.Supplier;

public final class ViewProvider2 implements Supplier {
    public final int kind;
    public final Object source;

    public ViewProvider2(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        boolean exists;
        switch (kind) {
            case 0:
                InstallFilesStore filesStore = ((StoreAppInstallComponent) source).getInstallStateSource();
                return new InstallFilesCleaner(filesStore);
            case 1:
                View view = (VkRichCellMiddle) source;
                int stability = VkRichCellMiddle.STABILITY;
                Object companion = VkButton.COMPANION;
                Context context = view.getContext();
                // This throws if the view has no context, before the button is built.
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // A new button is made on every call, in the cell's context and with no attribute
                // set.
                return new VkButton(context, null, 6, 0);
            default:
                // A slot holding any non-null value gives true, and an empty slot gives false. The
                // result is boxed to Boolean on return.
                if (((SlotState) source).getValue() != null) {
                    exists = true;
                } else {
                    exists = false;
                }
                return exists;
        }
    }
}
