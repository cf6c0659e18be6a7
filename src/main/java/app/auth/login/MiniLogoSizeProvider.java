/*
 * Supplies the owning fragment's mini logo dimension, converted to whole pixels by
 * getDimensionPixelSize and boxed as an Integer on each call.
 */
package app.auth.login;

import ru.vk.store.tv.R;

import functions.Supplier;

public final class MiniLogoSizeProvider implements Supplier {
    public final LoginPasswordFragment owner;

    public MiniLogoSizeProvider(LoginPasswordFragment loginPasswordFragment) {
        this.owner = loginPasswordFragment;
    }

    @Override // functions.Supplier
    public final Object get() {
        return Integer.valueOf(this.owner.getResources().getDimensionPixelSize(R.dimen.vk_auth_logo_size_mini));
    }
}
