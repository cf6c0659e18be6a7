/*
 * Both attribute reads recycle their TypedArray before continuing. The context comes back
 * unchanged when no overlay is set or when it is already a ContextThemeWrapper using that overlay.
 */
package theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import ru.vk.store.tv.R;

/**
 * Wraps a context in a ContextThemeWrapper when the view's style names a theme overlay, then reapplies
 * the view's own theme on top.
 */
public final class ThemeOverlayUtils {

    /**
     * Index 0 is the platform theme attribute and index 1 the app's own, matching the
     * getResourceId indices read below.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResId = array.getResourceId(0, 0);
        array.recycle();

        // Prevents wrapping twice when the context already carries this overlay resource, e.g. one
        // wrapped by this method for a parent view.
        boolean themeAlreadyApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;
        if (themeOverlayResId != 0 && !themeAlreadyApplied) {
            ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, themeOverlayResId);
            TypedArray params = context.obtainStyledAttributes(attrs, themeAttrs);
            int theme = params.getResourceId(0, 0);
            int appCompatTheme = params.getResourceId(1, 0);
            params.recycle();
            // android:theme wins; the app theme attribute is the fallback
            if (theme == 0) {
                theme = appCompatTheme;
            }
            if (theme != 0) {
                // Applied with force set to true, so values from the view's theme replace those
                // the overlay set.
                overlayContext.getTheme().applyStyle(theme, true);
            }
            return overlayContext;
        }

        return context;
    }
}
