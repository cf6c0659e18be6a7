/*
 * Two-argument factory that builds an InstallNotificationReminderWorker from an app context and
 * WorkerParameters. It takes the store-apps value from an AppDependencies fetched through the
 * injected Provider. Both arguments are null-checked before the provider is used.
 */
package app.util;

import android.content.Context;

import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;
import app.di4.AppDependencies;
import kotlin.jvm.functions.Function2;
import javax.inject.Provider;

import ru.vk.store.feature.storeapp.install.notice.impl.presentation.InstallNotificationReminderWorker;

public final class InstallReminderWorkerFactory implements Function2 {
    public final Provider componentProvider;

    public InstallReminderWorkerFactory(Provider componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        WorkerParameters workerParameters = (WorkerParameters) obj2;
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
        // The provider is queried on every invocation, and getStoreAppsLazy().getValue() is read
        // per call, so each worker gets whatever these return at build time.
        AppDependencies appDependencies = (AppDependencies) this.componentProvider.get();
        appDependencies.getClass();
        return new InstallNotificationReminderWorker(context, workerParameters, appDependencies.getStoreAppsLazy().getValue());
    }
}
