/*
 * A producer whose a() builds a PatchFilesStore over the install component's lazy install policy
 * for kind 0, and for any other kind finds the right extra icon button ImageView in a VkFormField.
 */
package app.factory;

import android.view.View;
import android.widget.ImageView;

import app.install.data2.PatchFilesDataSource;
import app.install.data2.PatchFilesStore;

import com.vk.core.view.components.formitem.VkFormField;

import java.util.List;

import ru.vk.store.tv.R;

public final class IconProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public IconProvider(int kind, Object component) {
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
        return new PatchFilesStore(
            component.lazyInstallPolicy.getValue());
      }
      default: {
        View view = (VkFormField) arg;
        List list = VkFormField.J;
        // Yields null if the layout has no view with this id.
        return (ImageView) view.findViewById(R.id.vk_form_item_layout_right_extra_icon_button);
      }
    }
  }
}
