package app.di3;

import modules.ModuleMarker;

/**
 * A module of the activity-retained component (MainComponent); it binds nothing of its own, so it
 * carries only its type. Its name stands in MainComponent's constructor.
 */
public final class ParcelHelper implements ModuleMarker {
}
