/*
 * A supplier whose variant code picks what it yields from the target: a holder's stored value, a
 * restart sequence for a browser screen, a TUN detection service once its flag provider has been
 * checked, or a disk cache for images. Every variant above 2 builds the disk cache.
 */
package app.ui2;

import app.appinfo.AppInfoProvider;
import app.init.AppComponents;
import app.init.TunDetectionService;
import app.init.UnstableFlagChecker;
import app.webbridge2.BrowserActivity;

import callbacks.Supplier;

import coil.disk.DiskCache;

import okio.Path;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImageCacheFactory implements Supplier {
    public final int variant;
    public final Object target;

    @Override // callbacks.Supplier
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                return ((IdentityAdapter) target).holder.value;
            case 1:
                BrowserActivity browserActivity = (BrowserActivity) target;
                browserActivity.getPresenter().state.reset();
                browserActivity.getPresenter().state.refresh();
                browserActivity.getViews().behavior.getState();
                ((Object) null).getClass();
                browserActivity.getPresenter().start();
                throw null;
            case 2:
                // Reading firstLazy here makes the flag provider resolve, and the call fails if it
                // is null, before the service is created.
                Intrinsics.checkNotNullParameter((UnstableFlagChecker) ((AppComponents) target).firstLazy.getValue(), "tunDetectedStateProvider");
                return new TunDetectionService();
            default:
                AppInfoProvider appInfoProvider = (AppInfoProvider) target;
                DiskCache.Builder builder = new DiskCache.Builder();
                // Images are cached in an image_provider folder under the app's cache directory.
                File file = new File(appInfoProvider.getApplication().getApplicationContext().getCacheDir(), "image_provider");
                String separator = Path.DIRECTORY_SEPARATOR;
                builder.directory(Path.get(file));
                // With the percentage limit at 0, the cache is bounded by the fixed byte cap set
                // next, 20971520 bytes (20 MiB).
                builder.maxSizePercent(0.0d);
                builder.maxSizeBytes(20971520L);
                return builder.build();
        }
    }

    public ImageCacheFactory(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }
}
