/*
 * A producer whose a() switches on kind: 0 builds a ClearTaskDataUseCase from the install
 * component's state source and domain, 1 creates a Retrofit implementation of RuStoreApkInfoApi,
 * and any other kind acts on a bridge request's session application and returns Unit.
 */
package app.factory;

import app.bridge.BridgeRequest;

import app.install.patch.ClearTaskDataUseCase;

import app.rustore.update.RuStoreApkInfoApi;

import app.rustore.update2.UpdateDependencies;

import com.vk.external.miniapp.net.app.WebApiApplication;

import miniapp.session.MiniAppBaseSession;

public final class ClientProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public ClientProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        return new ClearTaskDataUseCase(
            ((StoreAppInstallComponent) component).getInstallStateSource(),
            ((StoreAppInstallComponent) component).getInstallDomain());
      case 1: {
        // Retrofit builds a proxy implementation of the interface from its annotations; the result
        // comes back as Object, so it is cast on return.
        Object apiService = ((UpdateDependencies) component).retrofit.create(RuStoreApkInfoApi.class);

        return (RuStoreApkInfoApi) apiService;
      }
      default: {
        BridgeRequest bridgeRequest = (BridgeRequest) component;
        MiniAppBaseSession session = bridgeRequest.session;
        // A missing session or application skips all work and yields Unit.
        if (session != null) {
          WebApiApplication app = session
              .dataProvider
              .getApplication();

          if (app != null) {
            // Sets the application's v field before the loaded session is checked.
            app.v = true;
            MiniAppBaseSession loadedSession = bridgeRequest.loadedSession;
            if (loadedSession != null) {
              loadedSession.host.getOwner()
                  .getClass();
              throw null;
            }
          }
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
