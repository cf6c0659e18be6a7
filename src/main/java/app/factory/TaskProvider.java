/*
 * A producer whose a() maps kind to one of eight results: checksum validation (0), a themed
 * context (1), network-monitor config (2), a DataStore for the last viewed version (3), a bridge
 * access check (4), a permission-denied error (5), a byte codec adapter (6), or a transition's
 * target state (others). All cases run inside one try whose catch rethrows through sneakyThrow, so
 * checked exceptions escape a() undeclared.
 */
package app.factory;

import android.content.Context;
import android.view.View;

import app.bridge.StoryContext;
import app.crypto2.ByteCodecAdapter;
import app.crypto2.ByteCodecModule;
import app.install.check.ValidateDownloadedFilesChecksumUseCase;
import app.install.ias.LastViewedLambda;
import app.jsapi.ResultSender;
import app.rustore.update.LastViewedVersionSerializer;
import app.rustore.update2.UpdateDependencies;
import app.session.AnalyticsSession;
import app.signup2.Analytics;
import app.signup2.AnalyticsClient;

import androidx.compose.animation.core.Transition;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import com.ae.cf.bd.D;
import com.vk.auth.ui.VkAuthPhoneView;
import com.vk.external.miniapp.net.app.WebApiApplication;
import com.vk.superapp.base.js.bridge.Responses.ApiError;

import js.ThemedContexts;

import kotlin.jvm.functions.Function0;

import miniapp.dispatch.DispatchMethod;

import org.json.JSONObject;

import ru.vk.store.lib.network.monitor.download.domain.NetworkMonitorDownloadRemoteConfig;

import traffic.measure.ThroughputTracker;

public  final class TaskProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public TaskProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public  final Object a() {
    try {
      switch (kind) {
        case 0:
          return new ValidateDownloadedFilesChecksumUseCase(
              ((StoreAppInstallComponent) component).getInstallDomain(),
              ((StoreAppInstallComponent) component).appInstallTracker,
              ((StoreAppInstallComponent) component).coroutineDispatchers);
        case 1: {
          View view = (VkAuthPhoneView) component;
          // Wraps the view's own context in the app's theme.
          Context context = view.getContext();
          return ThemedContexts.wrap(context);
        }
        case 2:
          return new NetworkMonitorDownloadRemoteConfig(
              ((ThroughputTracker) component).featureConfig.get());
        case 3:
          // The DataStore uses LastViewedVersionSerializer, takes replacement data from
          // LastViewedLambda(1) when the file is corrupt, and gets its file from a SessionProvider
          // of kind 3, which resolves rustore_install_status_viewed from the update dependencies'
          // context.
          return DataStoreFactory.INSTANCE.create(
              LastViewedVersionSerializer.INSTANCE,
              new ReplaceFileCorruptionHandler<>(new LastViewedLambda(1)),
              (Function0) new SessionProvider(
                  3,
                  (UpdateDependencies) component)::a);
        case 4: {
          AnalyticsClient client = (Analytics) component;
          AnalyticsSession analyticsSession = client.session;
          WebApiApplication application;
          Boolean analyticsEnabled;
          // With no session or no application the value stays null, which leads to the
          // access-denied error below.
          if (analyticsSession != null && (application = analyticsSession.getApplication()) != null) {
            analyticsEnabled = application.W;
          } else {
            analyticsEnabled = null;
          }
          AnalyticsSession currentSession = client.session;
          // && binds tighter than ||, so the error is sent when the session is blocked or when no
          // value was found; a null session reaches the error through the null value.
          if (currentSession != null && currentSession.isBlocked() || analyticsEnabled == null) {
            ResultSender.DefaultImpls.sendErrorResult(
                client,
                DispatchMethod.ACCESS_CHECK,
                ApiError.Reason.ACCESS_DENIED,
                null,
                null,
                null,
                60);
          } else {
            AnalyticsSession util = client.session;
            WebApiApplication loadedApplication;
            boolean analyticsEnabledValue;
            // Only an exact Boolean.TRUE passes; FALSE leads to the view's t() call instead of a
            // result.
            if (util != null && (loadedApplication = util.getApplication()) != null) {
              analyticsEnabledValue = kotlin.jvm.internal.Intrinsics.areEqual(loadedApplication.W, Boolean.TRUE);
            } else {
              analyticsEnabledValue = false;
            }

            if (analyticsEnabledValue) {
              // The success payload is the JSON object {"result": true}.
              JSONObject resultJson = new JSONObject()
                  .put("result", true);

              ResultSender.DefaultImpls.sendResult(
                  client,
                  DispatchMethod.ACCESS_CHECK,
                  resultJson,
                  null,
                  12);
            } else {
              AnalyticsSession webSession = client.session;
              // When the session or its view is absent the check ends with Unit and no result is
              // sent.
              if (webSession != null) {
                com.vk.superapp.base.js.bridge.e_2 host = webSession.getView();
                if (host != null) {
                  host.t();
                }
              }
            }
          }
          return kotlin.Unit.INSTANCE;
        }
        case 5:
          // Reports NO_PERMISSIONS for the permission request on the story context, then returns
          // Unit.
          ResultSender.DefaultImpls.sendErrorResult(
              ((StoryContext) component).context,
              DispatchMethod.PERMISSION_REQUEST,
              ApiError.Reason.NO_PERMISSIONS,
              null,
              null,
              null,
              60);
          return kotlin.Unit.INSTANCE;
        case 6:
          return new ByteCodecAdapter(
              ((ByteCodecModule) component).delegate,
              new D());
        default:
          return ((Transition) component).getTargetState();
      }
    } catch (Throwable thrown) {
      // Catching Throwable covers runtime exceptions and errors too; they pass through sneakyThrow
      // unchanged, so callers see the original type.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions (such as the JSONException of JSONObject.put) unchanged.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so this compiles without a throws clause; the declared
    // RuntimeException return is never produced.
    throw (T) thrown;
  }
}
