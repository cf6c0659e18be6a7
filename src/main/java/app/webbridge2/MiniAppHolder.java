/*
 * Wraps one MiniAppBridge, fixed at construction.
 */
package app.webbridge2;

public final class MiniAppHolder {
    public final MiniAppBridge miniApp;

    public MiniAppHolder(MiniAppBridge miniappbridge) {
        this.miniApp = miniappbridge;
    }
}
