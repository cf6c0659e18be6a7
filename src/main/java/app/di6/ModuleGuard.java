/*
 * Static guard that throws NullPointerException when the BlurResultRunnable module is null.
 */
package app.di6;

import java.util.Objects;

import modules.ModuleMarker;

public final class ModuleGuard implements ModuleMarker
{
    public static void requireModule(BlurResultRunnable module)
    {
        Objects.requireNonNull(module);
    }
}
