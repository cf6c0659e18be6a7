package managers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Gives an activity the component that outlives its configuration changes: the component is kept
 * in a view model of the activity's store.
 */
public final class RetainedComponentHolder {
    /** The store owner that keeps the retained view model. */
    public final ComponentActivity owner;
    /** The activity whose application builds the component. */
    public final ComponentActivity activity;

    public RetainedComponentHolder(ComponentActivity activity) {
        this.owner = activity;
        this.activity = activity;
    }

    public Object getComponent() {
        return new ViewModelProvider(owner, new RetainedViewModelFactory(activity)).get(RetainedViewModel.class).component;
    }

    /**
     * Holds the activity-retained component and the router for as long as the activity's store.
     */
    public static final class RetainedViewModel extends ViewModel {
        public final dagger.hilt.internal.GeneratedComponent component;
        public final Router router;

        public RetainedViewModel(dagger.hilt.internal.GeneratedComponent component, Router router) {
            this.component = component;
            this.router = router;
        }

        /**
         * Tells the component's retained lifecycle that the scope ends, then drops the extras.
         */
        @Override
        protected void onCleared() {
            if (component instanceof at.c_2.RetainedComponentLifecycle) {
                Object lifecycle = ((at.c_2.RetainedComponentLifecycle) component).getRouterDependency();
                if (lifecycle instanceof RetainedLifecycleImpl) {
                    ((RetainedLifecycleImpl) lifecycle).dispatchOnCleared();
                }
            }
            router.extras = null;
        }
    }
}
