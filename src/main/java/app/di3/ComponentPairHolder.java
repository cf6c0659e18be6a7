package app.di3;

/**
 * Same immutable pair as ComponentHolder. AppRouteProvider.a wraps one in zs.b_2.
 */
public final class ComponentPairHolder {
    public final AppComponent appComponent;
    public final MainComponent featureComponent;

    public ComponentPairHolder(AppComponent appComponent, MainComponent featureComponent) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
    }
}
