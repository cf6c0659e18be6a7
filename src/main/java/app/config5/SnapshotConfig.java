/*
 * Fixed ConfigSource snapshot: a builder collects a body, code, header map and typed values, and
 * the snapshot exposes them as label, code, params and typed getters. put accepts only String,
 * Number or Boolean values. Each getter returns null when its key is missing or holds another
 * type.
 */
package app.config5;

import app.config.ConfigSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public final class SnapshotConfig implements ConfigSource {
    public final String body;
    public final Integer code;
    public final Map<String, String> headers;
    /**
     * Same map object as the builder's, not a copy, so later put calls on the builder show up
     * here.
     */
    public final HashMap values;

    public static final class SnapshotBuilder {
        public String body;
        public Integer code;
        public Map<String, String> headers;
        public final HashMap values = new HashMap();

        /**
         * Value comes first, then key. A null value matches no instanceof check and fails with
         * NullPointerException from getClass.
         */
        public final void put(Object value, String key) {
            if ((value instanceof String) || (value instanceof Number) || (value instanceof Boolean)) {
                this.values.put(key, value);
            } else {
                throw new IllegalArgumentException("Value of type " + value.getClass() + " not supported");
            }
        }
    }

    @Override
    public final String getLabel() {
        return this.body;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final Map<String, String> getParams() {
        // Null headers give null rather than an empty map; otherwise callers get a read-only view
        // over the stored map.
        Map<String, String> map = this.headers;
        if (map == null) {
            return null;
        }
        return Collections.unmodifiableMap(map);
    }

    @Override
    public final String getString(String key) {
        // No conversion happens: a stored 5 or true yields null here.
        Object value = this.values.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    @Override
    public final Boolean getBoolean(String key) {
        Object value = this.values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }

    /**
     * headers is stored as given, so the view from getParams reflects later changes to that map.
     */
    public SnapshotConfig(SnapshotBuilder snapshotBuilder) {
        this.code = snapshotBuilder.code;
        this.body = snapshotBuilder.body;
        this.values = snapshotBuilder.values;
        this.headers = snapshotBuilder.headers;
    }
}
