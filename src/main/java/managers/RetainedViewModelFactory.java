/*
 * Turns an activity's creation extras into a Router, has the application's component build the
 * retained component around that router, and returns both in one RetainedViewModel; modelClass is
 * not read.
 */
package managers;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import holders.ComponentManager;

/**
 * Creates an activity's retained view model, which holds a new activity-retained component built
 * by the application's component.
 */
public final class RetainedViewModelFactory implements ViewModelProvider.Factory {
    public final Activity activity;

    public RetainedViewModelFactory(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Router router = new Router(extras);
        // The application must implement ComponentManager, and its component the retained factory
        // type, or these casts throw ClassCastException.
        Object appComponent = ((ComponentManager) activity.getApplication()).getComponent();
        dagger.hilt.internal.GeneratedComponent component = ((at.c_2.RetainedComponentFactory) appComponent).a(router);
        return (T) new RetainedComponentHolder.RetainedViewModel(component, router);
    }
}
