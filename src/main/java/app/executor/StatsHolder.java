/*
 * Process-wide stats initializer, created once when this class is initialized.
 */
package app.executor;

public final class StatsHolder {
    public static final StatsInitializer instance = new StatsInitializer();
}
