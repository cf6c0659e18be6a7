/*
 * Click listener that increments a shared counter on each click. Once the count reaches five, it
 * calls Failures.raise and then throws.
 */
package auth.ui2;

import android.view.View;

import errors.Failures;

import intrinsics.HandleConfirmationShownContinuation;

public final class ClickCounter implements View.OnClickListener {
    public final HandleConfirmationShownContinuation counter;

    public ClickCounter(HandleConfirmationShownContinuation handleConfirmationShownContinuation) {
        this.counter = handleConfirmationShownContinuation;
    }

    @Override
    public final void onClick(View view) {
        HandleConfirmationShownContinuation counter = this.counter;
        counter.value++;
        // If value starts at 0, clicks one to four only count. The fifth makes value 5 and takes
        // this branch, as does every click after it.
        if (counter.value >= 5) {
            Failures.raise();
            throw null;
        }
    }
}
