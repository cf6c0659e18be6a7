/*
 * Creates one object or effect on each a() call, chosen by variant from an untyped target. Variant
 * 0 gives a ChannelRepository built from three lazy values of a ProcessUserReactionUseCase.
 * Variant 1 gives a RestoreInstallTasksInteractor wired from the install component, and variant 2
 * a VkButton in a VkRichCellMiddle's context. Any other variant shifts a ViewGroup down by its
 * height and returns Unit.INSTANCE. Variant 2 and the default branch repeat variant 3 and the
 * default branch of DeferredComponentFactory line for line, so a change to one may need matching
 * in the other.
 */
package app.factories;

import android.content.Context;
import android.view.ViewGroup;

import com.vk.core.view.components.button.VkButton;
import com.vk.core.view.components.cell.rich.middle.VkRichCellMiddle;

import channel.tv.preview.ChannelIdStore;
import channel.tv.preview.ChannelRepository;
import channel.tv.preview.PreviewChannelDataSource;
import channel.tv.preview.PreviewChannelFactory;

import app.factory.StoreAppInstallComponent;

import app.install.check.ValidateDownloadedFilesChecksumUseCase;

import app.install.download.PrepareDownloadUseCase;

import app.install.flow.InstallErrorHandler;
import app.install.flow.InstallerVersionChecker;

import kotlin.Unit;

import ru.vk.store.feature.storeapp.install.impl.domain.DelayRequestUseCase;
import ru.vk.store.feature.storeapp.install.impl.domain.RestoreInstallTasksInteractor;

import ru.vk.store.lib.installer.session.SessionStatusResolver;

public final class ScreenComponentFactory implements wu.Producer {
    public final int variant;
    public final Object target;

    public ScreenComponentFactory(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ProcessUserReactionUseCase processUserReactionUseCase = (ProcessUserReactionUseCase) this.target;
                // Each lazy value is read on every call and cast to its concrete type here, so a
                // binding of the wrong type fails with ClassCastException at this point.
                return new ChannelRepository((ChannelIdStore) processUserReactionUseCase.lazyChannelIdStore.getValue(), (PreviewChannelDataSource) processUserReactionUseCase.lazyChannelDataSource.getValue(), (PreviewChannelFactory) processUserReactionUseCase.lazyChannelFactory.getValue());
            case 1:
                StoreAppInstallComponent component = (StoreAppInstallComponent) this.target;
                // A fresh SessionStatusResolver is built from the same featureToggles and
                // deviceInfo that are also handed to the interactor directly. tracer.get() is read
                // once, when the interactor is constructed.
                return new RestoreInstallTasksInteractor(component.updateRequestSender, component.installer, component.getInstallAnalytics(), component.getInstalledAppFeature(), component.installedAppsRepository, component.deviceInfo, component.appScope, component.getStoreAppInstallRemoteConfig(), (PrepareDownloadUseCase) component.lazyInstallCallback.getValue(), component.featureToggles, new SessionStatusResolver(component.featureToggles, component.deviceInfo), (InstallerVersionChecker) component.lazyInstallErrors.getValue(), (ValidateDownloadedFilesChecksumUseCase) component.lazyChecksumValidator.getValue(), (DelayRequestUseCase) component.lazyDelayRequest.getValue(), (InstallErrorHandler) component.lazyErrorHandler.getValue(), component.getInstallDomain(), component.tracer.get());
            case 2:
                VkRichCellMiddle vkRichCellMiddle = (VkRichCellMiddle) this.target;
                int i = VkRichCellMiddle.q;
                Object vkButton = VkButton.l0;
                Context context = vkRichCellMiddle.getContext();
                return new VkButton(context, null, 6, 0);
            default:
                ViewGroup viewGroup = (ViewGroup) this.target;
                // The shift uses the height at call time, so a 120-pixel group ends up 120 pixels
                // below its laid-out spot, and an unmeasured group with height 0 stays put.
                viewGroup.setTranslationY(viewGroup.getHeight());
                return Unit.INSTANCE;
        }
    }
}
