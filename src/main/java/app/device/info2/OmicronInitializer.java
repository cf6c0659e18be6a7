/*
 * Builds an OmicronConfig and initializes the shared Omicron instance on each get() call. It
 * returns a Result holding either the unit value or the captured failure. The builder first
 * receives defaults, several of which are then overridden with settings-supplied values, and a
 * DeviceInfoCollector becomes the only parameter handler. Initialization runs under the instance's
 * write lock, and any throwable from building or initializing is reported rather than rethrown.
 */
package app.device.info2;

import app.analytics.ParamCollector;
import app.config5.Environment2;
import app.config5.Omicron;
import app.config5.OmicronConfig;
import app.config5.UpdatePolicy;
import app.errorhandling.DefaultErrorHandler;
import java.util.function.Supplier;
import app.primitives.Result;
import kotlin.ResultKt;
import app.primitives.UnitValue;
import app.serialization.CollectionUtils;
import app.timetable.TextUtils2;
import app.tracing.ErrorReporter;
import ui.theme2.ThemeKt;

import java.util.ArrayList;
import java.util.concurrent.locks.StampedLock;

import ru.vk.store.tv.app.presentation.App;

public final class OmicronInitializer implements Supplier {
   public final boolean beta;
   public final OmicronModule settings;
   public final App app;

   public OmicronInitializer(boolean beta, OmicronModule settings, App app) {
      this.beta = beta;
      this.settings = settings;
      this.app = app;
   }

   @Override
   public final Object get() {
      App app = this.app;
      // Only BETA or RELEASE is chosen here, so the collector built below never adds the
      // developers flag.
      Environment2 environment = this.beta ? Environment2.BETA : Environment2.RELEASE;
      OmicronModule settings = this.settings;
      ThemeKt omicronSettings = settings.getTheme();
      // 2500 / 1000 gives 2.5, which later replaces the 4.0 retry multiplier set among the
      // defaults.
      float retryMultiplierf = (float)2500L / 1000.0F;
      int defaultFlags = OmicronConfig.ZERO;
      OmicronConfig.ConfigBuilder builder = new OmicronConfig.ConfigBuilder();
      builder.handlers = new ArrayList(4);
      builder.minTimeout = OmicronConfig.ONE_DAY_MINUTES;
      builder.maxTimeout = 30L;
      builder.retryMultiplier = 4.0F;
      builder.retryDelaySeconds = 2.0F;
      builder.debugEnabled = true;
      builder.metricsEnabled = false;
      builder.loggingEnabled = false;
      builder.crashReportingEnabled = true;
      UpdatePolicy mode = UpdatePolicy.DEFAULT;
      builder.mode = mode;
      builder.network = new TextUtils2();
      builder.logger = new DefaultErrorHandler();
      builder.configurationProviders = new ArrayList<>();
      builder.endpoint = "";
      builder.trackerAppId = "";
      builder.fallbackEndpoint = "";
      builder.excludedKeys = new ArrayList<>();
      builder.environment = environment;
      builder.userIdProvider = settings.getUserIdProvider();
      builder.storage = settings.getOmicronHandler();
      builder.mode = mode;
      // Assignments from here on override the defaults: minTimeout 240 instead of ONE_DAY_MINUTES,
      // metrics and logging on, crash reporting off, and the settings logger instead of
      // DefaultErrorHandler.
      builder.minTimeout = 240L;
      builder.metricsEnabled = true;
      builder.retryMultiplier = retryMultiplierf;
      builder.logger = settings.getOmicronLogger();
      builder.crashReportingEnabled = false;
      builder.loggingEnabled = true;
      DeviceInfoHolder deviceInfoHolder = settings.getOmicronFingerprintFactory();
      // Replaces the empty four-slot handler list with one holding just the device collector,
      // which shares this environment.
      builder.handlers = new ArrayList<>(CollectionUtils.toList(new ParamCollector[]{new DeviceInfoCollector(deviceInfoHolder, environment)}));

      Object result;
      try {
         OmicronConfig config = builder.build();
         Omicron omicron = Omicron.getOrCreate("rustore_android");
         String appId = settings.getOptions().getMyTrackerAppId();
         StampedLock l = omicron.lock;
         // The write lock guards initialize. The finally releases it even when initialize throws,
         // so later lockers are not blocked.
         long stamp = l.writeLock();

         try {
            omicron.initialize(app, config, appId);
         } finally {
            l.unlockWrite(stamp);
         } 

         result = UnitValue.instance;
      } catch (Throwable t) {
         // Any failure from build, getOrCreate, reading the tracker id or initialize lands here
         // and is reported below with a wrapping message. The caller receives it inside the
         // returned Result instead of as a thrown exception.
         result = ResultKt.createFailure(t);
      }

      Throwable e = Result.exceptionOrNull(result);
      if (e != null) {
         ErrorReporter.report(new Exception("Failed to initialize Omicron with advanced config", e));
      }

      return new Result(result);
   }
}
