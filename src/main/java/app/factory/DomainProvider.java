/*
 * A producer whose a() builds one of three objects by kind: a DelayRequestUseCase over the install
 * domain (0), a DownloadMonitorFactory from a throughput tracker (1), or a bridge RequestHandler
 * for analytics (others).
 */
package app.factory;

import app.download.monitor.DownloadMonitorFactory;
import app.bridge.RequestHandler;
import app.signup2.Analytics;
import app.util.ParcelHelper;

import ru.vk.store.feature.storeapp.install.impl.domain.DelayRequestUseCase;
import ru.vk.store.lib.network.monitor.download.domain.NetworkMonitorDownloadRemoteConfig;

import traffic.measure.ThroughputTracker;

public final class DomainProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public DomainProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0: {
        StoreAppInstallComponent component = (StoreAppInstallComponent) this.component;
        return new DelayRequestUseCase(component.getInstallDomain());
      }
      case 1:
        // Each call gets a new ParcelHelper, and the tracker's speedPercentiles value is read
        // through getValue() and cast to NetworkMonitorDownloadRemoteConfig.
        return new DownloadMonitorFactory(
            new ParcelHelper(),
            ((ThroughputTracker) component).timeMeasureProvider,
            (NetworkMonitorDownloadRemoteConfig) ((ThroughputTracker) component)
                .speedPercentiles
                .getValue());
      default:
        // Every kind other than 0 and 1 builds a bridge handler; the handler ignores its second
        // argument.
        return new RequestHandler(((Analytics) component), null);
    }
  }
}
