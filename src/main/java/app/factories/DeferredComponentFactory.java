/*
 * Runs one of five deferred actions on each a() call, chosen by variant and applied to an untyped
 * target. Two branches build repositories from a component's lazy values: a
 * PreviewProgramRepository or an AppLabelRepository. Another creates a VkButton in a
 * VkRichCellMiddle's context. The remaining ones are side effects that return Unit.INSTANCE:
 * BlurScheduler.collectReadyTargets, or pushing a ViewGroup down by its own height. Each branch
 * casts target, so its runtime class must match the variant.
 */
package app.factories;

import android.content.Context;
import android.view.ViewGroup;

import com.vk.core.view.components.button.VkButton;
import com.vk.core.view.components.cell.rich.middle.VkRichCellMiddle;

import channel.tv.preview.PreviewProgramDataSource;
import channel.tv.preview.PreviewProgramFactory;
import channel.tv.preview.PreviewProgramRepository;

import app.factory.StoreAppInstallComponent;

import app.install.data2.AppLabelApi;
import app.install.data2.AppLabelRepository;

import app.sensor2.BlurScheduler;

import app.util.ParcelHelper;

import kotlin.Unit;

public final class DeferredComponentFactory implements wu.Producer {
    public final int variant;
    public final Object target;

    public DeferredComponentFactory(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ProcessUserReactionUseCase processUserReactionUseCase = (ProcessUserReactionUseCase) this.target;
                return new PreviewProgramRepository((PreviewProgramDataSource) processUserReactionUseCase.lazyProgramDataSource.getValue(), (PreviewProgramFactory) processUserReactionUseCase.lazyProgramFactory.getValue());
            case 1:
                ((BlurScheduler) this.target).collectReadyTargets();
                return Unit.INSTANCE;
            case 2:
                StoreAppInstallComponent component = (StoreAppInstallComponent) this.target;
                // A new ParcelHelper is created per call, while labelCache and dispatchers are
                // fields shared through the component.
                return new AppLabelRepository((AppLabelApi) component.lazyAppLabelApi.getValue(), component.labelCache, component.dispatchers, new ParcelHelper());
            case 3:
                VkRichCellMiddle vkRichCellMiddle = (VkRichCellMiddle) this.target;
                int i = VkRichCellMiddle.q;
                Object vkButton = VkButton.l0;
                Context context = vkRichCellMiddle.getContext();
                return new VkButton(context, null, 6, 0);
            default:
                ViewGroup viewGroup = (ViewGroup) this.target;
                // The offset equals the current height, so a 200-pixel-tall group is drawn 200
                // pixels below its laid-out position. Before layout, getHeight() is 0 and the view
                // does not move.
                viewGroup.setTranslationY(viewGroup.getHeight());
                return Unit.INSTANCE;
        }
    }
}
