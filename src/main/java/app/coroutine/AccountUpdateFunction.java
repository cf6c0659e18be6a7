/*
 * Success hook used by AccountLoader: stores the emitted AppPermissions on the loader and resets
 * the loader's name set.
 */
package app.coroutine;

import app.permissions2.AppPermissions;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class AccountUpdateFunction implements Function1 {
    public final AccountLoader holder;

    public AccountUpdateFunction(AccountLoader accountLoader) {
        this.holder = accountLoader;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AppPermissions appPermissions = (AppPermissions) obj;
        AccountLoader accountLoader = this.holder;
        accountLoader.account = appPermissions;
        HashSet<String> hashSet = accountLoader.names;
        // Clearing and then adding an empty list leaves names empty after every call; getClass
        // only forces a null check on the value.
        hashSet.clear();
        appPermissions.getClass();
        hashSet.addAll(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
