package app.startup;

import android.content.Context;

import java.util.List;

/**
 * Startup component contract: every class returned by dependencies is initialized before create
 * runs.
 */
public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
