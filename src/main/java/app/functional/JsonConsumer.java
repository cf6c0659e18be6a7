/*
 * Single-method callback taking one value whose body may throw JSONException.
 */
package app.functional;

import org.json.JSONException;

@FunctionalInterface
public interface JsonConsumer<T> {
    void accept(T t) throws JSONException;
}
