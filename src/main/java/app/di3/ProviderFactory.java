package app.di3;

/**
 * Each call wraps a new SwitchingProvider built from the component and id.
 */
public final class ProviderFactory {

    public static dagger.internal.Provider createProvider(AppComponent appComponent, int id) {
        return et.b_2.a(new AppComponent.SwitchingProvider<>(appComponent, id));
    }
}
