package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.installer.InstallerModule;

/**
 * Builds the installer's state-listener worker by delegating to the callable held in
 * InstallerModule.
 */
public final class WorkerFactoryA implements wu.o_2 {
    public final InstallerModule installerModule;

    public WorkerFactoryA(InstallerModule installerModule) {
        this.installerModule = installerModule;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Context context = (Context) obj;
        WorkerParameters workerParameters = (WorkerParameters) obj2;
        xu.j_2.e(context, "ctx");
        xu.j_2.e(workerParameters, "params");
        // The delegate's result is cast, so any other return type fails here with
        // ClassCastException.
        return (androidx.work.c_2) this.installerModule.installStateListener.t(context, workerParameters);
    }
}
