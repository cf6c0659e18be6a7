/*
 * Holds image assets for a drawable. It stores the given map of LottieImageAsset entries and, when
 * the callback is a View, that view's application context.
 */
package assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import images.LottieImageAsset;

import java.util.Map;

public final class ImageAssetManager {
    /**
     * Static, so a single lock object is shared by every instance.
     */
    public static final Object lock = new Object();
    public final Map<String, LottieImageAsset> imageAssets;
    public final String imagesFolder;
    public final Context context;

    public ImageAssetManager(Drawable.Callback callback, Map map) {
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        this.imagesFolder = null;
        this.imageAssets = map;
        if (!(callback instanceof View)) {
            // When the callback is not a View, context stays null.
            this.context = null;
        } else {
            // Keeps the application context, which outlives the view's own context.
            this.context = ((View) callback).getContext().getApplicationContext();
        }
    }
}
