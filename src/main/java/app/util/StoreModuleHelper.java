package app.util;

import modules.ModuleMarker;

/**
 * A module of the application component (AppComponent.storeModule); it binds nothing of its own, so
 * it carries only its type.
 */
public final class StoreModuleHelper implements ModuleMarker {
}
