/*
 * Stateless BaseWorkerFactory subtype; it has no fields, so its class is its only content.
 */
package app.billing.validation;

import app.config.BaseWorkerFactory;

public final class ValidationSuccess extends BaseWorkerFactory {
}
