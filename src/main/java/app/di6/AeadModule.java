/*
 * Provider method that requires the ModuleContext to be non-null and returns a new MasterKeyHolder
 * built from the Android Context.
 */
package app.di6;

import android.content.Context;

import aead.ModuleContext;

import app.storage.MasterKeyHolder;

import java.util.Objects;

import modules.ModuleMarker;

public final class AeadModule implements ModuleMarker
{
    public static MasterKeyHolder provideAeadProvider(
            ModuleContext context,
            Context ctx
    )
    {
        Objects.requireNonNull(context);
        return new MasterKeyHolder(ctx);
    }
}
