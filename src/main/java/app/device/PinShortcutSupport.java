/*
 * Decides once per process whether the app may ask the launcher to pin a shortcut, and caches the
 * answer in a static Boolean. The answer is true only when ShortcutManager reports pin support and
 * the default home app's package is not in launcherPackages. Later calls return the cached value
 * without querying the system again.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PinShortcutSupport {
    public static Boolean cachedPinSupported;
    public static final PinShortcutSupport instance = new PinShortcutSupport();
    public static final List<String> launcherPackages = CollectionsKt.listOf(new String[]{"com.miui.home", "com.mi.android.globallauncher"});

    public final boolean isPinShortcutSupported(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean bool = cachedPinSupported;
        // Fast path without a lock. The field is not volatile, so a thread may miss a cached value
        // here, but it reads the field again under the lock before computing.
        if (bool != null) {
            return bool.booleanValue();
        }
        synchronized (this) {
            bool = cachedPinSupported;
            if (bool == null) {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // Only the default home activity is resolved.
                ResolveInfo resolveActivity = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                ActivityInfo activityInfo;
                String str = (resolveActivity == null || (activityInfo = resolveActivity.activityInfo) == null) ? null : activityInfo.packageName;
                // An unresolved home activity becomes an empty package name, which is not in the
                // list, so only the ShortcutManager check decides.
                if (str == null) {
                    str = "";
                }
                bool = Boolean.valueOf(context.getSystemService(ShortcutManager.class).isRequestPinShortcutSupported() && !launcherPackages.contains(str));
                cachedPinSupported = bool;
            }
        }
        return bool.booleanValue();
    }
}
