/*
 * Static helpers for window appearance. They convert dp to whole pixels using the system display
 * density, test whether a view's solid background is light, and set or clear the
 * light-navigation-bar flag on a window's decor view. Loading the class also sets NO_FLAGS to 0
 * and passes a PreApproveShownHandlerProvider to SerializationUtils.createLazy.
 */
package app.ui6;

import app.install.data.PreApproveShownHandlerProvider;

import app.util.SerializationUtils;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class WindowUtils {
   public static final int NO_FLAGS;

   public static final int dpToPx(float dp) {
      Resources resources = Resources.getSystem();
      float density = resources.getDisplayMetrics().density;
      // Rounds down, so 0.5 dp at density 2.625 is 1.3125, which gives 1 px.
      return (int)Math.floor(dp * density);
   }

   public static final boolean isLightBackground(View view) {
      Drawable background;
      if (view != null) {
         background = view.getBackground();
      } else {
         background = null;
      }

      ColorDrawable drawable;
      if (background instanceof ColorDrawable) {
         drawable = (ColorDrawable)background;
      } else {
         drawable = null;
      }

      Number color;
      if (drawable != null) {
         color = drawable.getColor();
      } else {
         color = null;
      }

      // A null view, a missing background or a background that is not a ColorDrawable all end in a
      // NullPointerException here.
      if (color == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      // Luminance runs from 0 for black to 1 for white, so white counts as light while pure red,
      // at about 0.21, does not.
      return androidx.core.graphics.ColorUtils.calculateLuminance(color.intValue()) >= (double)0.5F;
   }

   public static final void setLightNavigationBar(Window window, boolean isLight) {
      View decorView = window.getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
      int visibility = decorView.getSystemUiVisibility();
      int updated = visibility;
      if (isLight) {
         // Only this bit is set or cleared, so all other visibility flags are kept.
         updated = visibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
      }

      visibility = updated;
      if (!isLight) {
         visibility = updated & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
      }

      decorView.setSystemUiVisibility(visibility);
   }

   static {
      NO_FLAGS = 0;
      SerializationUtils.createLazy(new PreApproveShownHandlerProvider(2));
   }
}
