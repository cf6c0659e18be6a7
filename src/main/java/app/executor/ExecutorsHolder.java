package app.executor;

/**
 * A single shared kind-0 factory, so every subclass creates executors through the same lambda.
 */
public abstract class ExecutorsHolder {
    // Factory function for creating executors
    public static final ExecutorLambda executorFactory = new ExecutorLambda(0);
}
