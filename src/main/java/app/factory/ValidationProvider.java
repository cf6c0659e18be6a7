/*
 * A producer whose a() switches on kind: 0 builds an InstallStateReporter, 2 turns a resolved
 * config's fallback overlay into a brush or null, 3 builds a SessionInfo for an app, and the
 * default reports whether a check field's text is empty.
 */
package app.factory;

import g0.q1_2;

import j2.BoxedColor;

import app.animation3.GradientAnimation;
import app.effect.ResolvedConfig;
import app.effect.ShadowStyle;
import app.effect.TintGradients;
import install.patch.InstallStateReporter;
import app.requests.PendingRequest;
import app.settings.AnalyticsSettings;
import app.settings.SessionInfo;

import com.vk.auth.verification.base.ui.VkCheckEditText;

public final class ValidationProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public ValidationProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0: {
        StoreAppInstallComponent appComponent = (StoreAppInstallComponent) component;
        return new InstallStateReporter(appComponent.getInstallAnalytics());
      }
      case 1: {
        PendingRequest ref = (PendingRequest) component;

        ref.payload.getClass();
        q1_2.j();
        throw null;
      }
      case 2: {
        GradientAnimation<BoxedColor, ShadowStyle.Layer.Tint.Channels> fallback =
            ((ResolvedConfig) ((wu.Producer) component).a()).fallbackOverlay;
        return fallback != null ? TintGradients.toBrush(fallback) : null;
      }
      case 3: {
        AnalyticsSettings analytics = (AnalyticsSettings) component;

        // The SessionInfo takes the app id, the resolved session key and an UpdateTaskProvider of
        // kind 3, which returns elapsed stopwatch time when called.
        return new SessionInfo(
            analytics.appId,
            (String) analytics.lazySessionKey.getValue(),
            new UpdateTaskProvider(3, analytics));
      }
      default: {
        VkCheckEditText checkEditText = (VkCheckEditText) component;
        CharSequence charSequence = checkEditText.b.getText();

        // True only for zero-length text; whitespace counts as content.
        return charSequence.length() == 0;
      }
    }
  }
}
