/*
 * INSTANCE holds one shared DefaultScope, a BaseWorkerFactory constructed with 0.
 */
package app.ui.helpers;

import app.config.BaseWorkerFactory;

public final class DefaultScope extends BaseWorkerFactory {
    public static final DefaultScope INSTANCE = new DefaultScope();

    public DefaultScope() {
        super(0);
    }
}
