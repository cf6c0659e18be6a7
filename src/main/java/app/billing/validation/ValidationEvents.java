/*
 * Holds one static EventBus of BaseWorkerFactory values, shared by every caller.
 */
package app.billing.validation;

import app.config.BaseWorkerFactory;

import rx.binding.EventBus;

public final class ValidationEvents {
    public static final EventBus<BaseWorkerFactory> events = new EventBus<>();
}
