/*
 * Fills an ordered string map with device traits for analytics. collectInto reads the build
 * environment, device kind, vendor OS, manufacturer, model, first ABI, density bucket, Android
 * version, first locale language and battery bucket, and writes one key per trait. Keys whose
 * source list is empty are left out, and so is battery when there is no BatteryManager. It reads
 * two providers from the shared DeviceInfoHolder: the type provider for device-kind detection and
 * the info provider for everything else.
 */
package app.device.info2;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;

import app.analytics.ParamCollector;
import app.automotive.AutomotiveUtils;
import app.config5.Environment2;
import app.device.info.DeviceInfoProvider;
import app.device.info.DeviceTypeProvider;
import device.info.BatteryState;
import device.info.CpuArch;
import app.primitives.UnexpectedRuntimeException;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import ru.vk.store.lib.deviceinfo.model.VendorOS;

public final class DeviceInfoCollector implements ParamCollector {

   /**
    * Holder whose deviceInfoProvider and deviceTypeProvider supply every device reading; it is
    * only read here.
    */
   public final DeviceInfoHolder provider;
   /**
    * Build environment: DEV adds developers=true, BETA adds beta_testers=true, and any other value
    * adds neither.
    */
   public final Environment2 buildType;

   public DeviceInfoCollector(DeviceInfoHolder provider, Environment2 buildType) {
      this.provider = provider;
      this.buildType = buildType;
   }

   @Override
   public final void collectInto(String packageName, LinkedHashMap map) {
      DeviceInfoHolder holder = this.provider;
      DeviceInfoProvider deviceInfoProvider = holder.deviceInfoProvider;
      Environment2 buildType = this.buildType;
      if (buildType.equals(Environment2.DEV)) {
         map.put("developers", "true");
      }

      if (buildType.equals(Environment2.BETA)) {
         map.put("beta_testers", "true");
      }

      DeviceTypeProvider deviceTypeProvider = holder.deviceTypeProvider;
      Context context = deviceTypeProvider.context;
      DeviceInfoProvider typeInfoProvider = deviceTypeProvider.deviceInfoProvider;
      // A missing UiModeManager leaves modeType null, which matches no mode below. Only the
      // feature checks, the automotive check, density and screen size then decide.
      UiModeManager uiModeManager = typeInfoProvider.context.getSystemService(UiModeManager.class);
      Integer modeType;
      if (uiModeManager != null) {
         modeType = uiModeManager.getCurrentModeType();
      } else {
         modeType = null;
      }
      PackageManager packageManager = context.getPackageManager();
      // The checks run from most to least specific: TV, Desktop, Watch, Car, EInk, then Tablet or
      // Phone. Each label is preset before the test that would keep it.
      String deviceType = "TV";
      // Television mode or the leanback feature keeps TV and skips every later check.
      if ((modeType == null || modeType.intValue() != Configuration.UI_MODE_TYPE_TELEVISION)
            && !packageManager.hasSystemFeature("android.software.leanback")) {
         if (modeType == null || modeType.intValue() != Configuration.UI_MODE_TYPE_DESK) {
            deviceType = "Watch";
            // Watch mode or the watch feature keeps the Watch label preset above.
            if ((modeType == null || modeType.intValue() != Configuration.UI_MODE_TYPE_WATCH)
                  && !packageManager.hasSystemFeature("android.hardware.type.watch")) {
               if (AutomotiveUtils.isAutomotive(context)) {
                  deviceType = "Car";
               } else if (typeInfoProvider.getScreenDensity() <= 200) {
                  // a low pixel density is taken as an e-ink screen
                  deviceType = "EInk";
               } else {
                  Configuration configuration = context.getResources().getConfiguration();
                  // Masks the size bits of screenLayout: large and xlarge screens give Tablet,
                  // small and normal give Phone.
                  deviceType = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                        >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Phone";
               }
            }
         } else {
            deviceType = "Desktop";
         }
      }

      // Lower-cased with Locale.ROOT, so EInk becomes eink whatever the device locale is.
      map.put("device_types", deviceType.toLowerCase(Locale.ROOT));
      VendorOS a2 = deviceInfoProvider.getVendorOs();
      String str;
      // Only MIUI and UNDEFINED are mapped. Any other VendorOS value throws and ends collection,
      // leaving the keys written so far in the map.
      switch(a2) {
         case MIUI:
            str = "miui";
            break;
         case UNDEFINED:
            str = "android";
            break;
         default:
            throw new UnexpectedRuntimeException();
      }
      
      map.put("vendor_os", str);
      deviceInfoProvider.getManufacturer();
      // Manufacturer and model come straight from the Build fields, lower-cased. This variable is
      // reused later for the battery label.
      String manufacturer = Build.MANUFACTURER;
      map.put("manufacturer", manufacturer.toLowerCase(Locale.ROOT));
      manufacturer = Build.MODEL;
      map.put("model", manufacturer.toLowerCase(Locale.ROOT));
      // Only the first ABI in the list is reported; an empty list adds no cpu_arch key.
      List list = DeviceInfoProvider.getSupportedAbis();
      if (!list.isEmpty()) {
         String bb = ((CpuArch)CollectionsKt.first(list)).getValue();
         map.put("cpu_arch", bb.toLowerCase(Locale.ROOT));
      }

      int i = deviceInfoProvider.getScreenDensity();
      String dns;
      // Buckets the info provider's density in dpi: 160 gives medium, 213 gives high and 320 gives
      // xhigh. This is separate from the 200 threshold used for EInk.
      if (i <= 120) {
         dns = "low";
      } else if (i <= 160) {
         dns = "medium";
      } else if (i <= 240) {
         dns = "high";
      } else {
         dns = "xhigh";
      }

      map.put("screen_density", dns);
      map.put("os_version", String.valueOf(DeviceInfoProvider.getAndroidVersion().version));
      List locales2 = deviceInfoProvider.getLocales();
      if (!locales2.isEmpty()) {
         // Only the first locale's language is sent, lower-cased.
         String language = ((Locale) CollectionsKt.first(locales2)).getLanguage();
         map.put("language", language.toLowerCase(Locale.ROOT));
      }

      BatteryManager batteryManager = deviceInfoProvider.context.getSystemService(BatteryManager.class);
      BatteryState batteryState;
      // With no BatteryManager the state is Unknown, and the instanceof check below writes no
      // battery_level key.
      if (batteryManager != null) {
         int capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
         batteryState = new BatteryState.Percent(capacity);
      } else {
         batteryState = BatteryState.Unknown.INSTANCE;
      }
      if (batteryState instanceof BatteryState.Percent) {
         int intValue = ((BatteryState.Percent)batteryState).batteryPercent;
         // Buckets are 0–20 critical, 21–50 low and 51–80 medium. For example, 45 gives low, and a
         // value in none of these ranges gives high.
         if (0 <= intValue && intValue < 21) {
            manufacturer = "critical";
         } else if (21 <= intValue && intValue < 51) {
            manufacturer = "low";
         } else if (51 <= intValue && intValue < 81) {
            manufacturer = "medium";
         } else {
            manufacturer = "high";
         }

         map.put("battery_level", manufacturer);
      }

   }

}
