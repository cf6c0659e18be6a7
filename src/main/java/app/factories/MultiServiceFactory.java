/*
 * Produces one object or effect on each a() call according to variant, casting the untyped target
 * to the type that branch needs. The results are a PreviewChannelHelper from a context, an
 * EnqueueDownloadUseCase, a BottomSheetController for a bottom-sheet fragment, or showing a
 * Dialog. For any other variant it returns a ContextHolder over the localized context. Only the
 * show branch catches exceptions; the other branches let failures propagate to the caller.
 */
package app.factories;

import android.app.Dialog;
import android.util.Log;

import app.di4.AppDependencies;

import app.factory.StoreAppInstallComponent;



import app.install.download.DownloadRequestBuilder;
import app.install.download.EnqueueDownloadUseCase;

import app.ixvoza.data.ContextHolder;

import app.progress.LoadingDialog;

import app.tvpreview.PreviewChannelHelper;

import app.util.PainterUtils;

import kotlin.Unit;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import ui.bottomsheet3.BottomSheetController;

public final class MultiServiceFactory implements wu.Producer {
    public final int variant;
    public final Object target;

    public MultiServiceFactory(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                return new PreviewChannelHelper(((ProcessUserReactionUseCase) this.target).context);
            case 1:
                StoreAppInstallComponent component = (StoreAppInstallComponent) this.target;
                // The use case gets fresh PainterUtils and DownloadRequestBuilder instances on
                // every call. The lazy handler, presenter and interactor values are passed as
                // returned by getValue(), without a cast.
                return new EnqueueDownloadUseCase(component.updateRequestSender, component.getInstallDomain(), component.getInstallStateSource(), new PainterUtils(), component.getStoreAppInstallRemoteConfig(), component.installedAppsRepository, component.lazyInstallHandler.getValue(), component.getInstallAnalytics(), component.updateStatusSource, component.lazyInstallPresenter.getValue(), new DownloadRequestBuilder(), component.networkSettingsFeature.a(), component.lazyInstallInteractor.getValue());
            case 2:
                BottomSheetDialogFragment bottomSheetDialogFragment = (BottomSheetDialogFragment) this.target;
                return new BottomSheetController(bottomSheetDialogFragment);
            case 3:
                // Show failures are logged under the LoadingDialog.Companion name and swallowed,
                // so Unit.INSTANCE is always returned.
                try {
                    ((Dialog) this.target).show();
                } catch (Exception e) {
                    // The tag is LoadingDialog.Companion's canonical name, the same tag the
                    // dismiss branch of PreferenceOrDismissTask uses, so show and dismiss failures
                    // can be filtered together in the log.
                    String canonicalName = LoadingDialog.Companion.class.getCanonicalName();
                    String message = e.getMessage();
                    Log.e(canonicalName, message == null ? "" : message);
                }
                return Unit.INSTANCE;
            default:
                AppDependencies appDependencies = (AppDependencies) this.target;
                return new ContextHolder(appDependencies.getLanguage().localizedContextHolderOf());
        }
    }
}
