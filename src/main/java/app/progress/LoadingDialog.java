/*
 * Wraps a ProgressDialog configured from flag bits, and hands show and dismiss to the main thread
 * through helper objects that wrap the dialog.
 */
package app.progress;

import android.app.ProgressDialog;
import android.content.Context;

import app.factories.MultiServiceFactory;
import app.factories.PreferenceOrDismissTask;

import ru.vk.store.tv.R;

import util.MainThreadKt;

public final class LoadingDialog implements Dialog2 {
    public final ProgressDialog dialog;

    public LoadingDialog(int i, Context context) {
        // Bit 2 selects the apps loading message, otherwise the plain one; bit 4 makes the dialog
        // cancellable. For example, i = 6 gives the apps message and a cancellable dialog.
        int messageRes = (i & 2) != 0 ? R.string.vk_apps_loading : R.string.vk_loading;
        boolean cancellable = (i & 4) != 0;
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(messageRes));
        progressDialog.setCancelable(cancellable);
        // Touching outside never cancels the dialog, even when it is cancellable.
        progressDialog.setCanceledOnTouchOutside(false);
        this.dialog = progressDialog;
    }

    @Override
    public final void dismiss() {
        ProgressDialog progressDialog = this.dialog;
        if (progressDialog != null) {
            MainThreadKt.runOnMain(new PreferenceOrDismissTask(1, progressDialog)::a);
        }
    }

    @Override
    public final void show() {
        ProgressDialog progressDialog = this.dialog;
        if (progressDialog != null) {
            MainThreadKt.runOnMain(new MultiServiceFactory(3, progressDialog)::a);
        }
    }

    public static final class Companion {
    }
}
