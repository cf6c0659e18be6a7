/*
 * Abstract serializable optional: subclasses report presence and return the held object.
 */
package app.core2;

import java.io.Serializable;

public abstract class Optional2 implements Serializable {
    public abstract boolean isPresent();

    public abstract Object get();
}
