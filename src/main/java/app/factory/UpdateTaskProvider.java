/*
 * A producer whose a() switches on kind: 0 builds an InstallEventLogger, 1 attaches or detaches an
 * h1.a_2 on a jj.c_2 node, 3 reports elapsed stopwatch time, 4 resolves rustore_update_task_data
 * from the update dependencies' context, and the default returns a check field's text. The second
 * constructor fixes kind 5 for an analytics component.
 */
package app.factory;

import app.install.patch.InstallEventLogger;
import app.rustore.update2.UpdateDependencies;
import app.session.AnalyticsSession;
import app.settings.AnalyticsSettings;
import app.signup2.Analytics;
import app.timing.StopwatchState;
import app.util.DiStateGuards;

import com.google.android.gms.internal.play_billing.a6_2;
import com.vk.auth.ui.multiaccount.VkMultiAccountSelectorView;
import com.vk.auth.verification.base.ui.VkCheckEditText;

import z.o2_2;

public  final class UpdateTaskProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public UpdateTaskProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0: {
        StoreAppInstallComponent appComponent = (StoreAppInstallComponent) component;
        return new InstallEventLogger(appComponent.getInstallAnalytics(),
            appComponent.tracer.get(),
            appComponent.featureToggles);
      }
      case 1: {
        jj.c_2 node = (jj.c_2) component;
        // When c3.i_2.a finds nothing for the node, an attached h1.a_2 is removed with c2 and z is
        // cleared; otherwise a new one is built and attached with b2 only if z is null, so z
        // tracks the single attached instance.
        if ((g1.k0_2) c3.i_2.a(
            node,
            g1.l0_2.a) ==
            null) {
              h1.a_2 existing = node.z;
              if (existing != null) {
                node.c2(existing);
                node.z = null;
              }
        } else if (node.z == null) {
          jj.b_2 transform = new jj.b_2(node);
          jj.a_2 anchor = new jj.a_2(0, node);
          i0.j_2 interactionSource = node.v;
          boolean bounded = node.w;
          float radius = node.x;
          o2_2<Float> defaultSpec = h1.i_2.a;
          h1.a_2 resizedTransform = new h1.a_2(
              interactionSource,
              bounded,
              radius,
              transform,
              anchor);
          node.b2(resizedTransform);
          node.z = resizedTransform;
        }
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        VkMultiAccountSelectorView view = (VkMultiAccountSelectorView) component;
        int selectorState = VkMultiAccountSelectorView.z;
        DiStateGuards.requireComponentDiState(view);
        throw null;
      }
      case 3: {
        StopwatchState trackMarketingEvent =
            (StopwatchState) ((AnalyticsSettings) component).lazyStopwatch.getValue();
        // Total time is the accumulated amount plus, while running, the time since startedAt; e.g.
        // accumulated 500 with a start 200 ms ago gives 700, while a stopped watch gives 500.
        long elapsedTime = trackMarketingEvent.running
            ? System.currentTimeMillis() - trackMarketingEvent.startedAt
            : 0L;
        return trackMarketingEvent.accumulated + elapsedTime;
      }
      case 4:
        return a6_2.b(
            ((UpdateDependencies) component).context,
            "rustore_update_task_data");
      case 5: {
        AnalyticsSession session = ((Analytics) component).session;
        if (session != null) {
          com.vk.superapp.base.js.bridge.e_2 host = session.getView();
          if (host != null) {
            host.s();
            throw null;
          }
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        VkCheckEditText checkEditText = (VkCheckEditText) component;
        // Converts the text of field c to a String on each call.
        String text = checkEditText.c.getText().toString();
        return text;
      }
    }
  }

  /**
   * Always yields kind 5, so a() runs the session-view branch for the given analytics.
   */
  public UpdateTaskProvider(Analytics analytics, boolean flag, boolean otherFlag) {
    this.kind = 5;
    this.component = analytics;
  }
}
