/*
 * Each instance runs one of seven jobs picked by kind and casts the stored value to that job's
 * type, so kind and value must match. Kind 0 asks the stats initializer's executor factory for a
 * single-thread executor named for saving. Kinds 2, 4 and the default build objects from
 * dependency holders, forcing their lazy values with getValue. Kind 1 prepares a consent bottom
 * sheet, and kind 5 joins a list and logs.
 */
package app.executor;

import androidx.compose.ui.geometry.Rect;
import quaralio.QuaralioModule;
import quaralio.QuaralioComponents;
import miniapp.dispatch.DispatchMethod;
import app.primitives.UnitValue;
import kotlin.Lazy;
import app.bridge.AuthHolder;
import app.bridge.RequestHandler;
import app.device.SetHolder;
import app.rustore.update2.UpdateDependencies;
import app.signup2.Analytics;
import scope.ConsentSheetCallback;
import ui.bottomsheet.BaseBottomSheetDialogFragment;
import util.Logger2;
import ru.vk.store.feature.rustore.update.impl.presentation.PeriodicAutoUpdateScheduler;
import com.vk.auth.ui.consent.ConsentDialogFragment;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplier whose kind picks the work: the save-thread executor, consent sheet setup, or building
 * update, auth and quaralio dependencies.
 */
public final class SaveStatsSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public SaveStatsSupplier(int p1, Object p2) {
        this.kind = p1;
        this.value = p2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ExecutorService) ((StatsInitializer) this.value).executors.invoke("VKStatsSaveThread");
            case 1:
                ConsentDialogFragment fragment = (ConsentDialogFragment) this.value;
                Dialog p0 = fragment.getDialog();
                if (p0 != null && p0.findViewById(ru.vk.store.tv.R.id.design_bottom_sheet) != null) {
                    HashSet entries = SetHolder.items;
                }
                Dialog p02 = fragment.getDialog();
                BottomSheetDialog sheetDialog;
                // Only a BottomSheetDialog carries the design bottom sheet view to attach to. Any
                // other dialog, or no dialog, skips the callback setup.
                if (p02 instanceof BottomSheetDialog) {
                    sheetDialog = (BottomSheetDialog) p02;
                } else {
                    sheetDialog = null;
                }
                if (sheetDialog != null) {
                    View findViewById = sheetDialog.findViewById(ru.vk.store.tv.R.id.design_bottom_sheet);
                    if (findViewById != null) {
                        BottomSheetBehavior y = BottomSheetBehavior.from(findViewById);
                        // A sheet that is already expanded gets its content wrapped right away,
                        // since a callback added afterwards is told only of later state changes.
                        if (y.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            BaseBottomSheetDialogFragment.wrapContent(findViewById);
                        }
                        // The flag is set just before the callback is registered, marking that the
                        // fragment now listens to this sheet's behavior.
                        fragment.callbackAttached = true;
                        y.addBottomSheetCallback(new ConsentSheetCallback(fragment, y));
                    }
                }
                // Runs whether or not a sheet was found; forcing the lazy flag may compute it here
                // for the first time.
                if ((Boolean) ((Lazy) fragment.expandOnStart).getValue()) {
                    fragment.showExpanded();
                }
                return UnitValue.instance;
            case 2:
                UpdateDependencies deps = (UpdateDependencies) this.value;
                return new PeriodicAutoUpdateScheduler(deps.workManager, deps.silentUpdateTypeResolver.getValue(), deps.getRemoteConfig(), deps.workerConfig, deps.scheduleLib);
            case 3:
                // Returns the stored Rect unchanged.
                return (Rect) this.value;
            case 4:
                Analytics analytics = (Analytics) this.value;
                return new AuthHolder(analytics, (RequestHandler) analytics.requestHandler.getValue());
            case 5:
                List list = (List) this.value;
                Intrinsics.checkNotNullParameter(list, "<this>");
                // Worked example: [1, 2L, "a"] appends "1,", "2," and "a,", giving "1,2,a,";
                // cutting the one-character separator then leaves "1,2,a". An empty list skips the
                // join, so the length cut never runs on an empty builder.
                if (!list.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    sb.setLength(0);
                    for (Object next : list) {
                        if (next instanceof Integer) {
                            sb.append(((Number) next).intValue());
                        } else if (next instanceof Long) {
                            sb.append(((Number) next).longValue());
                        } else {
                            sb.append(next);
                        }
                        sb.append(",");
                    }
                    sb.setLength(sb.length() - ",".length());
                    Intrinsics.checkNotNullExpressionValue(sb.toString(), "toString(...)");
                }
                // Reached for empty and non-empty lists alike: the debug message is logged and
                // Unit is returned either way.
                Logger2.INSTANCE.getClass();
                Logger2.debug("empty url on auth request!");
                return UnitValue.instance;
            default:
                // Each getter's lazy is forced here, so building the components also builds those
                // dependencies. The dispatchers are passed as they are.
                QuaralioModule quaralio = (QuaralioModule) this.value;
                return new QuaralioComponents(quaralio.getUrlFormatter().getValue(), quaralio.getConfigProvider().getValue(), quaralio.getBenchmarkManager().getValue(), quaralio.getDispatchers());
        }
    }

    /**
     * Selects kind 5 and keeps only the list; the other arguments are not stored.
     */
    public SaveStatsSupplier(List p1, RequestHandler p2, long p3, Long p5, boolean p6, boolean p7, DispatchMethod p8) {
        this.kind = 5;
        this.value = p1;
    }
}
