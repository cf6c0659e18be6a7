/*
 * Produces an install-task serializer, a session manager, or a newly configured wy.v_2 depending
 * on the selector. The session manager comes from the component in AuthSerializersModule's lazy
 * holder; the wy.v_2 is built from a fresh builder on each call, so repeated calls with the
 * default selector give distinct instances.
 */
package app.install.data;

import auth.AuthSerializersModule;
import com.vk.superapp.sessionmanagment.api.domain.di.SessionManagementComponent;
import java.util.concurrent.TimeUnit;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

/**
 * Supplier whose result depends on the selector:
 * - 0: installTaskPendingInstall
 * - 1: sessionManager
 * - any other: httpClient
 */
public final class SessionSupplier implements wu.Producer {
    public final int selector;

    public SessionSupplier(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return installTaskPendingInstall$lambda$0();
            case 1: return sessionManager_delegate$lambda$1();
            default: return httpClient_delegate$lambda$2();
        }
    }

    private static Object installTaskPendingInstall$lambda$0() {
        return InstallTaskDto.PendingInstall.stringSetSerializer();
    }

    private static Object sessionManager_delegate$lambda$1() {
        // The cast requires the lazy value to be a SessionManagementComponent; the manager is
        // fetched through its a() on every call.
        return ((SessionManagementComponent) AuthSerializersModule.lazyComponent.getValue()).a();
    }

    private static wy.v_2 httpClient_delegate$lambda$2() {
        final wy.v_2.a_2 builder = new wy.v_2.a_2();
        builder.i = false;
        builder.j = false;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(TimeUnit.MILLISECONDS, "unit");
        // Field w is set from 10000 milliseconds, that is 10 seconds, after the unit was checked
        // non-null above.
        builder.w = xy.j_2.b(10000L, TimeUnit.MILLISECONDS);
        return new wy.v_2(builder);
    }
}
