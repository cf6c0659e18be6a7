/*
 * A producer whose a() either builds a PruneInstallJobs from an install component's update request
 * sender and installer (kind 0) or, for any other kind, closes a permission-request activity with
 * an OK result and returns Unit.
 */
package app.factory;

import android.app.Activity;

import ru.vk.store.feature.permission.impl.presentation.RequestPermissionActivity;

import ru.vk.store.feature.storeapp.install.impl.domain.PruneInstallJobs;

public final class ActivityResultProvider implements wu.Producer {
  public final int kind;
  /**
   * Cast in a() according to kind: a StoreAppInstallComponent for kind 0, a
   * RequestPermissionActivity otherwise; a mismatched pair fails with ClassCastException.
   */
  public final Object component;

  public ActivityResultProvider(int kind, Object component) {
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object a() {
    int kind = this.kind;
    Object component = this.component;
    switch (kind) {
      case 0:
        return new PruneInstallJobs(
            ((StoreAppInstallComponent) component).updateRequestSender,
            ((StoreAppInstallComponent) component).installer);
      default:
        RequestPermissionActivity activity = (RequestPermissionActivity) component;
        int i = RequestPermissionActivity.DEFAULT_CODE;
        // The caller sees success before the activity finishes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
  }
}
