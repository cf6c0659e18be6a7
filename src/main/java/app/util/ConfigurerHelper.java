package app.util;

import modules.ModuleMarker;

/**
 * A module of the activity-retained component (MainComponent); it binds nothing of its own, so it
 * carries only its type.
 */
public final class ConfigurerHelper implements ModuleMarker {
}
