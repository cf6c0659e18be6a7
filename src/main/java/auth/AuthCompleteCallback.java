/*
 * Single no-argument callback, named for completion of an auth step.
 */
package auth;

public interface AuthCompleteCallback {
    void onComplete();
}
