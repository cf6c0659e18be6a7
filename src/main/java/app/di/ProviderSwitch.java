/*
 * One producer type serves several bindings. The constructor stores an integer selector and a
 * dependency object. Each call to a() switches on the selector, casts the dependency to the type
 * that case expects, and builds or runs something from it. If the selector and the dependency's
 * runtime type do not match, the cast throws ClassCastException. Selectors other than 0 to 4 fall
 * to the default branch.
 */
package app.di;

import ru.vk.store.lib.network.host.BaseUrlSetting;
import app.device.KeyboardUtils;
import app.device.info.DeviceModule;
import app.download.ProcessCancelDownloadUseCase;
import app.rustore.update2.UpdateDependencies;
import app.rustore.update3.GetInitialInstallerTypeUseCase;
import app.signup.SignupComponent;
import app.util.ComposeUtils;
import app.util.FileHashesKt;
import app.vendor.recommendation.VendorRecommendationsApi;
import api.serialization.ConverterFactory;
import api.serialization.JsonConverterFactories;
import installedapp.InstalledAppDependencies;

import com.vk.core.view.components.search.BaseVkSearchView;

public final class ProviderSwitch implements wu.Producer {

    /**
     * Declared as Object; switchId decides its real type, and the only check is the cast in a().
     */
    public final Object dependency;
    public final int switchId;

    /**
     * Always selects case 3 and stores the signup component as the dependency.
     */
    public ProviderSwitch(SignupComponent signupComponent, String str, String str2, long j) {
        this.switchId = 3;
        this.dependency = signupComponent;
    }

    public ProviderSwitch(int i, Object obj) {
        this.switchId = i;
        this.dependency = obj;
    }

    @Override
    public final Object a() {
        switch (this.switchId) {
            // Case 0 dereferences the use case's session handle, so a null handle throws
            // NullPointerException instead of returning the new ComposeUtils.
            case 0:
                ProcessCancelDownloadUseCase processCancelDownloadUseCase = (ProcessCancelDownloadUseCase) this.dependency;
                ComposeUtils composeUtils = new ComposeUtils();
                processCancelDownloadUseCase.sessionHandle.getClass();
                return composeUtils;
            case 1:
                DeviceModule deviceModule = (DeviceModule) this.dependency;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceModule.application, "context");
                return new FileHashesKt();
            // Case 2 takes three collaborators from the update dependencies, in the order the use
            // case's constructor declares them.
            case 2:
                UpdateDependencies updateDependencies = (UpdateDependencies) this.dependency;
                return new GetInitialInstallerTypeUseCase(
                        updateDependencies.installerLib.createPackageInfoProvider(),
                        updateDependencies.getSettingsLib().getRuStoreInfoProvider(),
                        updateDependencies.getStorageLib()
                );
            case 3:
                ((SignupComponent) this.dependency).run();
                throw null;
            // Case 4 shows the keyboard for the search view and returns kotlin.Unit, since this
            // case yields no value.
            case 4:
                BaseVkSearchView baseVkSearchView = (BaseVkSearchView) this.dependency;
                KeyboardUtils.showKeyboard(baseVkSearchView.A, true);
                return kotlin.Unit.INSTANCE;
            // The default case builds a Retrofit instance from the client in settings, a fixed
            // base URL and a JSON converter, then creates the API interface. The lock is only
            // null-checked along the way.
            default:
                InstalledAppDependencies installedAppDependencies = (InstalledAppDependencies) this.dependency;
                retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
                builder.client(installedAppDependencies.settings.get());
                installedAppDependencies.lock.getClass();
                builder.baseUrl(BaseUrlSetting.of("https://api.market.example/"));
                ConverterFactory converterFactory = JsonConverterFactories.Companion.create(
                        installedAppDependencies.jsonProvider.provideJson()
                );
                builder.addConverterFactory(converterFactory);
                Object service = builder.build().create(VendorRecommendationsApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (VendorRecommendationsApi) service;
        }
    }
}
