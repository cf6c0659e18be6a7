/*
 * Callback with a single method, onAction, that takes no arguments and returns nothing.
 */
package app.lists;

public interface ActionListener {
    void onAction();
}
