/*
 * Activity component builder that carries the app and feature components and produces an
 * AppRouteProvider from them.
 */
package app.di3;

public final class ComponentHolder implements at.a_2.ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final MainComponent featureComponent;

    public ComponentHolder(AppComponent appComponent, MainComponent featureComponent) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
    }

    /**
     * The activity component reads nothing of the activity, so the builder keeps none.
     */
    @Override
    public at.a_2.ActivityComponentBuilder a(android.app.Activity activity) {
        return this;
    }

    @Override
    public dagger.hilt.internal.GeneratedComponent build() {
        // Each build call returns a new AppRouteProvider that shares the same two component
        // instances.
        return new AppRouteProvider(this.appComponent, this.featureComponent);
    }
}
