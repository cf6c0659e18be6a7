/*
 * Single-method callback that receives one long value.
 */
package app.callbacks;

public interface LongCallback {
    void onValue(long j);
}
