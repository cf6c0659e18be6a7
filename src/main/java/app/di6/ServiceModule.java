/*
 * Provider that throws NullPointerException for a null ServiceContext and otherwise returns a
 * fresh TokenProvider on every call.
 */
package app.di6;

import app.json.config.TokenProvider;

import app.util.FutureUtils;

import java.util.Objects;

import modules.ModuleMarker;

import service.ServiceContext;

public final class ServiceModule implements ModuleMarker
{
    public static TokenProvider provideService(ServiceContext context, FutureUtils futureUtils)
    {
        Objects.requireNonNull(context);
        return new TokenProvider();
    }

}
