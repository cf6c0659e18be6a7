/*
 * Supplier keyed by kind. Kind 0 creates the data store for the start-recommendation status, kind
 * 1 turns the activity's launch target into a session data provider, and any other kind reads the
 * next entry from a ZipInputStream owner. Every throwable from any branch goes through sneakyThrow
 * unchanged, so a checked IOException from the stream escapes get() without being declared or
 * wrapped.
 */
package app.di.storeapp;

import android.app.Application;
import app.primitives.LazyValue;
import app.primitives.UnexpectedRuntimeException;
import app.webbridge2.BrowserActivity;
import com.google.android.gms.internal.play_billing.DataStores;
import functions.Supplier;
import miniapp.launch.LaunchTarget;
import miniapp.session.AppDataSession;
import miniapp.session.LaunchDataProvider;
import java.util.zip.ZipInputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ZipEntryFactory implements Supplier {

  public final int kind;

  public final Object owner;

  public ZipEntryFactory(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    try {
      return switch (kind) {
        case 0 -> {
          // kind == 0
          StoreAppModule module = (StoreAppModule) owner;
          Application application = module.application;
          yield DataStores.create(application, "start_recommendation_tv_status_data");
        }
        case 1 -> {
          // kind == 1
          BrowserActivity browserActivity = (BrowserActivity) owner;
          LaunchTarget value = (LaunchTarget) ((LazyValue) browserActivity.launchTarget).getValue();
          // Throws if the lazy launch target resolves to null, with the label "data".
          Intrinsics.checkNotNullParameter(value, "data");
          Object provider;
          // A PageTarget gets a LaunchDataProvider, and an AppTarget gets an AppDataSession
          // holding the target. Any other LaunchTarget subtype throws UnexpectedRuntimeException.
          if (value instanceof LaunchTarget.PageTarget) {
            LaunchTarget.PageTarget pageTarget = (LaunchTarget.PageTarget) value;
            LaunchDataProvider provider1 = new LaunchDataProvider(pageTarget);
            provider = provider1;
          } else {
            if (!(value instanceof LaunchTarget.AppTarget)) {
              throw new UnexpectedRuntimeException();
            }
            LaunchTarget.AppTarget appTarget = (LaunchTarget.AppTarget) value;
            AppDataSession appDataSession = new AppDataSession();
            provider = appDataSession;
            appDataSession.data = appTarget;
            // Read only for its implicit null check on appTarget.app.
            String packageName = appTarget.app.packageName;
          }
          yield provider;
        }
        // getNextEntry positions the stream at the start of that entry's data and returns null
        // once no entries remain, so callers get null at the end of the archive.
        default -> ((ZipInputStream) owner).getNextEntry();
      };
    } catch (Throwable thrown) {
      // The caught throwable is rethrown as the same object, so unchecked exceptions such as
      // UnexpectedRuntimeException also reach the caller unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions (such as IOException) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased at runtime, so this cast never throws ClassCastException. The RuntimeException
    // return type only lets callers write throw sneakyThrow(...), and the method never returns.
    throw (T) thrown;
  }
}
