/*
 * Supplier that returns the SettingsHolder held by its lazy instance, creating it on the first
 * read.
 */
package app.storeapp2;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return (SettingsHolder) SettingsHolder.lazyInstance.getValue();
    }
}
