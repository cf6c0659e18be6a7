/*
 * A producer whose a() switches on kind: 0 builds an ApplyPatchUseCase from an install component,
 * 1 turns a resolved config's overlay into a brush, 2 looks up or creates a per-app session UUID
 * in the static TreeChildrenAdapter.cache map, and any other kind resolves
 * rustore_install_status_viewed from the update dependencies' context.
 */
package app.factory;

import app.rustore.update2.UpdateDependencies;
import app.effect.ResolvedConfig;
import app.effect.ShadowStyle;
import app.effect.TintGradients;
import app.animation3.GradientAnimation;
import app.util.TreeChildrenAdapter;

import com.google.android.gms.internal.play_billing.a6_2;

import install.patch.ApplyPatchUseCase;

import j2.BoxedColor;

import java.util.HashMap;
import java.util.UUID;

import stats.AnalyticsSettings;

public final class SessionProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public SessionProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0: {
        StoreAppInstallComponent component = (StoreAppInstallComponent) this.component;
        return new ApplyPatchUseCase(component.getInstallStateSource(),
            component.lazyInteractor.getValue(),
            component.installedAppsRepository,
            component.getInstalledAppFeature(),
            component.getInstallDomain(),
            component.appInstallTracker,
            component.getInstallAnalytics(),
            component.tracer.get(),
            component.lazyInstallHandler.getValue(),
            component.coroutineDispatchers);
      }
      case 1: {
        // The component here is itself a producer whose a() result is read as a ResolvedConfig; a
        // missing overlay yields null instead of a brush.
        GradientAnimation<BoxedColor, ShadowStyle.StyleSide.GradientSide.GradientDirection> overlay =
            ((ResolvedConfig) ((wu.Producer) component).a()).overlay;
        return overlay != null ? TintGradients.toBrush(overlay) : null;
      }
      case 2: {
        long appId = ((AnalyticsSettings) component).appId;
        HashMap uuidMap = TreeChildrenAdapter.cache;
        // A cache hit returns the stored UUID at once, so an app id keeps the same UUID for as
        // long as the static map holds it.
        String uuid = uuidMap != null ? (String) uuidMap.get(appId) : null;

        if (uuid != null) {
          return uuid;
        }

        // The map is created on the first miss, then a random UUID string is stored under the app
        // id.
        if (TreeChildrenAdapter.cache == null) {
          TreeChildrenAdapter.cache = new HashMap<>();
        }

        uuidMap = TreeChildrenAdapter.cache;
        if (uuidMap != null) {
          String previousValue =
              (String) uuidMap.put(appId, UUID.randomUUID().toString());
        }

        uuidMap = TreeChildrenAdapter.cache;
        // The value is read back from the map rather than taken from put, and the exception is
        // thrown when no entry is found for the app id.
        uuid = uuidMap != null ? (String) uuidMap.get(appId) : null;
        if (uuid == null) {
          throw new IllegalArgumentException(
              "SessionUuid by appId " + appId + " = null");
        }
        return uuid;
      }
      default:
        return a6_2.b(
            ((UpdateDependencies) component).context,
            "rustore_install_status_viewed");
    }
  }
}
