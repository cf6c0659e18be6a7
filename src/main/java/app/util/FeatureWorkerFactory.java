/*
 * Builds a DelayRequestUseCase that refers to AppFeatures.createWorker by class, method name and
 * JVM signature, after null-checking the feature.
 */
package app.util;

import app.checks.Intrinsics;
import app.feature.AppFeatures;
import modules.ModuleMarker;

public final class FeatureWorkerFactory implements ModuleMarker {
    public static DelayRequestUseCase createWorkerFactory(ValueParsers valueParsers, AppFeatures appFeatures) {
        valueParsers.getClass();
        Intrinsics.checkNotNullParameter(appFeatures, "feature");
        // The descriptor names a method taking Context and WorkerParameters and returning
        // ListenableWorker; it must match createWorker if that method changes.
        return new DelayRequestUseCase(2, appFeatures, AppFeatures.class, "createWorker", "createWorker(Landroid/content/Context;Landroidx/work/WorkerParameters;)Landroidx/work/ListenableWorker;", 0);
    }
}
