/*
 * Producer that builds a LogFileSender when kind is 0 and a RuStoreUpdateStarter otherwise. source
 * is declared as AppComponent but is cast to UpdateArgs or UpdateDependencies.
 */
package app.logging.database;

import app.ui.factory.AppComponent;

import app.logging.LogFileSender;

import logging.impl.LogFileCleaner;

import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateStarter;

import app.rustore.update2.UpdateDependencies;

public final class ConfigFactory implements wu.Producer {

    public final int kind;
    public final AppComponent source;

    /**
     * The component comes first and kind second, the reverse of the other factories' constructors.
     */
    public ConfigFactory(AppComponent component, int i) {
        this.kind = i;
        this.source = component;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                UpdateArgs updateArgs = (UpdateArgs) this.source;
                // senderProvider.get() is called on every a() call, and its result is handed to
                // the new sender together with the cleaner.
                return new LogFileSender((LogFileCleaner) updateArgs.logFileCleaner.getValue(), updateArgs.senderProvider.get());
            default:
                UpdateDependencies updateDependencies = (UpdateDependencies) this.source;
                return new RuStoreUpdateStarter(updateDependencies.getRepository());
        }
    }
}
