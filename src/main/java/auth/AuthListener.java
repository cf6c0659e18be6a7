/*
 * Subtype of AuthCallback that adds no methods, so its contract is exactly AuthCallback's.
 */
package auth;

public interface AuthListener extends AuthCallback {
}
