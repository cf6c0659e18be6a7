/*
 * Builds one service per invoke from a payload whose type depends on kind. Kind 0 treats it as a
 * ColorScheme and pairs its headers provider with the response validator from its dependencies in
 * a BlurResultRunnable. Kind 1 takes the permissions data source from an UpdateComponent's
 * updateService and wraps it in a NotificationsEnabledChecker. Any other kind treats it as
 * AppComponents and returns a TermsOfUseOpener. A payload of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.session.factory;

import app.device.info.DeviceHeadersProvider;
import app.update2.UpdateComponent;
import coroutines.CoroutineExceptionHandler;
import coroutines.DispatcherRegistry;
import coroutines.ScopeFactory;
import kotlin.jvm.functions.Function0;
import handlers.HandlerFactory;
import kotlin.jvm.internal.Intrinsics;
import network.client.HttpResponseValidator;
import permissions.NotificationsEnabledChecker;
import permissions.PermissionsDataSource;
import scheduling.IoScheduler;
import scheduling.SchedulerDispatcher;
import tasks.ClearTaskDataUseCase;
import gardevex.AppComponents;
import gardevex.OpenerFactory;
import gardevex.TermsOfUseOpener;

/** Generated service factory. Wires dependencies and returns the instance.*/
public final class ServiceFactory implements Function0 {
    /**
     * Chooses the branch in invoke; payload must have the type that branch casts to.
     */
    private final int kind;
    private final Object payload;

    public ServiceFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (kind) {
            case 0: {
                ColorScheme merged = (ColorScheme) payload;
                DeviceHeadersProvider firstProfile = merged.headersProvider;
                HttpResponseValidator secondProfile = (HttpResponseValidator)
                        merged.dependencies.responseValidator.getValue();
                return new BlurResultRunnable(firstProfile, secondProfile);
            }
            case 1: {
                UpdateComponent component = (UpdateComponent) payload;
                PermissionsDataSource repository = (PermissionsDataSource)
                        component.updateService.getValue();
                return new NotificationsEnabledChecker(repository);
            }
            default: {
                AppComponents holder = (AppComponents) payload;
                OpenerFactory controller = (OpenerFactory) holder.navigator.getValue();
                CoroutineExceptionHandler handler = HandlerFactory.create();
                SchedulerDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                // The scope is built from the new exception handler combined with the IO
                // dispatcher, and its result is not kept.
                ScopeFactory.create(ClearTaskDataUseCase.Combiner.INSTANCE.combine(
                        handler,
                        IoScheduler.dispatcher));
                // Throws NullPointerException if navigator yielded null, so a missing opener
                // factory fails before any TermsOfUseOpener is returned.
                Intrinsics.checkNotNullParameter(controller, "factory");
                return new TermsOfUseOpener();
            }
        }
    }
}
