/*
 * Holds font lookup state for a drawable: an empty FontMap, two HashMaps and an AssetManager taken
 * from the host view's context.
 */
package assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import model.FontMap;

import utils.Logger;

public final class FontAssetManager {
    public final FontMap<String> fontFamilies = new FontMap<>();
    public final HashMap fontCache = new HashMap();
    public final HashMap fontMap = new HashMap();
    /**
     * Fixed extension for font files.
     */
    public final String fontExtension = ".ttf";
    public final AssetManager assetManager;

    public FontAssetManager(Drawable.Callback callback) {
        AssetManager assets;
        // When the callback is not a View, a warning is logged and assetManager stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        } else {
            assets = ((View) callback).getContext().getAssets();
        }
        this.assetManager = assets;
    }
}
