/*
 * Each invoke builds a new SessionManager around the value read from the provider's sessionLazy
 * field.
 */
package app.dialog.wiring;


import kotlin.jvm.functions.Function0;

public final class ServiceInstanceFactory implements Function0 {
    public final SessionProvider factory;

    public ServiceInstanceFactory(SessionProvider sessionProvider) {
        this.factory = sessionProvider;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return new SessionManager(this.factory.sessionLazy.getValue());
    }
}
