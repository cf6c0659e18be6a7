/*
 * Immutable pair of a scope string and an int id.
 */
package app.appset;

public class ScopedAppSetId {
    public final String scope;
    public final int id;

    public ScopedAppSetId(String scope, int id) {
        this.scope = scope;
        this.id = id;
    }
}
