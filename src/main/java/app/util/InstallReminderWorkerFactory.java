package app.util;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.checks.Intrinsics;
import app.di.AppDependencies;
import app.functions.BiFunction;
import app.install.notice2.InstallNotificationReminderController;
import app.providers.Provider;

import ru.vk.store.feature.storeapp.install.notice.impl.presentation.InstallNotificationReminderWorker;

public final class InstallReminderWorkerFactory implements BiFunction {
    public final Provider componentProvider;

    public InstallReminderWorkerFactory(Provider componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        WorkerParameters workerParameters = (WorkerParameters) obj2;
        // Both arguments are null-checked before the dependency component is fetched.
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
        // The provider is queried on every call. The reminder controller is obtained through
        // getValue each time a worker is built.
        AppDependencies appDependencies = (AppDependencies) this.componentProvider.get();
        appDependencies.getClass();
        return new InstallNotificationReminderWorker(context, workerParameters, (InstallNotificationReminderController) appDependencies.reminderController.getValue());
    }
}
