/*
 * Returns one object or effect on each a() call, picked by variant and cast from an untyped
 * target. The results are a PreviewProgramFactory from a context provider, a DeltaInstallChecker
 * wired from eleven install dependencies, an iterator over an Iterable, or a
 * NotificationActionFactory. For any other variant it dismisses a Dialog and returns
 * Unit.INSTANCE. Each call builds a fresh object, and nothing is cached in this class.
 */
package app.factories;

import android.app.Dialog;

import channel.tv.preview.PreviewProgramFactory;

import app.factory.StoreAppInstallComponent;

import app.install.data.ApkFileUtils;

import app.install.data2.InstallInfoRepository;

import app.install.download.DeltaInstallChecker;

import app.install.notice2.InstallAppsNotificationIntentFactory;
import app.install.notice2.NotificationActionFactory;

import app.di4.AppDependencies;

import kotlin.Unit;

public final class MixedServiceFactory implements wu.Producer {
    public final int variant;
    public final Object target;

    public MixedServiceFactory(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ProcessUserReactionUseCase processUserReactionUseCase = (ProcessUserReactionUseCase) this.target;
                // contextProvider.a() is called on every invocation, so the factory receives
                // whatever context the provider returns at that moment.
                return new PreviewProgramFactory(processUserReactionUseCase.contextProvider.a());
            case 1:
                StoreAppInstallComponent component = (StoreAppInstallComponent) this.target;
                return new DeltaInstallChecker(component.getInstallStateSource(), (InstallInfoRepository) component.lazyInstallMonitor.getValue(), component.getInstallDomain(), component.getInstalledAppFeature(), component.getInstallAnalytics(), component.getStoreAppInstallRemoteConfig(), component.networkSettingsFeature.a(), component.networkSettings, component.installedAppsRepository, (ApkFileUtils) component.lazyInstallHandler.getValue(), component.billingClient);
            case 2:
                // Each call asks the Iterable for a new iterator rather than reusing an earlier
                // one.
                return ((Iterable) this.target).iterator();
            case 3:
                AppDependencies appDependencies = (AppDependencies) this.target;
                // The intent factory passed in comes from the basicObjectLazy value.
                return new NotificationActionFactory(appDependencies.getLanguage().localizedContextHolderOf(), (InstallAppsNotificationIntentFactory) appDependencies.getBasicObjectLazy().getValue());
            default:
                // The target is the leaderboard dialog.
                ((Dialog) this.target).dismiss();
                return Unit.INSTANCE;
        }
    }
}
