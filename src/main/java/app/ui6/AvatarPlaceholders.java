/*
 * Builds ImageParams for an avatar placeholder, taking the icon color and border alpha from the
 * Context's theme.
 */
package app.ui6;

import android.content.Context;

import app.theme2.ThemeUtils;

import app.ui.helpers.ContextUtils;

import image.ImageParams;

import ru.vk.store.tv.R;

public final class AvatarPlaceholders {
   public static ImageParams avatarPlaceholder(int flags, Context context) {
      int iconRes;
      // Only the bit with value 2 matters: flags 2 or 3 pick the placeholder drawable, and flags 0
      // or 1 give 0.
      if ((flags & 2) != 0) {
         iconRes = R.drawable.vk_user_placeholder_icon_64;
      } else {
         iconRes = 0;
      }

      Integer iconColor = ContextUtils.resolveThemeColor(R.attr.vk_ui_vkontakte_color_placeholder_icon_foreground_secondary, context);
      // dpToPx rounds down, so 0.5 dp is 0 px at density 1 and 1 px at density 2.
      int borderWidth = WindowUtils.dpToPx(0.5F);
      int borderAlpha = ThemeUtils.resolveThemeColor(R.attr.vk_ui_image_border_alpha, context);
      return new ImageParams(0.0F, null, iconRes, iconColor, null, borderWidth, borderAlpha, 63915);
   }
}
