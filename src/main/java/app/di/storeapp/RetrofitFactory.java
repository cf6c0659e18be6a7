/*
 * Kind 0 returns whatever the StoreAppModule's jsonProvider supplies. Any other kind ignores its
 * ImageViewUtils owner apart from a null check, and builds an HttpUrl from a fixed base-URL
 * setting.
 */
package app.di.storeapp;

import ru.vk.store.lib.network.host.BaseUrlSetting;
import app.util.ImageViewUtils;
import functions.Supplier;
import okhttp3.HttpUrl;

public final class RetrofitFactory implements Supplier {

  public final int kind;

  public final Object owner;

  public RetrofitFactory(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        StoreAppModule module = (StoreAppModule) this.owner;
        var provider = module.jsonProvider;
        return provider.get();

      default:
        ImageViewUtils utils = (ImageViewUtils) this.owner;
        // getClass() throws NullPointerException on a null owner, so this branch fails there even
        // though the owner is not used after.
        utils.getClass();
        return HttpUrl.get(BaseUrlSetting.of("https://static.store.example/"));
    }
  }
}
