/*
 * Defines a stateless singleton event that, being a BaseWorkerFactory, can be posted on the
 * ValidationEvents.events bus.
 */
package app.billing.validation;

import app.config.BaseWorkerFactory;

public final class ValidationCancelled extends BaseWorkerFactory {
    public static final ValidationCancelled instance = new ValidationCancelled();

    @Override
    public final boolean equals(Object obj) {
        // Every ValidationCancelled compares equal and shares one fixed hash, so any instance
        // matches the shared one in sets and maps.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationCancelled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1127529867;
    }

    @Override
    public final String toString() {
        return "ValidationCancelled";
    }
}
