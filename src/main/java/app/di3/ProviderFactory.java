/*
 * Builds a DoubleCheck-cached provider for the AppComponent object selected by id.
 */
package app.di3;

public final class ProviderFactory {

    public static dagger.internal.Provider createProvider(AppComponent appComponent, int id) {
        return dagger.internal.DoubleCheck.provider(new AppComponent.SwitchingProvider<>(appComponent, id));
    }
}
