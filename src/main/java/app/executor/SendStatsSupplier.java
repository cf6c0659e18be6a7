/*
 * Kind picks one of five jobs, and the stored value is cast to that job's type. Kind 0 obtains the
 * send-thread executor from the stats initializer. Kinds 2 and 3 build a repository and a URL
 * builder from forced lazy dependencies.
 */
package app.executor;

import app.features.FeatureFlags;
import androidx.datastore.core.DataStore;
import app.primitives.UnitValue;
import app.rustore.update.RuStoreLastViewedVersionRepository;
import app.rustore.update2.UpdateDependencies;
import quaralio.QuaralioModule;
import quaralio.QuaralioUrlBuilder;
import app.flags.FlagHolder;

import com.vk.auth.ui.fastlogin.FastLoginController;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class SendStatsSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public SendStatsSupplier(int p1, Object p2) {
        this.kind = p1;
        this.value = p2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ExecutorService) ((StatsInitializer) this.value).executors.invoke("VKStatsSendThread");
            case 1:
                ((FastLoginController) this.value).resetState();
                if (!FeatureFlags.Companion.isEnabled()) {
                    FeatureFlags.Companion.isEnabled();
                }
                return Boolean.FALSE;
            case 2:
                UpdateDependencies deps = (UpdateDependencies) this.value;
                return new RuStoreLastViewedVersionRepository((DataStore) deps.dataStore.getValue());
            case 3:
                QuaralioModule quaralio = (QuaralioModule) this.value;
                return new QuaralioUrlBuilder(quaralio.getUrlProvider(), quaralio.getRequestSigner().getValue(), quaralio.getPresetDensityRepository().getValue(), quaralio.getConfigProvider().getValue());
            default:
                ((FlagHolder) this.value).enabled = false;
                return UnitValue.instance;
        }
    }
}
