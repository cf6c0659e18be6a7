/*
 * Builds one process-wide PhoneNumberUtil on first use, loading phone number metadata from the
 * app's assets. It also records the SIM's country as the default region. getPhoneUtil uses
 * double-checked locking on the volatile phoneUtil field, so only the first caller builds the
 * instance and later callers get it without locking. AssetMetadataSource maps each requested
 * metadata path to a file of the same name under phone-metadata/ in the assets, and falls back to
 * a classpath resource.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import gt.ConcurrentFactory;
import gt.MetadataSource;
import gt.PhoneNumberUtil;

import app.serialization.CollectionsKt___CollectionsKt;

import jt.MetadataLoader;

import lt.MetadataManager;

import px.StringsKt__StringsKt;

import java.io.InputStream;
import java.util.Locale;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneUtilProvider {
    public static volatile PhoneNumberUtil phoneUtil;
    public static final PhoneUtilProvider instance = new PhoneUtilProvider();
    /**
     * Stays "RU" unless a non-empty SIM country ISO is found when the util is first built. It is
     * volatile, so a value written under the lock is visible to readers that do not take it.
     */
    public static volatile String defaultRegion = "RU";

    public static final class AssetMetadataSource implements MetadataSource {
        public final Context appContext;

        public AssetMetadataSource(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Keeps the application context, so the source does not hold a reference to an
            // Activity or other short-lived context.
            this.appContext = context.getApplicationContext();
        }

        @Override // gt.MetadataSource
        public final InputStream open(String metadataFileName) {
            Intrinsics.checkNotNullParameter(metadataFileName, "metadataFileName");
            try {
                // Keeps only the last path segment. For example, "a/b/meta_RU" is opened as
                // phone-metadata/meta_RU.
                String fileName = (String) CollectionsKt___CollectionsKt.last(StringsKt__StringsKt.split(metadataFileName, new char[]{'/'}));
                return this.appContext.getAssets().open("phone-metadata/" + fileName);
            } catch (Exception unused) {
                // If the asset cannot be opened, the full original path is looked up as a class
                // resource. This returns null when that resource does not exist either.
                return AssetMetadataSource.class.getResourceAsStream(metadataFileName);
            }
        }
    }

    public final PhoneNumberUtil getPhoneUtil(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PhoneNumberUtil phoneNumberUtil = phoneUtil;
        if (phoneNumberUtil == null) {
            synchronized (this) {
                // Read again inside the lock, so a thread that waited for it does not build a
                // second instance.
                PhoneNumberUtil phoneNumberUtil2 = phoneUtil;
                if (phoneNumberUtil2 == null) {
                    AssetMetadataSource assetMetadataSource = new AssetMetadataSource(context);
                    Logger logger = PhoneNumberUtil.LOGGER;
                    MetadataLoader metadataLoader = new MetadataLoader(assetMetadataSource);
                    PhoneNumberUtil phoneNumberUtil3 = new PhoneNumberUtil(new MetadataManager(metadataLoader.metadata, assetMetadataSource, metadataLoader.executor), ConcurrentFactory.create());
                    Object systemService = context.getSystemService("phone");
                    // Without a TelephonyManager, or with an empty SIM country, the default region
                    // keeps its current value.
                    TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
                    if (telephonyManager != null) {
                        String simCountryIso = telephonyManager.getSimCountryIso();
                        if (simCountryIso != null && simCountryIso.length() > 0) {
                            // Locale.ROOT makes the upper-casing independent of the device locale,
                            // so "ru" always becomes "RU".
                            String upperCase = simCountryIso.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            defaultRegion = upperCase;
                        }
                    }
                    // Published after defaultRegion is written. Because both fields are volatile,
                    // a thread that sees the new instance also sees the updated region.
                    phoneUtil = phoneNumberUtil3;
                    phoneNumberUtil2 = phoneNumberUtil3;
                }
                phoneNumberUtil = phoneNumberUtil2;
            }
        }
        return phoneNumberUtil;
    }
}
