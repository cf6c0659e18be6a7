package zs;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

/**
 * The view-model classes the components can build (keys) and the builder of their component.
 */
public final class ViewModelKeysAndBuilder {
    public final Map<Class<?>, Boolean> keys;
    public final ViewModelComponentBuilder componentBuilder;

    public ViewModelKeysAndBuilder(Map<Class<?>, Boolean> keys, ViewModelComponentBuilder componentBuilder) {
        this.keys = keys;
        this.componentBuilder = componentBuilder;
    }
}
