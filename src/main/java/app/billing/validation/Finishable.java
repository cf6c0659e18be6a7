/*
 * Interface declaring two no-argument void callbacks, dismiss and finish.
 */
package app.billing.validation;

public interface Finishable {
    void dismiss();

    void finish();
}
