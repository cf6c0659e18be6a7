/*
 * Contract for an object that can be marked valid or invalid.
 */
package textfield

public interface ValidityHolder {

    public fun setValid(valid: Boolean)
}
