package app.di3;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Same immutable pair as ComponentHolder. AppRouteProvider.a wraps one in zs.ViewModelKeysAndBuilder.
 */
public final class ComponentPairHolder implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final MainComponent featureComponent;

    public ComponentPairHolder(AppComponent appComponent, MainComponent featureComponent) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
    }

    /**
     * The view-model component reads neither the handle nor the lifecycle, so the builder keeps
     * neither.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new MainRouteProvider(this.appComponent, this.featureComponent);
    }
}
