/*
 * Returns one object on each a() call chosen by variant, casting the untyped target for that
 * branch. Variant 0 gives a PreviewProgramDataSource over the preview helper and the context's
 * ContentResolver. Variant 1 gives a StoreAppInstallInteractor assembled from six install
 * collaborators, and variant 2 a VkUserStack in a VkRichCellMiddle's context. For any other
 * variant it returns whatever d() gives on the target.
 */
package app.factories;

import android.content.ContentResolver;
import android.content.Context;

import com.vk.core.view.components.cell.rich.middle.VkRichCellMiddle;
import com.vk.core.view.components.userstack.VkUserStack;

import channel.tv.preview.PreviewProgramDataSource;

import app.factory.StoreAppInstallComponent;

import app.install.download.DeltaInstallChecker;
import app.install.download.PrepareDownloadUseCase;

import app.install.flow.EnqueueInstallUseCase;
import app.install.flow.GetInitialInstallerTypeUseCase;
import app.install.flow.InstallerVersionChecker;

import ru.vk.store.feature.storeapp.install.impl.domain.StoreAppInstallInteractor;

import u0.t1_2;

public final class UiComponentFactory implements wu.Producer {
    public final int variant;
    public final Object target;

    public UiComponentFactory(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ProcessUserReactionUseCase processUserReactionUseCase = (ProcessUserReactionUseCase) this.target;
                // The same lazy preview helper also feeds PreviewChannelDataSource in
                // StoreComponentFactory, so both data sources share one instance if the lazy
                // holder keeps its value.
                n7.d_2 tvPreviewApi = (n7.d_2) processUserReactionUseCase.lazyPreviewHelper.getValue();
                ContentResolver contentResolver = processUserReactionUseCase.context.getContentResolver();
                return new PreviewProgramDataSource(tvPreviewApi, contentResolver);
            case 1:
                StoreAppInstallComponent component = (StoreAppInstallComponent) this.target;
                // Each lazy value is read and cast on every call, so a binding of the wrong type
                // surfaces here as ClassCastException rather than when the component is wired.
                return new StoreAppInstallInteractor(component.getStoreAppInstallRemoteConfig(), (EnqueueInstallUseCase) component.lazyInstallEvents.getValue(), (GetInitialInstallerTypeUseCase) component.lazyInstallState.getValue(), (PrepareDownloadUseCase) component.lazyInstallCallback.getValue(), (InstallerVersionChecker) component.lazyInstallErrors.getValue(), (DeltaInstallChecker) component.lazyInstallQueue.getValue());
            case 2:
                VkRichCellMiddle vkRichCellMiddle = (VkRichCellMiddle) this.target;
                int i = VkRichCellMiddle.q;
                Context context = vkRichCellMiddle.getContext();
                return new VkUserStack(context, null, 6);
            default:
                return ((t1_2) this.target).d();
        }
    }
}
