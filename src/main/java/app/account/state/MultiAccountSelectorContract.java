/*
 * Declares a single callback that receives a State to apply.
 */
package app.account.state;

public interface MultiAccountSelectorContract {
    void setState(State state);
}
