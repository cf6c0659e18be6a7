/*
 * Immutable options value that copies the two fields of a SignInOptionsBuilder; DEFAULT is built
 * with forceCodeForRefreshToken false and serverClientId left null.
 */
package app.signin;

import java.util.Arrays;

import qb.Api;

import sb.Objects;

@Deprecated
public final class SignInOptions implements Api.ApiOptions
{
    public static final SignInOptions DEFAULT;

    static
    {
        final SignInOptionsBuilder signInOptionsBuilder = new SignInOptionsBuilder();
        // The builder holds a Boolean, and the constructor unboxes it, so leaving it null here
        // would make building DEFAULT throw NullPointerException.
        signInOptionsBuilder.forceCodeForRefreshToken = false;
        DEFAULT = new SignInOptions(signInOptionsBuilder);
    }

    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;

    /**
     * forceCodeForRefreshToken must be set on the builder because it is unboxed; serverClientId
     * may stay null.
     */
    public SignInOptions(SignInOptionsBuilder signInOptionsBuilder)
    {
        this.forceCodeForRefreshToken = signInOptionsBuilder.forceCodeForRefreshToken;
        this.serverClientId = signInOptionsBuilder.serverClientId;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof SignInOptions))
        {
            return false;
        }

        // Two options are equal when their flags match and their server client ids match by
        // null-tolerant equality.
        final SignInOptions signInOptions = (SignInOptions) o;
        return Objects.equal(null, null) &&
                forceCodeForRefreshToken == signInOptions.forceCodeForRefreshToken &&
                Objects.equal(serverClientId, signInOptions.serverClientId);
    }

    /**
     * Hashes the same flag and id that equals compares, so equal options get equal hash codes.
     */
    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[]
        {
                null,
                forceCodeForRefreshToken,
                serverClientId
        });
    }
}
