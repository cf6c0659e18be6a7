/*
 * Empty class that only implements the module marker interface, with no members.
 */
package app.di;

public final class MarkerModuleC implements modules.ModuleMarker {
}
