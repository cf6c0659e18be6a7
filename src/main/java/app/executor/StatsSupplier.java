/*
 * Kind 0 gets the action-thread executor from the stats initializer. Kind 1 looks up a text view
 * inside a connect-info header, and kind 2 creates an API client. Kind 3 checks a fragment's DI
 * state, and the default builds a preset density repository.
 */
package app.executor;

import app.rustore.update.RuStoreNewVersionApi;
import app.rustore.update2.UpdateDependencies;
import app.util.AppRouterDependencies;
import app.util.DiStateGuards;
import quaralio.QuaralioModule;
import quaralio.PresetDensityRepository;
import games.exitdialog.ExitDialogFragment;

import android.view.View;
import android.widget.TextView;

import com.vk.auth.ui.fastlogin.VkConnectInfoHeader;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StatsSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public StatsSupplier(int p1, Object p2) {
        this.kind = p1;
        this.value = p2;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return (ExecutorService) ((StatsInitializer) value).executors.invoke("VKStatsActionThread");
            case 1:
                {
                    View view = (VkConnectInfoHeader) value;
                    int stable = VkConnectInfoHeader.$stable;
                    // Returns null if the header has no view with that id, because findViewById
                    // returns null on a miss.
                    return (TextView) view.findViewById(ru.vk.store.tv.R.id.services_text_info);
                }
            case 2:
                {
                    // Retrofit generates an implementation of the API interface from its
                    // annotations. The non-null check turns an unexpected null into an exception
                    // that names the create call.
                    Object api = ((UpdateDependencies) value).retrofit.create(RuStoreNewVersionApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    return (RuStoreNewVersionApi) api;
                }
            case 3:
                {
                    ExitDialogFragment fragment = (ExitDialogFragment) value;
                    int stable = ExitDialogFragment.$stable;
                    // Runs the fragment DI-state check; this branch never returns a value.
                    DiStateGuards.requireFragmentDiState(fragment);
                    throw null;
                }
            default:
                {
                    QuaralioModule quaralio = (QuaralioModule) value;
                    // Uses the module's context and a fresh router-dependencies object, so each
                    // call builds a new repository.
                    return new PresetDensityRepository(quaralio.getContext(), new AppRouterDependencies());
                }
        }
    }
}
