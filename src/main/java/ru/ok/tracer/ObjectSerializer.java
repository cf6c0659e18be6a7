/*
 * Singleton facade that converts a SystemState to and from JSON text by delegating both directions
 * to SystemStateSerializer, with parse failures surfacing as JSONException.
 */
package ru.ok.tracer;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class ObjectSerializer {
    public static final ObjectSerializer INSTANCE = new ObjectSerializer();

    private ObjectSerializer() {
    }

    public final SystemState fromJsonSystemState(String jsonString) throws JSONException {
        Intrinsics.f(jsonString, "jsonString");
        return SystemStateSerializer.INSTANCE.fromJson(jsonString);
    }

    public final String toJson(SystemState systemState) {
        Intrinsics.f(systemState, "systemState");
        return SystemStateSerializer.INSTANCE.toJson(systemState);
    }
}
