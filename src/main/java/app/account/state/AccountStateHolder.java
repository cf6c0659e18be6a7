/*
 * Holds a MultiAccountRepository and a CompositeDisposable created with it. A null repository
 * fails the Kotlin parameter check in the constructor before either field is set.
 */
package app.account.state;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import multiaccount.MultiAccountRepository;

public final class AccountStateHolder {
    public final MultiAccountRepository repository;
    public final CompositeDisposable updates;

    public AccountStateHolder(MultiAccountRepository multiAccountRepository) {
        Intrinsics.checkNotNullParameter(multiAccountRepository, "multiAccountRepository");
        this.repository = multiAccountRepository;
        this.updates = new CompositeDisposable();
    }
}
