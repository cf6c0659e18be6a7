/*
 * No-argument action whose body may throw any checked Exception.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingRunnable {
    void run() throws Exception;
}
