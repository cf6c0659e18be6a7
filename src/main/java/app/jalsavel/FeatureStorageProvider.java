package app.jalsavel;

import app.config3.AppConfig;
import app.primitives.Lazy;
import com.vk.toggle.internal.storage.database.FeatureDatabase_Impl;
import config.remote2.ConfigUtils;
import functions.Supplier;

public final class FeatureStorageProvider implements Supplier {
    private final int kind;

    /**
     * The no-argument constructor selects kind 0, whose get always throws.
     */
    public FeatureStorageProvider() {
        this.kind = 0;
    }

    @Override
    public Object get() {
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
     * The database argument only selects kind 1 and is not kept. get then returns a new
     * ConfigUtils each time.
     */
    public FeatureStorageProvider(FeatureDatabase_Impl _database_Impl) {
        this.kind = 1;
    }
}
