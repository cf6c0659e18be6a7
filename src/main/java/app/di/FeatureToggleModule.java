/*
 * Builds the remote-config holder from the context, the feature-toggle components and a fixed set
 * of Kotlin class tokens, one per remote-config type. Each token comes from Kotlin reflection for
 * a Java class. The tokens are gathered into one immutable Kotlin set, which goes to the holder's
 * constructor after the context and components. To add a remote-config type, add its class to that
 * set; a type left out is not among the classes the holder receives.
 */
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

import kotlin.jvm.internal.Reflection;

public final class FeatureToggleModule implements modules.ModuleMarker {

    /**
     * The context is passed through without a check, so a null context reaches the holder's
     * constructor as it is.
     */
    public static RemoteConfigHolder provideRemoteConfigHolder(Context context, FeatureToggleComponents featureToggleLib) {
        // A null components argument fails here, before any reflection work, and the error names
        // featureToggleLib.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureToggleLib, "featureToggleLib");
        // The array lists 27 distinct classes, so the set holds 27 entries. Tokens for the same
        // Java class are equal, so setOf collapses a repeated class into one entry. The set keeps
        // the order shown as its iteration order. A class added twice would not raise an error; it
        // would just not grow the set.
        Set remoteConfigClasses = kotlin.collections.SetsKt.setOf(new kotlin.reflect.KClass[]{
                Reflection.getOrCreateKotlinClass(AnalyticsRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(InstallDialogsRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(QuaralioRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(InstallAllowanceRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(InstallerRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(MobileServicesDetectorRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(LanveVexRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(BraveTorRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(ImageNetworkRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(NetworkMonitorDownloadRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(NetworkLottieRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(NetworkSessionSecureRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(FilesRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(StoreAppInstallRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(StoreAppInstallRapidRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(StoreAppNewerRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(InstalledAppRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(InstalledAppUpdateTvRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(MineRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(PaymentsCouponRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(StoreAppCategoryListRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(StoreAppSearchTvRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(StoreAppRecommendationStartTvRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(RuStoreUpdateRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(StoreAppRecommendationTvRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(StartFlowRemoteConfig.class),
                Reflection.getOrCreateKotlinClass(StoreAppIxvoZaRemoteConfig.class)
        });

        // Each call creates a new holder, so any reuse of one instance depends on how the caller
        // scopes this provider.
        return new RemoteConfigHolder(context, featureToggleLib, remoteConfigClasses);
    }
}
