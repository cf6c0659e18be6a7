/*
 * Returns the instance stored in an InstanceHolder, cast to Context; any other type fails the
 * cast.
 */
package app.util;

import android.content.Context;

import app.binding.InstanceHolder;
import modules.ModuleMarker;

public final class ContextProvider implements ModuleMarker {
    public static Context provideContext(InstanceHolder instanceHolder) {
        return (Context) instanceHolder.instance;
    }
}
