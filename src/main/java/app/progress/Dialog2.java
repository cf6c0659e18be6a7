/*
 * Contract for a dialog that callers can show and dismiss.
 */
package app.progress;

public interface Dialog2 {
    void dismiss();

    void show();
}
