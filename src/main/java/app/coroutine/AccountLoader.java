/*
 * Starts a one-shot load of account permissions in the constructor for a positive account id. When
 * no account is held, only the ids stored in DeviceInfoSource.ACCOUNT and DeviceInfoSource.BLOCKED
 * are accepted; they yield an empty AppPermissions, which AccountUpdateFunction stores back into
 * this loader while clearing the name set. Success then goes to a SwitchingConsumer, errors are
 * logged through Logger, and the observer is added to a local CompositeDisposable.
 */
package app.coroutine;

import app.permissions2.AppPermissions;

import g0.Failures;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import java.util.HashSet;

import logging.Logger;

public final class AccountLoader {
    public AppPermissions account;
    public final HashSet<String> names;

    public AccountLoader(long accountId) {
        CompositeDisposable disposables = new CompositeDisposable();
        this.names = new HashSet<>();
        // Ids of zero or below skip the load, leaving account null and names empty.
        if (accountId > 0L) {
            AppPermissions accountInfo = this.account;
            Action emptyAction = Functions.EMPTY_ACTION;
            Maybe source;
            if (accountInfo != null) {
                source = Maybe.just(accountInfo);
            } else {
                // Any other id goes to Failures.fail() and the constructor ends with an exception
                // instead of subscribing.
                if (accountId != DeviceInfoSource.ACCOUNT.data.value && accountId != DeviceInfoSource.BLOCKED.data.value) {
                    Failures.fail();
                    throw null;
                }
                Maybe just = Maybe.just(new AppPermissions(0));
                // doOnSuccess runs before the observer's callback, so account and names are
                // already updated when SwitchingConsumer receives the value.
                Consumer onNext = new AccountUpdateFunction(this)::invoke;
                source = just.doOnSuccess(onNext);
            }
            ValueMapper mapper = new ValueMapper(0);
            SwitchingConsumer onSuccess = new SwitchingConsumer(mapper);
            // Bound reference to Logger's e method; wrapped in ConsumerWrapper kind 0, it routes
            // each error to Logger.error.
            ErrorHandlerFunction logError = new ErrorHandlerFunction(1, Logger.INSTANCE, Logger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
            ConsumerWrapper onError = new ConsumerWrapper(0, logError);
            MaybeCallbackObserver observer = new MaybeCallbackObserver<>(onSuccess, onError, emptyAction);
            source.subscribe(observer);
            disposables.add(observer);
        }
    }
}
