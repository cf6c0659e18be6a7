/*
 * Styles the system bars of the Activity that hosts a Fragment. applyBarStyle finds the Activity
 * from the fragment view's Context and sets its light-navigation-bar flag. It then copies the
 * view's solid background color to the navigation bar and to the window background.
 * setLightStatusIcons toggles the light-status-bar flag on the fragment view and clears the status
 * bar color. Any step whose view, Activity or window is null is skipped.
 */
package app.ui6;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public class StatusBarController {
   public final Fragment fragment;

   public StatusBarController(Fragment fragment) {
      // A null fragment is rejected at construction, so both methods can read it without checks.
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      this.fragment = fragment;
   }

   /**
    * isDark is passed on as the light-navigation-bar setting: true sets that flag and false clears
    * it.
    */
   public void applyBarStyle(boolean isDark) {
      int flags = WindowUtils.NO_FLAGS;
      Fragment fragment = this.fragment;
      View view = fragment.getView();
      ColorDrawable drawable = null;
      if (view != null) {
         Context context = view.getContext();
         Context activityContext;
         if (context instanceof Activity) {
            activityContext = (Activity)context;
         } else {
            activityContext = null;
         }

         // Only one ContextWrapper level is unwrapped, so an Activity wrapped twice is not found
         // and the flag step is skipped.
         if (activityContext == null) {
            Context viewContext = view.getContext();
            ContextWrapper wrapper;
            if (viewContext instanceof ContextWrapper) {
               wrapper = (ContextWrapper)viewContext;
            } else {
               wrapper = null;
            }

            if (wrapper != null) {
               activityContext = wrapper.getBaseContext();
            } else {
               activityContext = null;
            }
         }

         Activity activity;
         if (activityContext instanceof Activity) {
            activity = (Activity)activityContext;
         } else {
            activity = null;
         }

         if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
               WindowUtils.setLightNavigationBar(window, isDark);
            }
         }
      }

      // The color step finds the Activity through the fragment rather than the view, but when
      // there is no view it finds no background and changes nothing.
      Activity hostActivity = fragment.getActivity();
      if (hostActivity != null) {
         Window window = hostActivity.getWindow();
         if (window != null) {
            View rootView = fragment.getView();
            Drawable background;
            if (rootView != null) {
               background = rootView.getBackground();
            } else {
               background = null;
            }

            // Only a ColorDrawable has a single color to copy; any other background, or none,
            // leaves both colors as they were.
            if (background instanceof ColorDrawable) {
               drawable = (ColorDrawable)background;
            }

            if (drawable != null) {
               int color = drawable.getColor();
               window.setNavigationBarColor(color);
               window.setBackgroundDrawable(new ColorDrawable(color));
            }
         }
      }

   }

   public void setLightStatusIcons(boolean isDark) {
      int flags = WindowUtils.NO_FLAGS;
      Fragment fragment = this.fragment;
      View view = fragment.getView();
      if (view != null) {
         int visibility = view.getSystemUiVisibility();
         if (isDark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
         } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
         }

         view.setSystemUiVisibility(visibility);
      }

      Activity activity = fragment.getActivity();
      if (activity != null) {
         Window window = activity.getWindow();
         if (window != null) {
            // 0 is a fully transparent ARGB color.
            window.setStatusBarColor(0);
         }
      }

   }
}
