/*
 * A one-argument callback that null-checks its string argument and returns a coroutine-backed
 * future, launched in a scope on the loader's dispatcher, that runs PostCreate with the loader and
 * the stored value; the argument itself is not passed on.
 */
package app.config.loader;

import app.util.FutureUtils;

import coroutines.Dispatcher;
import coroutines.Scopes;

import kotlin.jvm.functions.Function1;

import runtime.NullChecks;

public final class UrlLaunchFunction implements Function1 {
    public final BaseConfigurationLoader loader;
    public final String value;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        NullChecks.checkNotNullParameter((String) argument, "it");
        BaseConfigurationLoader baseConfigurationLoader = this.loader;
        // The loader's dispatcher field is cast here, so it must hold a Dispatcher or the call
        // throws ClassCastException.
        Dispatcher dispatcher = (Dispatcher) baseConfigurationLoader.dispatcher;
        return FutureUtils.future(Scopes.create(dispatcher), new PostCreate(baseConfigurationLoader, this.value, null));
    }

    public UrlLaunchFunction(BaseConfigurationLoader baseConfigurationLoader, String str) {
        this.loader = baseConfigurationLoader;
        this.value = str;
    }
}
