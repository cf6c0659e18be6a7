package app.di3;

/**
 * Immutable pair of the app and main components. Both fields are set once.
 */
public final class ComponentHolder {
    public final AppComponent appComponent;
    public final MainComponent featureComponent;

    public ComponentHolder(AppComponent appComponent, MainComponent featureComponent) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
    }
}
