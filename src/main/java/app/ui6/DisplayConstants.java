/*
 * Computes static display values once, when the class loads: the system density times 100, rounded
 * up (2.625 gives 263), plus a counter and an insertion-ordered listener set.
 */
package app.ui6;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayConstants {
   public static final int maxDensityPercent;
   public static int counter;
   public static final LinkedHashSet listeners;

   static {
      // System metrics do not depend on any app Context.
      DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
      Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
      // 100 dp в пикселях
      maxDensityPercent = (int) Math.ceil(displayMetrics.density * 100);
      listeners = new LinkedHashSet<>();
   }

   public interface Listener {
      void onChanged(int value);

      void onCleared();
   }
}
