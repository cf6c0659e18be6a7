package at.c_2;

import managers.Router;

/**
 * The application component's entry to the activity-retained component: a(router) builds a new one
 * for an activity's retained view model.
 */
public interface RetainedComponentFactory {
    dagger.hilt.internal.GeneratedComponent a(Router router);
}
