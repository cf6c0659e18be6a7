/*
 * One Supplier class covers two actions, chosen by kind. Kind 0 reads the fragment's logo
 * dimension as whole pixels and boxes it as an Integer. Any other kind calls onCancel on an
 * InstallTaskRepository and returns the unit value.
 */
package app.auth.login;

import app.primitives.UnitValue;

import ru.vk.store.tv.R;

import tasks.InstallTaskRepository;

import functions.Supplier;

public final class LogoSizeOrCancelTask implements Supplier {
    public final int kind;
    /**
     * Holds a LoginPasswordFragment for kind 0 and an InstallTaskRepository otherwise; a
     * mismatched pair fails with ClassCastException inside get.
     */
    public final Object target;

    public LogoSizeOrCancelTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((LoginPasswordFragment) this.target).getResources().getDimensionPixelSize(R.dimen.vk_auth_logo_size));
            default:
                ((InstallTaskRepository) this.target).onCancel();
                return UnitValue.instance;
        }
    }
}
