/*
 * Has two branches on kind. Kind 0 wraps the component's install-tracking value in an
 * InstallTasksDataSource. Any other kind builds a SessionInterceptor from the user and token
 * values of the session holder's SessionProvider.
 */
package app.factory;

import app.dialog.wiring.SessionProvider;
import app.install.data.InstallTaskDaoProvider;
import app.install.data.InstallTasksDataSource;
import app.network.session.AuthorizedSessionHolder;
import app.network.session.SessionInterceptor;
import functions.Supplier;

public final class ContractProvider implements Supplier {
    public final int kind;
    public final Object source;

    public ContractProvider(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                StoreAppInstallComponent component = (StoreAppInstallComponent) source;
                return new InstallTasksDataSource(component.lazyInstallTracking.getValue());
            default:
                AuthorizedSessionHolder sessionHolder = (AuthorizedSessionHolder) source;
                SessionProvider sessionProvider = sessionHolder.networkSessionAuthorizedLib;
                // The interceptor gets the values that userLazy and tokenLazy hold when get()
                // runs, not the lazy holders themselves.
                return new SessionInterceptor(sessionProvider.userLazy.getValue(), sessionProvider.tokenLazy.getValue());
        }
    }
}
