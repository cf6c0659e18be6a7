/*
 * Produces one value on demand from an untyped source object, with the kind number picking both
 * the branch and the type that provide() casts source to. Kinds 0, 1, 3 and 4 build a new object
 * from the source's fields. Kind 2 refreshes a presenter's labels and returns a unit value, and
 * kind 5 reads the app's version code. Any other kind computes a Boolean from colour-filter state.
 * Any throwable raised in a branch is rethrown unchanged through sneakyThrow.
 */
package app.provider2;

import android.content.pm.PackageInfo;


import app.storeapp.StoreAppFeature;

import app.tv.StoreAppRemoteDataSourceImpl;

import app.factory.StoreAppInstallComponent;

import identity.IdentityPresenter;

import identity.IdentityLabelsStore;

import app.primitives.UnitValue;

import java.util.ArrayList;
import java.util.HashMap;

import app.analytics2.InstallingAnalyticsEventsSender;

import androidx.compose.runtime.State;

import app.rustore.update2.UpdateDependencies;


import ru.vk.store.feature.rustore.update.impl.data.UpdateTypeHolder;

import app.signup2.Analytics;

import app.bridge.GroupContext;

import kotlin.jvm.internal.Intrinsics;

import uistate.ColorFilterValue;

import jvmfunctions.Supplier;

import com.vk.superapp.api.dto.identity.WebIdentityCardData;
import com.vk.superapp.api.dto.identity.WebIdentityLabel;

import ru.vk.store.tv.app.presentation.App;

public final class DependencyFactory implements Supplier {
    public final int kind;
    public final Object source;

    public DependencyFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object provide() {
        // A wrong source type, or the checked NameNotFoundException from kind 5, leaves provide()
        // as the same throwable, not wrapped.
        try {
            switch (this.kind) {
                case 0:
                    StoreAppFeature blurResultRunnable = (StoreAppFeature) source;
                    return new StoreAppRemoteDataSourceImpl(blurResultRunnable.apiLazy.getValue(), blurResultRunnable.mapper);
                case 1:
                    StoreAppInstallComponent storeAppInstallComponent = (StoreAppInstallComponent) source;
                    return new InstallingAnalyticsEventsSender(storeAppInstallComponent.analyticsSender, storeAppInstallComponent.deviceInfo, storeAppInstallComponent.mobileServicesDetector, storeAppInstallComponent.installerEvents, storeAppInstallComponent.getInstalledAppFeature(), storeAppInstallComponent.installedAppsRepository, storeAppInstallComponent.ignoredAppUpdatesRepository, storeAppInstallComponent.getInstallStateSource());
                case 2:
                    IdentityPresenter identityPresenter = (IdentityPresenter) source;
                    IdentityLabelsStore labelsStore = identityPresenter.labelsStore;
                    String type = identityPresenter.type;
                    // If type was never set, the intrinsic throws
                    // UninitializedPropertyAccessException, so throw null is not reached.
                    if (type == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("type");
                        throw null;
                    }
                    WebIdentityCardData webIdentityCardData = identityPresenter.cardData;
                    // A null cardData fails here, before the store is touched.
                    Intrinsics.checkNotNull(webIdentityCardData);
                    String typeKey = identityPresenter.type;
                    if (typeKey == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("type");
                        throw null;
                    }
                    HashMap<String, ArrayList<WebIdentityLabel>> hashMap = webIdentityCardData.l;
                    // A type missing from the map yields an empty list, so the store is updated
                    // with no labels rather than skipped; a key mapped to null fails the next
                    // check.
                    ArrayList<WebIdentityLabel> arrayList = hashMap.containsKey(typeKey) ? hashMap.get(typeKey) : new ArrayList<>();
                    Intrinsics.checkNotNull(arrayList);
                    labelsStore.updateLabels(type, arrayList);
                    // Runs only after the store holds the new labels.
                    identityPresenter.notifyUpdated();
                    return UnitValue.instance;
                case 3:
                    UpdateDependencies updateDependencies = (UpdateDependencies) source;
                    return new UpdateTypeHolder(updateDependencies.updateTypeLazy.getValue());
                case 4:
                    Analytics analytics = (Analytics) source;
                    return new GroupContext(analytics);
                case 5:
                    App app = (App) source;
                    // Flags 0 request no extra package details; only versionCode is read.
                    PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
                    return Integer.valueOf(packageInfo.versionCode);
                default:
                    ColorFilterValue colorFilterValue = (ColorFilterValue) source;
                    // True if the state value differs from the scheme's current value, or the
                    // filter is locked, or enabledState holds true; equal values, unlocked and
                    // disabled gives false.
                    return !Intrinsics.areEqual(((State) colorFilterValue.currentValue).getValue(), colorFilterValue.colorScheme.current()) || colorFilterValue.isLocked() || ((Boolean) ((State) colorFilterValue.enabledState).getValue()).booleanValue();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the original throwable is thrown as is; the RuntimeException return type
        // only lets the caller write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
