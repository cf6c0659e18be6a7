/*
 * A producer whose a() either assembles InstallNotificationDependencies from an install component
 * (kind 0) or, for any other kind, looks up the container FrameLayout inside a VkFormField view.
 */
package app.factory;

import android.view.View;
import android.widget.FrameLayout;

import app.analytics2.InstallNotificationDependencies;
import app.analytics2.InstallNotificationRenderer;
import app.install.data.InstallStateProvider;
import app.install.data.InstallTaskStub;

import com.vk.core.view.components.formitem.VkFormField;

import java.util.List;

import ru.vk.store.tv.R;

public final class FormFieldProvider implements wu.Producer {
  public final int kind;
  public final Object component;

  public FormFieldProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0: {
        StoreAppInstallComponent component = (StoreAppInstallComponent) this.component;
        // Each call resolves the component's lazy values and calls get() on lifecycleObserver and
        // tracer, so a new bundle is built from the current providers; the argument order must
        // match the constructor's.
        return new InstallNotificationDependencies(
            (InstallStateProvider) component.lazyInstallStateMachine.getValue(),
            component.getInstalledAppFeature(),
            component.storeAppSettings,
            component.remoteSettings,
            (InstallTaskStub) component.lazyInstallLocalization.getValue(),
            (InstallNotificationRenderer) component.lazyInstallViewModel.getValue(),
            component.lifecycleObserver.get(),
            component.getStoreAppInstallRemoteConfig(),
            component.tracer.get());
      }
      default: {
        View view = (VkFormField) component;
        List list = VkFormField.J;
        // findViewById returns null when the layout has no view with this id, so callers may
        // receive null.
        return (FrameLayout) view.findViewById(R.id.vk_form_item_layout_container);
      }
    }
  }
}
