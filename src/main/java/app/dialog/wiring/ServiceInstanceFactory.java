package app.dialog.wiring;

import session.SessionRepository;

import functions.Supplier;

public final class ServiceInstanceFactory implements Supplier {
    public final SessionProvider factory;

    public ServiceInstanceFactory(SessionProvider sessionProvider) {
        this.factory = sessionProvider;
    }

    @Override // functions.Supplier
    public final Object get() {
        // Each call creates a new SessionManager over the repository taken from the provider's
        // lazy holder.
        return new SessionManager((SessionRepository) this.factory.sessionLazy.getValue());
    }
}
