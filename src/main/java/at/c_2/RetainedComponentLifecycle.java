package at.c_2;

/**
 * The activity-retained component's lifecycle, read when its retained view model is cleared.
 */
public interface RetainedComponentLifecycle {
    Object getRouterDependency();
}
