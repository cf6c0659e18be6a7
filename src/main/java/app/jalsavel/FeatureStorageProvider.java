/*
 * Function0 whose behaviour depends on which constructor ran. The no-arg constructor sets kind 0:
 * invoke reads AppConfig.defaultInstance, calls AppConfig.resetConfig and does not return
 * normally. The FeatureDatabase_Impl constructor sets kind 1: each invoke returns a new
 * ConfigUtils.
 */
package app.jalsavel;

import app.config3.AppConfig;
import kotlin.Lazy;
import com.vk.toggle.internal.storage.database.FeatureDatabase_Impl;
import config.remote2.ConfigUtils;
import kotlin.jvm.functions.Function0;

public final class FeatureStorageProvider implements Function0 {
    private final int kind;

    public FeatureStorageProvider() {
        this.kind = 0;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                Lazy local = AppConfig.defaultInstance;
                AppConfig.resetConfig();
                throw null;
            default:
                return new ConfigUtils();
        }
    }

    /**
     * The database argument is not kept; it only selects kind 1.
     */
    public FeatureStorageProvider(FeatureDatabase_Impl _database_Impl) {
        this.kind = 1;
    }
}
