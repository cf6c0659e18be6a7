/*
 * Builds one of three objects on demand, chosen by kind, from the single source object passed at
 * construction. Kind 0 reads resources from the App, kind 1 wraps the install component's download
 * broadcaster in a DownloadStateMapper, and any other kind assembles an ApkInfoRepository from the
 * update dependencies. The source must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.analytics;

import app.factory.StoreAppInstallComponent;
import kotlin.jvm.functions.Function0;
import app.install.data.DownloadStateMapper;
import app.install.data.DownloadStatusBroadcaster;
import app.install.data.NoOpTag;
import app.store.update.ApkInfoApi;
import app.store.update.ApkInfoMapper;
import app.store.update.ApkInfoRepository;
import app.store.update.ApkInfoV3Api;
import app.rustore.update.UpdateInfoMapper;
import app.rustore.update2.UpdateDependencies;

import ru.vk.store.tv.app.presentation.App;

public final class ProviderFactory implements Function0 {
   /**
    * Selects the branch in invoke; any value other than 0 or 1 falls through to the repository
    * branch.
    */
   public final int kind;
   public final Object source;

   public ProviderFactory(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ((App) this.source).getResources();
         case 1:
            {
               StoreAppInstallComponent component = (StoreAppInstallComponent) this.source;
               // Every call builds a new mapper over the component's broadcaster.
               return new DownloadStateMapper((DownloadStatusBroadcaster) component.downloadStateMapper.getValue(), new NoOpTag());
            }
         default:
            {
               UpdateDependencies dependencies = (UpdateDependencies) this.source;
               // Each call builds a new repository, pulling both APIs and both mappers from their
               // lazy holders.
               return new ApkInfoRepository((ApkInfoApi) dependencies.apkInfoApi.getValue(),
                     (ApkInfoV3Api) dependencies.apkInfoV3Api.getValue(),
                     (ApkInfoMapper) dependencies.apkInfoMapper.getValue(),
                     (UpdateInfoMapper) dependencies.updateInfoMapper.getValue(), dependencies.repositoryConfig());
            }
      }
   }
}
