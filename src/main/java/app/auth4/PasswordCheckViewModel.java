/*
 * Holds a password check's dependencies, namely the fragment passed as PasswordCheckDeps and a new
 * pt.a_2, and takes the check's init data through bindCheckPasswordData.
 */
package app.auth4;

import android.content.Context;

import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure;

import g0.q1_2;

import model.PasswordCheckModel;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordCheckViewModel {

    /**
     * ServiceFactory kind 0 casts this to BasePasswordCheckFragment, so that producer works only
     * when a BasePasswordCheckFragment was passed in.
     */
    public final PasswordCheckDeps viewModel;
    public final pt.a_2 cache;

    public PasswordCheckViewModel(Context context, PasswordCheckDeps checkDeps, PasswordCheckModel model) {
        this.viewModel = checkDeps;
        this.cache = new pt.a_2();
        aj0.t_2.c(new ServiceFactory(0, this));
    }

    public final void bindCheckPasswordData(PasswordCheckInitStructure checkPasswordData) {
        Intrinsics.checkNotNullParameter(checkPasswordData, "checkPasswordData");
        String userName = checkPasswordData.a;
        String maskedPhone = checkPasswordData.b;
        // userName comes from field a and maskedPhone from field b of the init structure, and both
        // must be non-null.
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(maskedPhone, "maskedPhone");
        q1_2.j();
        throw null;
    }
}
