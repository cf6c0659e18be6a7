/*
 * Connects a mini app's JavaScript bridge to the Android host by implementing the bridge's
 * listener and callback interfaces and MiniAppView, around the context, error handler, AppHost,
 * session store and commands bundle passed in. Torch requests in applyState and dismiss build
 * RxJava Singles that run on FlashlightController's scheduler and deliver on the calling thread's
 * looper. Their observers are registered in one CompositeDisposable, which getNavigator hands out.
 * isLandscapeMode reads the app data and the current configuration, updateAppInfo is guarded by
 * appInfoState, and showError answers the host through sendCallback.
 */
package app.webbridge2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.cache2.EmptyCallback;
import app.captcha2.FileDescriptorAdapter;
import app.cellular.StateSupplier;
import g0.Failures;
import app.config.AppConfig;
import app.ui.helpers.ContextUtils;
import app.core.MediaLoader;
import app.coroutine.ConsumerWrapper;
import app.coroutine.FlashlightController;
import app.coroutine.FlashlightPermissionMapper;
import app.coroutine.TorchStateCallable;
import app.dialog.country.CallbackWrapper;
import app.dialog.country.LazyInitializer;
import app.dialog.country.CaseSupplier;
import app.factory.ButtonProvider;
import app.host.AppHost;
import app.install.data.PreApproveProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.primitives.UnitValue;
import app.results.ResultData;
import app.rustore.update2.SwitchSupplier;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import app.rx.completable.CompletableAndThen;
import app.rx.completable.CompletableTimer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import rx.internal.CallbackCompletableObserver;
import rx.internal.CallbackSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.share.ShareSheet;
import app.state.AppInfoState;
import app.ui2.SupplierFunction;
import app.util.SerializationUtils;
import browser.state.BrowserErrorHandler;
import com.vk.external.miniapp.net.app.WebApiApplication;
import com.vk.superapp.base.js.bridge.BridgeHost;
import kotlin.jvm.functions.Function1;
import miniapp.dispatch.DispatchMethod;
import miniapp.session.MiniAppBaseSession;
import miniapp.session.ResultMapper;
import miniapp.session.ViewRefreshTask;
import miniapp.view.MiniAppView;
import org.json.JSONObject;
import util.Logger2;
import util.MainThreadKt;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MiniAppBridge implements BridgeHost.HostEventListener, BridgeHost.HostCallback, MiniAppView {
    public final Context context;
    public final BrowserErrorHandler errorHandler;
    public final AppHost miniAppHost;
    public final MiniAppBaseSession sessionStore;
    public final CommandsBundle controllerHolder;
    public boolean loaded;
    public boolean destroyed;
    public final NoopResultHandler noopResultHandler;
    public final Lazy stateLazy;
    public final Lazy eventsLazy;
    public final Lazy sharedLazy;
    /**
     * Receives each observer subscribed in applyState and dismiss. getNavigator returns this same
     * instance, so a caller can dispose them together.
     */
    public final CompositeDisposable disposables;
    public CallbackSingleObserver subscription;
    /**
     * updateAppInfo swaps in copies rather than changing this object, and reads updating,
     * appInfoFailed and dataFailed from it.
     */
    public AppInfoState appInfoState;
    public SharingParams sharingParams;
    public final CompositeDisposable pendingDisposables;
    public BrowserActivity hostFragment;
    public ShareSheet shareController;
    public MediaLoader listener;

    public MiniAppBridge(Context context, BrowserErrorHandler hostFragmentHolder,
                         AppHost miniAppBridge, MiniAppBaseSession platformStorageHolder, CommandsBundle impressionRegistry,
                         OmicronSettings uriManager) {
        {
            this.context = context;
            this.errorHandler = hostFragmentHolder;
            this.miniAppHost = miniAppBridge;
            this.sessionStore = platformStorageHolder;
            this.controllerHolder = impressionRegistry;
            this.noopResultHandler = new NoopResultHandler();
            this.stateLazy = SerializationUtils.createLazy(new SwitchSupplier(1, this));
            this.eventsLazy = SerializationUtils.createLazy(new CaseSupplier(2, this));
            SerializationUtils.createLazy(new LazyInitializer(3, this));
            SerializationUtils.createLazy(new PreApproveProvider(this));
            this.sharedLazy = SerializationUtils.createLazy(new StateSupplier(3, this));
            this.disposables = new CompositeDisposable();
            this.pendingDisposables = new CompositeDisposable();
            // All four flags start false, so the first updateAppInfo call gets past the updating
            // guard.
            this.appInfoState = new AppInfoState(false, false, false, false);
            ((EmptyCallback) (Object) miniAppBridge.getState()).getClass();
            throw null;
        }
    }

    @Override
    public final void showLoader() {
        throw null;
    }

    @Override
    public final void requestPermissions(List<String> permissions) {
        handleUrlList(permissions);
        throw null;
    }

    /**
     * Returns true when the app's orientationMode is 1. When it is 0, the device decides: true
     * only for Configuration.ORIENTATION_LANDSCAPE (2). Null app data, a null mode or any other
     * value gives false. Example: mode 0 on a device in landscape yields true, and mode 2 yields
     * false whatever the device does.
     */
    public final boolean isLandscapeMode() {
        WebApiApplication appData = this.sessionStore.dataProvider.getApplication();
        Integer fullscreen;
        if (appData != null) {
            fullscreen = appData.orientationMode;
        } else {
            fullscreen = null;
        }
        if (fullscreen == null || fullscreen.intValue() != 1) {
            if (fullscreen != null && fullscreen.intValue() == 0) {
                Resources resources = this.context.getResources();
                Configuration configuration;
                Integer orientation;
                // Null resources or a null configuration count as not landscape.
                if (resources != null && (configuration = resources.getConfiguration()) != null) {
                    orientation = configuration.orientation;
                } else {
                    orientation = null;
                }
                if (orientation != null && orientation.intValue() == 2) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Activity getActivity() {
        return ContextUtils.findActivity(this.context);
    }

    /**
     * Both branches end in a Single. Enabling calls switchTorch directly. Disabling first reads
     * the torch state on FlashlightController.scheduler, then flat-maps it through
     * FlashlightPermissionMapper. The value is observed on the current looper and passed through
     * FileDescriptorAdapter to ShareResultDispatcher, which runs the bridge's SupplierFunction for
     * the first Result constant or callback for the second.
     */
    @Override
    public final void applyState(boolean enabled, wu.Producer callback) {
        SupplierFunction supplier = new SupplierFunction(4, this);
        Activity activity = ContextUtils.findActivity(context);
        // If no activity can be found from the context, nothing is subscribed and callback is
        // never reached.
        if (activity == null) {
            return;
        }
        Single single;
        if (enabled) {
            single = FlashlightController.switchTorch(activity, true);
        } else {
            Scheduler dispatcher = FlashlightController.scheduler;
            TorchStateCallable taskSupplier = new TorchStateCallable();
            Single subscribed = new SingleFromCallable<>(taskSupplier).subscribeOn(FlashlightController.scheduler);
            FlashlightPermissionMapper onResultTransformer = new FlashlightPermissionMapper(activity, true);
            Single mapped = new SingleFlatMap<Boolean, Object>(subscribed, value -> (Single<Object>) onResultTransformer.invoke(value));
            single = mapped;
        }
        // myLooper is null on a thread without a loop, so results then go to the main looper
        // instead.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (looper == null) {
            throw new NullPointerException("looper == null");
        }
        Scheduler async = AndroidSchedulers.from(looper);
        Single fourthGroup = new SingleObserveOn<>(single, async);
        // This success side effect wraps callback and runs before the final observer sees the
        // value.
        ConsumerWrapper taskMapper = new ConsumerWrapper(1, new CallbackWrapper(callback, 1));
        Single hooked = new SingleDoOnSuccess<>(fourthGroup, taskMapper);
        ShareResultDispatcher resultDispatcher = new ShareResultDispatcher(supplier, callback);
        FileDescriptorAdapter adapter = new FileDescriptorAdapter(resultDispatcher);
        // Errors go to Functions.ON_ERROR_MISSING, not to the callback.
        CallbackSingleObserver callbackSingleObserver = new CallbackSingleObserver(adapter::accept, Functions.ON_ERROR_MISSING);
        hooked.subscribe(callbackSingleObserver);
        // Kept here so that disposing the navigator also disposes a torch request still in flight.
        this.disposables.add(callbackSingleObserver);
    }

    @Override
    public final void hideLoader() {
        throw null;
    }

    @Override
    public final void showProgress() {
        throw null;
    }

    @Override
    public final void hideProgress() {
        throw null;
    }

    @Override
    public final void sendEvent(String event, String data, String requestId) {
        Failures.fail();
        throw null;
    }

    /**
     * Reads the current torch state off FlashlightController.scheduler and observes it on the
     * current looper, or on the main looper when the thread has none. It then hands the Boolean to
     * WebViewConfigurer in mode 0.
     */
    @Override
    public final void dismiss() {
        Scheduler dispatcher = FlashlightController.scheduler;
        TorchStateCallable callable = new TorchStateCallable();
        Single subscribed = new SingleFromCallable<>(callable).subscribeOn(FlashlightController.scheduler);
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        Scheduler scheduler = AndroidSchedulers.mainThread();
        if (looper == null) {
            throw new NullPointerException("looper == null");
        }
        Handler handler = new Handler(looper);
        Scheduler async = AndroidSchedulers.from(looper);
        Single fourthGroup = new SingleObserveOn<>(subscribed, async);
        Boolean s = Boolean.FALSE;
        // With a null value supplier the fixed value is used, so any upstream error arrives as
        // Boolean.FALSE and never reaches ON_ERROR_MISSING.
        Single single = new SingleOnErrorReturn<>(fourthGroup, null, s);
        WebViewConfigurer configurer = new WebViewConfigurer(0);
        ConsumerWrapper consumer = new ConsumerWrapper(1, configurer);
        CallbackSingleObserver callbackSingleObserver = new CallbackSingleObserver(consumer, Functions.ON_ERROR_MISSING);
        single.subscribe(callbackSingleObserver);
        this.disposables.add(callbackSingleObserver);
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void reset() {
        MediaLoader loader = this.listener;
        // reset does nothing until something assigns listener. After that, the ButtonProvider
        // action bound to it runs through MainThreadKt.runOnMain.
        if (loader != null) {
            MainThreadKt.runOnMain(new ButtonProvider(2, loader)::a);
        }
    }

    @Override
    public final void onAttach() {
        Failures.fail();
        throw null;
    }

    @Override
    public final void trackEvent(long id, String payload, long timestamp) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Failures.fail();
        throw null;
    }

    /**
     * Returns the live CompositeDisposable, not a copy, so disposing it also disposes the bridge's
     * torch observers.
     */
    @Override
    public final CompositeDisposable getNavigator() {
        return this.disposables;
    }

    /**
     * Each call returns the one NoopResultHandler made in the constructor.
     */
    @Override
    public final Function1<ResultData, UnitValue> getResultHandler() {
        return this.noopResultHandler;
    }

    public final String resolveUrl() {
        this.sessionStore.loadSettings();
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Clears the session's finished flag, then starts a 30-second timer on the computation
     * scheduler, chained with the main-thread scheduler. Its observer holds a ResultMapper and a
     * ViewRefreshTask bound to the same session store. resolveUrl runs right after subscribing, so
     * it does not wait for the timer.
     */
    public final void startLoading(boolean success) {
        this.sessionStore.finished = false;
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        CompletableTimer completableTimer = new CompletableTimer(30L, unit, scheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        CompletableAndThen completableAndThen = new CompletableAndThen(completableTimer, mainScheduler);
        ViewRefreshTask viewTask = new ViewRefreshTask(this.sessionStore);
        CallbackCompletableObserver callbackCompletableObserver = new CallbackCompletableObserver((new ResultMapper(0))::invoke, viewTask);
        completableAndThen.subscribe(callbackCompletableObserver);
        resolveUrl();
        throw null;
    }

    public final void updateAppInfo() {
        AppInfoState state = this.appInfoState;
        // A call made while updating is set returns at once. Otherwise a copy built with true is
        // stored before the work and one built with false after it.
        if (state.updating) {
            return;
        }
        this.appInfoState = AppInfoState.copy(state, false, true, 7);
        // When the session's app id differs from AppConfig's, a warning is logged first.
        if (this.sessionStore.dataProvider.getAppId() != AppConfig.getInstance().appId) {
            Logger2 logger2 = Logger2.INSTANCE;
            logger2.getClass();
            Logger2.warn("load data and update app info");
            Failures.fail();
            throw null;
        }
        AppInfoState current = this.appInfoState;
        // When either failure flag is set, the IllegalStateException goes to the error handler
        // instead of being thrown, and the state is still reset below.
        if (current.appInfoFailed || current.dataFailed) {
            IllegalStateException error = new IllegalStateException("Failed to update app info");
            errorHandler.handleError(error);
        }
        this.appInfoState = AppInfoState.copy(this.appInfoState, false, false, 7);
        UnitValue res = UnitValue.instance;
    }

    public final void handleUrlList(List<String> urls) {
        throw null;
    }

    /**
     * Replies to the host with RESULT_EVENT and {"result": true}. put returns the same object, so
     * the non-null check covers the built payload. Any throwable, such as a JSONException from
     * put, leaves through rethrow unwrapped.
     */
    @Override
    public final void showError() {
        try {
            DispatchMethod failedEvents = DispatchMethod.RESULT_EVENT;
            JSONObject put = new JSONObject().put("result", true);
            Intrinsics.checkNotNullExpressionValue(put, "put(...)");
            this.miniAppHost.sendCallback(failedEvents, put);
            return;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the return type only lets
        // callers write throw rethrow(th).
        throw (T) thrown;
    }
}
