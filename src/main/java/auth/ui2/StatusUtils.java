/*
 * Holds two helpers. One folds a string into a running hash with multiplier 31. The other
 * completes a TaskSource's task from a Play services Status.
 */
package auth.ui2;

import api.ApiFailure;
import api.ResolvableApiFailure;

import com.google.android.gms.common.api.Status;

import common.StringHasher;

import tasks.TaskSource;

public final class StatusUtils {
    public static int hashString(int hash, String value) {
        return StringHasher.combine(hash, 31, value);
    }

    public static void resolveResult(Status status, Object result, TaskSource callback) {
        // status.a at or below zero sets the result. A positive value fails the task with a
        // ResolvableApiFailure when status.c is non-null, and a plain ApiFailure otherwise.
        if (status.a <= 0) {
            callback.task.setResult(result);
            return;
        }
        ApiFailure apiException = status.c != null ? new ResolvableApiFailure(status) : new ApiFailure(status);
        callback.task.setException(apiException);
    }
}
