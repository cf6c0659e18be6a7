/*
 * Static holder that, when the class initializes, wraps a series of provider and supplier lambdas
 * in Kotlin lazies, and also supplies the warning logged when a default value is used before
 * init(). Creating a lazy does not run its supplier, so loading the class builds no providers; a
 * supplier runs only when that lazy's value is first read.
 */
package app.storeapp2;

import android.annotation.SuppressLint;

import app.install.data.BitmapConsumer;
import app.install.data.BeginTransactionMethodProvider;
import app.install.data.BottomSheetController;
import app.install.data.CancelPatchingJobContinuation;
import app.install.data.ConfirmationSupplier;
import app.install.data.DownloadCompletedProvider;
import app.install.data.DownloadCompletedSupplier;
import app.install.data.EventSupplier;
import app.install.data.InstallFilesPresentProvider;
import app.install.data.SqliteSessionMethodProvider;

import app.logging.Logger;

import app.storeapp.AppInstallProvider;
import app.storeapp.AppRatingProvider;
import app.storeapp.AppStateProvider;
import app.storeapp.AppUpdateProvider;

import app.systembars.MessageSupplier;

import app.theme.AccessibilityProvider;
import app.theme.SizesProvider;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

@SuppressLint("StaticFieldLeak")
public final class StoreAppProvider {
    public static final Lazy provider;

    static {
        LazyKt.lazy(new AccessibilityProvider(2));
        LazyKt.lazy(new SizesProvider(4));
        LazyKt.lazy(new BitmapConsumer(2));
        LazyKt.lazy(new AppInstallProvider(1));
        LazyKt.lazy(new AppRatingProvider(1));
        LazyKt.lazy(new AppStateProvider(1));
        // provider is the lazy built from AppUpdateProvider(1); the first read of its value runs
        // that supplier once, and later reads return the same result.
        provider = LazyKt.lazy(new AppUpdateProvider(1));
        LazyKt.lazy(new MessageSupplier(2));
        LazyKt.lazy(new BeginTransactionMethodProvider(3));
        LazyKt.lazy(new BooleanTrueSupplier(0));
        LazyKt.lazy(new BooleanFalseSupplier(0));
        LazyKt.lazy(new BottomSheetController(2));
        LazyKt.lazy(new CancelPatchingJobContinuation(2));
        LazyKt.lazy(new ConfirmationSupplier(1));
        LazyKt.lazy(new DownloadCompletedProvider(2));
        LazyKt.lazy(new DownloadCompletedSupplier(1));
        LazyKt.lazy(new EventSupplier(1));
        LazyKt.lazy(new InstallFilesPresentProvider(3));
        LazyKt.lazy(new SqliteSessionMethodProvider(2));
    }

    /**
     * Called by the kind-0 boolean suppliers just before they return their fixed default.
     */
    public static void warnNotInitialized(Object defaultValue) {
        Object[] objArr = {"Please call init() method first, default value will be used."};
        // The message goes to Logger at WARNING level as a one-element array copied with
        // Arrays.copyOf.
        Logger.log(Logger.INSTANCE, Logger.Level.WARNING, Arrays.copyOf(objArr, 1));
    }
}
