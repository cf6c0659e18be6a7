package app.coroutine;

import app.permissions2.AppPermissions;

import errors.Failures;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashSet;

import logging.Logger;

public final class AccountLoader {
    public AppPermissions account;
    public final HashSet<String> names;

    public AccountLoader(long accountId) {
        CompositeDisposable disposables = new CompositeDisposable();
        this.names = new HashSet<>();
        // Ids of zero or below subscribe nothing and leave account null.
        if (accountId > 0L) {
            AppPermissions accountInfo = this.account;
            tt.a_2.c_2 emptyAction = tt.a_2.c;
            ot.c_2 source;
            if (accountInfo != null) {
                source = ot.c_2.c(accountInfo);
            } else {
                // Only the ACCOUNT and BLOCKED ids go on from here; any other id goes to
                // Failures.unexpected.
                if (accountId != DeviceInfoSource.ACCOUNT.data.value && accountId != DeviceInfoSource.BLOCKED.data.value) {
                    Failures.unexpected();
                    throw null;
                }
                yt.i_2 just = ot.c_2.c(new AppPermissions(0));
                Consumer onNext = new AccountUpdateFunction(this)::invoke;
                source = new yt.c_2<>(just, onNext, tt.a_2.d, emptyAction, emptyAction);
            }
            // Success values are ignored by the kind 0 consumer. Errors are passed to Logger.error
            // through the function reference.
            ValueMapper mapper = new ValueMapper(0);
            SwitchingConsumer onSuccess = new SwitchingConsumer(mapper);
            ErrorHandlerFunction logError = new ErrorHandlerFunction(1, Logger.INSTANCE, Logger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
            ConsumerWrapper onError = new ConsumerWrapper(0, logError);
            vt.g_2 observer = new vt.g_2<>(onSuccess, onError, emptyAction);
            source.a(observer);
            disposables.add(observer);
        }
    }
}
