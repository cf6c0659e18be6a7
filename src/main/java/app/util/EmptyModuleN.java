package app.util;

import app.inject.ModuleMarker;

/**
 * Declares no members; it exists only as a ModuleMarker type.
 */
public final class EmptyModuleN implements ModuleMarker {
}
