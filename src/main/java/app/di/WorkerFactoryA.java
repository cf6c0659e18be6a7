/*
 * Adapts the installer module's installStateListener into a two-argument function. The function
 * null-checks a context and worker parameters, then returns the WorkManager ListenableWorker that
 * the listener builds from them. The cast throws ClassCastException if the listener returns any
 * other type.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.installer.InstallerModule;

public final class WorkerFactoryA implements kotlin.jvm.functions.Function2 {
    public final InstallerModule installerModule;

    public WorkerFactoryA(InstallerModule installerModule) {
        this.installerModule = installerModule;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        WorkerParameters workerParameters = (WorkerParameters) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workerParameters, "params");
        return (androidx.work.ListenableWorker) this.installerModule.installStateListener.invoke(context, workerParameters);
    }
}
