/*
 * Mutable holder read once by the SignInOptions constructor; forceCodeForRefreshToken must be
 * non-null by then.
 */
package app.signin;

@Deprecated
public final class SignInOptionsBuilder
{
    public Boolean forceCodeForRefreshToken;
    public String serverClientId;
}
