/*
 * Declares no providers or state; it only implements ModuleMarker.
 */
package app.di6;

import modules.ModuleMarker;

public final class StorageModule implements ModuleMarker
{
}
