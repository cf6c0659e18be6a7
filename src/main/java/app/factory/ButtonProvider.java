package app.factory;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import app.device.SetHolder;
import app.install.data.InstallStateProvider;
import app.ui.helpers.ContextUtils;
import app.core.MediaLoader;

import androidx.compose.ui.geometry.Offset;

import com.vk.core.view.components.formitem.VkFormField;

import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import miniapp.session.SessionDataProvider;

import ru.vk.store.tv.R;

public final class ButtonProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public ButtonProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    int kind = this.kind;
    Object arg = this.component;
    switch (kind) {
      case 0: {
        StoreAppInstallComponent component = (StoreAppInstallComponent) arg;
        return new InstallStateProvider(
            component.lazyInstallStateSource.getValue());
      }
      case 1:
        // The mask clears bits 31 and 63 of the provided offset's packed value before comparing.
        // The result is true when what is left differs from the constant (the offset is specified).
        return (((Offset) ((wu.Producer) arg).a()).getPackedValue() & 0x7fffffff7fffffffL) != 9205357640488583168L;
      case 2: {
        MediaLoader shortcutsInteractor = (MediaLoader) arg;
        // If no activity can be reached from the bridge's context, this returns the unit value and
        // does nothing else.
        Context context = ContextUtils.findActivity(shortcutsInteractor.repository.miniApp.context);
        if (context == null) {
          return kotlin.Unit.INSTANCE;
        }

        SessionDataProvider sessionData =
            shortcutsInteractor.loader.dataProvider;
        // isAvailable() (the session's app is a game) picks game or app wording separately for the
        // shortcut title and the subtitle.
        Intrinsics.checkNotNull(
            sessionData.isAvailable()
                ? context.getString(R.string.vk_apps_add_game_to_home_screen_shortcut_title)
                : context.getString(R.string.vk_apps_add_app_to_home_screen_shortcut_title));
        Intrinsics.checkNotNull(
            sessionData.isAvailable()
                ? context.getString(R.string.vk_apps_add_game_to_home_screen_shortcut_subtitle)
                : context.getString(R.string.vk_apps_add_app_to_home_screen_shortcut_subtitle));
        if (sessionData.getApplication() != null) {
          HashSet warnings = SetHolder.values;
          throw null;
        }
        Intrinsics.throwJavaNpe();
        throw null;
      }
      default: {
        View view = (VkFormField) arg;
        List list = VkFormField.J;
        // Returns null when the layout lacks the end button.
        return (ImageButton) view.findViewById(R.id.vk_form_item_layout_end_button);
      }
    }
  }
}
