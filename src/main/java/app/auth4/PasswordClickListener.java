/*
 * Reads the typed password from the fragment's password view and requires the fragment's
 * checkPasswordData to be set before the password is passed on.
 */
package app.auth4;

import android.view.View;

import com.vk.auth.ui.VkAuthPasswordView;

import g0.q1_2;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordClickListener implements View.OnClickListener {

    public final BasePasswordCheckFragment host;

    public PasswordClickListener(BasePasswordCheckFragment basePasswordCheckFragment) {
        this.host = basePasswordCheckFragment;
    }

    @Override
    public final void onClick(View v) {
        // The password view is checked first and read before checkPasswordData is checked, so
        // either missing field stops the click at that point with a throw.
        BasePasswordCheckFragment fragment = host;
        // The presenter is fetched before either field is checked, so it is obtained even on a
        // click that then fails.
        PasswordCheckViewModel presenter = fragment.getPresenter();
        VkAuthPasswordView passwordView = fragment.passwordView;
        if (passwordView == null) {
            // The message names "passwordEditText", not the field passwordView, so search logs for
            // that name when tracing this check.
            Intrinsics.throwUninitializedPropertyAccessException("passwordEditText");
            throw null;
        } else {
            String password = passwordView.getPassword();
            if (fragment.checkPasswordData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkPasswordData");
                throw null;
            } else {
                Intrinsics.checkNotNullParameter(password, "pass");
                q1_2.j();
                throw null;
            }
        }
    }
}
