/*
 * Empty marker module with no members; it only implements ModuleMarker.
 */
package app.util;

import modules.ModuleMarker;

public final class EmptyModuleX implements ModuleMarker {
}
