/*
 * Builds a lazily requested object whose type depends on kind, casting target to match. Kind 0
 * treats target as a VkGroupHeader.ViewBuildScope and returns a square ImageView in that scope's
 * context, with its image centered. Any other kind treats target as an UpdateComponent, resolves
 * two of its lazies and returns a new DataRepository. A target of the wrong type makes the cast
 * throw ClassCastException.
 */
package ui2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vk.core.view.components.group.header.VkGroupHeader;

import data.DataRepository;

import kotlin.jvm.functions.Function0;

import app.ui.helpers.ContextUtils;

import permissions.AltcraftExportSnapshotStore;
import permissions.ConfigDataId;

import kotlin.jvm.internal.Intrinsics;

import app.update2.UpdateComponent;

public final class ViewFactory implements Function0 {

    public final int kind;

    public final Object target;

    public ViewFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VkGroupHeader.ViewBuildScope scope = (VkGroupHeader.ViewBuildScope) this.target;
                Context context = scope.context;
                ImageView imageView = new ImageView(context);
                Context context2 = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // size is checked for null but not used; the side length comes from the medium
                // button height dimension.
                Intrinsics.checkNotNullParameter(scope.size, "size");
                int buttonSize = ContextUtils.getDimensionPixelSize2(ru.vk.store.tv.R.dimen.vk_ui_button_medium_height, context2);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(buttonSize, buttonSize));
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                return imageView;
            default:
                UpdateComponent component = (UpdateComponent) this.target;
                // Both lazies are resolved and null-checked even though DataRepository is built
                // without them, so this branch still creates them.
                AltcraftExportSnapshotStore altcraftExportSnapshotStore = (AltcraftExportSnapshotStore) component.scheduler.getValue();
                ConfigDataId configDataId = (ConfigDataId) component.clock.getValue();
                Intrinsics.checkNotNullParameter(altcraftExportSnapshotStore, "dataSource");
                Intrinsics.checkNotNullParameter(configDataId, "mapper");
                return new DataRepository();
        }
    }
}
