/*
 * Supplies a new OkHttp Dispatcher, built with its no-argument constructor, on each call.
 */
package app.di6;

import okhttp3.Dispatcher;

import modules.ModuleMarker;

public final class DispatcherModule implements ModuleMarker
{
    public static Dispatcher provideDispatcher()
    {
        return new Dispatcher();
    }
}
