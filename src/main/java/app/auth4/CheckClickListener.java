/*
 * Shows the fragment's progress bar, hides its retry layout, then hands the fragment's
 * checkPasswordData to its presenter through bindCheckPasswordData. Each fragment field is
 * null-checked just before it is used, and a missing one raises Kotlin's uninitialized-property
 * exception.
 */
package app.auth4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.ui.helpers.ViewExtensionsKt;

import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure;

import kotlin.jvm.internal.Intrinsics;

public final class CheckClickListener implements View.OnClickListener {

    /**
     * The fragment whose views and data every click reads; it is fixed at construction.
     */
    public final BasePasswordCheckFragment host;

    public CheckClickListener(BasePasswordCheckFragment basePasswordCheckFragment) {
        this.host = basePasswordCheckFragment;
    }

    @Override
    public final void onClick(View v) {
        BasePasswordCheckFragment fragment = host;
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar == null) {
            // The message names the property "progress", not the field progressBar, so search logs
            // for that name when tracing this check.
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
        // The progress bar is shown before the later checks, so a missing retryLayout or
        // checkPasswordData leaves it visible when the throw happens.
        ViewExtensionsKt.show(progressBar);
        LinearLayout retryLayout = fragment.retryLayout;
        if (retryLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retryLayout");
            throw null;
        }
        ViewExtensionsKt.setInvisible(retryLayout);
        PasswordCheckViewModel presenter = fragment.getPresenter();
        PasswordCheckInitStructure init = fragment.checkPasswordData;
        if (init == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkPasswordData");
            throw null;
        } else {
            presenter.bindCheckPasswordData(init);
            throw null;
        }
    }
}
