package zs.c_2;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * A view-model component: a() maps each view-model class it builds to its provider, b() reads the
 * assisted ones (none). Hilt's HiltViewModelFactory reads both through the default methods.
 */
public interface ViewModelFactoriesComponent extends HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent {
    Map a();

    void b();

    @SuppressWarnings("unchecked")
    @Override
    default Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return (Map<Class<?>, Provider<ViewModel>>) a();
    }

    @Override
    default Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        b();
        return Collections.emptyMap();
    }
}
