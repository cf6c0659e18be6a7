/*
 * Contract for an object that can be switched into or out of an error state.
 */
package textfield

public interface ErrorHolder {

    public fun setError(error: Boolean)
}
