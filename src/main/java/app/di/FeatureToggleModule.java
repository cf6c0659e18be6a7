package app.di;

import android.content.Context;

import app.auth.factories.RemoteConfigHolder;
import app.update.FeatureToggleComponents;

import java.util.Set;

import ru.vk.store.feature.files.domain.FilesRemoteConfig;
import ru.vk.store.feature.install.dialogs.api.InstallDialogsRemoteConfig;
import ru.vk.store.feature.installedapp.api.InstalledAppRemoteConfig;
import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppUpdateTvRemoteConfig;
import ru.vk.store.feature.mine.api.domain.MineRemoteConfig;
import ru.vk.store.feature.payments.coupon.api.domain.PaymentsCouponRemoteConfig;
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig;
import ru.vk.store.feature.startflow.api.domain.StartFlowRemoteConfig;
import ru.vk.store.feature.storeapp.category.list.api.domain.StoreAppCategoryListRemoteConfig;
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig;
import ru.vk.store.feature.storeapp.install.notice.impl.domain.StoreAppIxvoZaRemoteConfig;
import ru.vk.store.feature.storeapp.install.rapid.impl.domain.StoreAppInstallRapidRemoteConfig;
import ru.vk.store.feature.storeapp.newer.api.domain.StoreAppNewerRemoteConfig;
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain.StoreAppRecommendationStartTvRemoteConfig;
import ru.vk.store.feature.storeapp.recommendation.tv.impl.domain.StoreAppRecommendationTvRemoteConfig;
import ru.vk.store.feature.storeapp.search.tv.impl.domain.StoreAppSearchTvRemoteConfig;
import ru.vk.store.feature.storeapp.status.impl.domain.LanveVexRemoteConfig;
import ru.vk.store.lib.analytics.api.AnalyticsRemoteConfig;
import ru.vk.store.lib.image.network.domain.ImageNetworkRemoteConfig;
import ru.vk.store.lib.quaralio.domain.QuaralioRemoteConfig;
import ru.vk.store.lib.install.allowance.InstallAllowanceRemoteConfig;
import ru.vk.store.lib.installer.domain.InstallerRemoteConfig;
import ru.vk.store.lib.mobileservicesdetector.MobileServicesDetectorRemoteConfig;
import ru.vk.store.lib.network.lottie.domain.NetworkLottieRemoteConfig;
import ru.vk.store.lib.network.monitor.download.domain.NetworkMonitorDownloadRemoteConfig;
import ru.vk.store.lib.network.session.secure.domain.NetworkSessionSecureRemoteConfig;
import ru.vk.store.lib.bravetor.BraveTorRemoteConfig;

import xu.a0_2;

public final class FeatureToggleModule implements modules.ModuleMarker {

    /**
     * context is passed through to the holder without any check.
     */
    public static RemoteConfigHolder provideRemoteConfigHolder(Context context, FeatureToggleComponents featureToggleLib) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureToggleLib, "featureToggleLib");
        // These 27 class tokens are the only remote-config types handed to RemoteConfigHolder. A
        // feature whose config class is left out of this array is not in the set the holder
        // receives. The result is a Set, so listing a class twice adds nothing. Add new feature
        // configs here alongside their imports.
        Set remoteConfigClasses = iu.o_2.T(new kotlin.reflect.KClass[]{
                a0_2.a.b(AnalyticsRemoteConfig.class),
                a0_2.a.b(InstallDialogsRemoteConfig.class),
                a0_2.a.b(QuaralioRemoteConfig.class),
                a0_2.a.b(InstallAllowanceRemoteConfig.class),
                a0_2.a.b(InstallerRemoteConfig.class),
                a0_2.a.b(MobileServicesDetectorRemoteConfig.class),
                a0_2.a.b(LanveVexRemoteConfig.class),
                a0_2.a.b(BraveTorRemoteConfig.class),
                a0_2.a.b(ImageNetworkRemoteConfig.class),
                a0_2.a.b(NetworkMonitorDownloadRemoteConfig.class),
                a0_2.a.b(NetworkLottieRemoteConfig.class),
                a0_2.a.b(NetworkSessionSecureRemoteConfig.class),
                a0_2.a.b(FilesRemoteConfig.class),
                a0_2.a.b(StoreAppInstallRemoteConfig.class),
                a0_2.a.b(StoreAppInstallRapidRemoteConfig.class),
                a0_2.a.b(StoreAppNewerRemoteConfig.class),
                a0_2.a.b(InstalledAppRemoteConfig.class),
                a0_2.a.b(InstalledAppUpdateTvRemoteConfig.class),
                a0_2.a.b(MineRemoteConfig.class),
                a0_2.a.b(PaymentsCouponRemoteConfig.class),
                a0_2.a.b(StoreAppCategoryListRemoteConfig.class),
                a0_2.a.b(StoreAppSearchTvRemoteConfig.class),
                a0_2.a.b(StoreAppRecommendationStartTvRemoteConfig.class),
                a0_2.a.b(RuStoreUpdateRemoteConfig.class),
                a0_2.a.b(StoreAppRecommendationTvRemoteConfig.class),
                a0_2.a.b(StartFlowRemoteConfig.class),
                a0_2.a.b(StoreAppIxvoZaRemoteConfig.class)
        });

        // The same set instance is handed over; it is not copied here.
        return new RemoteConfigHolder(context, featureToggleLib, remoteConfigClasses);
    }
}
