/*
 * BiFunction with three behaviors chosen by kind. Kind 0 merges a set into the use case's pending
 * AtomicReference without locking; once that succeeds and work is pending, it hands an
 * ObserverFlusher to the use case's notifier. Kind 1 renders ScreenHeader with the stored
 * Modifier. Other kinds build a SamsungInstallWorker from a context, worker parameters and the
 * installer module's dependencies.
 */
package app.install;

import sets.SetUtils;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.work.WorkerParameters;

import app.installer.InstallerModule;

import app.primitives.UnitValue;

import app.serialization.CollectionUtils;
import app.serialization.CollectionUtilsKt;

import app.bririlin.FirstRecommendationScreenKt;

import modifier.Modifier;

import composables.ComposableProvider;

import app.install.ias.IasInstaller;

import install.notification.InstallNotificationChannel;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import ru.vk.store.lib.installer.samsung.SamsungInstallWorker;

import support.ErrorFactory;

import functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class OperationDispatcher implements BiFunction {
    public final int kind;
    public final Object target;

    public OperationDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.BiFunction
    public final Object apply(Object obj, Object second) {
        int i = this.kind;
        Object targetValue = this.target;
        switch (i) {
            case 0:
                ProcessSaveDownloadedApkUseCase useCase = (ProcessSaveDownloadedApkUseCase) targetValue;
                Set set = (Set) obj;
                ClearTaskDataUseCase clearTaskDataUseCase = (ClearTaskDataUseCase) second;
                // pending holds either null, a Set or a List; any other value throws "Unexpected
                // notification".
                AtomicReference<Object> atomicReference = useCase.pending;
                while (true) {
                    Object current = atomicReference.get();
                    Collection plus;
                    // With nothing pending, the set is stored as is. A pending Set is merged with
                    // it through union. A pending List gets the set's elements appended as a list.
                    if (current == null) {
                        plus = (Collection) set;
                    } else if (current instanceof Set) {
                        plus = CollectionUtils.union(new Set[]{(Set) current, set});
                    } else {
                        if (!(current instanceof List)) {
                            throw ErrorFactory.create("Unexpected notification");
                        }
                        plus = CollectionUtilsKt.plus((Collection) current, SetUtils.toList(set));
                    }
                    // retry from the start once another thread has replaced the pending value
                    do {
                        // compareAndSet succeeds only if no other thread replaced current since it
                        // was read, so concurrent merges are never lost.
                        if (atomicReference.compareAndSet(current, plus)) {
                            // The flusher is sent to the notifier only after a successful publish,
                            // and only while hasPending reports work.
                            if (useCase.hasPending()) {
                                useCase.notifier.invoke(new ObserverFlusher(0, useCase));
                            }
                            return UnitValue.instance;
                        }
                    } while (atomicReference.get() == current);
                }
            case 1:
                Modifier modifier = (Modifier) targetValue;
                Composer composer = (Composer) obj;
                ((Integer) second).getClass();
                FirstRecommendationScreenKt.ScreenHeader(modifier, composer, ComposableProvider.provide(1));
                return UnitValue.instance;
            default:
                InstallerModule installerModule = (InstallerModule) targetValue;
                Context context = (Context) obj;
                WorkerParameters workerParameters = (WorkerParameters) second;
                // A null context or null params fail at once, with the parameter names ctx and
                // params.
                Intrinsics.checkNotNullParameter(context, "ctx");
                Intrinsics.checkNotNullParameter(workerParameters, "params");
                // The registry and work-manager values are obtained through getValue on each call,
                // while the file manager and device info are read straight from module fields.
                return new SamsungInstallWorker(context, workerParameters, installerModule.installFileManager, (InstallNotificationChannel) installerModule.registryLazy.getValue(), (IasInstaller) installerModule.workManagerLazy.getValue(), installerModule.deviceInfo);
        }
    }

    /**
     * Always selects kind 1, the ScreenHeader branch, whatever int is passed.
     */
    public OperationDispatcher(Modifier modifier, int i) {
        this.kind = 1;
        this.target = modifier;
    }
}
