/*
 * Resolves the controller's deeplink handler on demand: each get call reads the controller's
 * provider and casts the result to NavDeeplinkHandler.
 */
package app.navigation;

import functions.Supplier;

public final class NavigationStateProvider implements Supplier {

    public final NavigationController stateHolder;

    public NavigationStateProvider(NavigationController stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object get() {
        return (NavDeeplinkHandler) stateHolder.deeplinkHandlerProvider.get();
    }
}
