/*
 * A producer whose a() switches on kind: 0 builds an InstallFilesDataSource from the app context
 * and the delta patcher's Zstd patcher, 1 returns a rounded frame layout's current width, 2
 * returns a form field's label row, and the default takes a LoaderProgress out of a state holder.
 */
package app.factory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.install.data2.InstallFilesDataSource;
import app.ui.loader.LoaderProgress;

import com.vk.core.view.components.formitem.VkFormField;
import com.vk.superapp.ui.VkRoundedTopFrameLayout;

import delta.patch.ZstdPatcher;

import java.util.List;

import app.ui.slots.i4_2;

public final class ViewProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public ViewProvider(int kind, Object component) {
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
        return new InstallFilesDataSource(component.appContext,
            (ZstdPatcher) component.deltaPatcher.lazyPatcher.getValue());
      }
      case 1: {
        View view = (VkRoundedTopFrameLayout) arg;
        int radius = VkRoundedTopFrameLayout.b;
        // getWidth is 0 until the view has been laid out.
        return view.getWidth();
      }
      case 2: {
        ViewGroup group = (VkFormField) arg;
        List list = VkFormField.J;
        View childAt = group.getChildAt(0);
        LinearLayout linearLayout = null;
        // The label row must be the first child and a LinearLayout; anything else, including no
        // children, ends in IllegalStateException.
        if (childAt instanceof LinearLayout) {
          linearLayout = (LinearLayout) childAt;
        }
        if (linearLayout == null) {
          throw new IllegalStateException("Label LinearLayout not found");
        }
        return linearLayout;
      }
      default: {
        final LoaderProgress loaderProgressValue = (LoaderProgress) ((i4_2) arg).getValue();
        return loaderProgressValue;
      }
    }
  }
}
