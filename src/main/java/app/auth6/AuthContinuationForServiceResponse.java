/*
 * A value type with no fields: every instance equals every other, all instances share hash code 0,
 * and toString returns one fixed text.
 */
package app.auth6;

public final class AuthContinuationForServiceResponse {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AuthContinuationForServiceResponse);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "VkAuthGetContinuationForServiceResponse(superappToken=)";
    }
}
