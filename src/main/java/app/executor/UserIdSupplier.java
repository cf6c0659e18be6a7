/*
 * Supplies either the default user id or a fresh email login field, depending on kind.
 */
package app.executor;

import app.login.LoginField;
import app.login.LoginFieldFactory;
import app.login.LoginFieldValue;

import com.vk.auth.ui.fastlogin.VkFastLoginView;
import com.vk.dto.common.id.UserId;

import kotlin.jvm.functions.Function0;

public final class UserIdSupplier implements Function0 {
    public final int kind;

    /**
     * The only constructor fixes kind 1, so invoke builds a new LoginFieldValue of type EMAIL on
     * each call.
     */
    public UserIdSupplier() {
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserId.DEFAULT;
            default:
                int stable = VkFastLoginView.$stable;
                LoginField.Type type = LoginField.Type.EMAIL;
                LoginFieldFactory factory = LoginFieldFactory.INSTANCE;
                return new LoginFieldValue(type);
        }
    }
}
