/*
 * Abstract base holding a ConcurrentHashMap named handlers. Its constructor first loads
 * SensitiveKeys, then fills a d_2 with VkClientErrorSerializer for Responses$ClientError and with
 * a TreeTypeAdapter entry made from ErrorDataSerializer.INSTANCE.
 */
package com.vk.superapp.base.js.bridge;

import com.google.gson.h_2;
import com.google.gson.internal.bind.TreeTypeAdapter;

import app.ui.compose.Preconditions;

import app.serialization.CollectionUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.runtime.Intrinsics;

public abstract class JsBridge {

    public final ConcurrentHashMap handlers = new ConcurrentHashMap();

    public static final class JsBridgeMarker {
    }

    public JsBridge() {
        // Touches SensitiveKeys so that its list is initialized.
        Object sensitiveKeys = SensitiveKeys.sensitiveKeys;
        com.google.gson.d_2 builder = new com.google.gson.d_2();
        builder.b(Responses$ClientError.class, VkClientErrorSerializer.INSTANCE);
        ErrorDataSerializer errorDataSerializer = ErrorDataSerializer.INSTANCE;
        // instanceof is false for null, so both this check and the if below come down to
        // errorDataSerializer being non-null.
        Preconditions.checkArgument(errorDataSerializer != null || (Object) errorDataSerializer instanceof h_2);
        if ((Object) errorDataSerializer instanceof h_2 || errorDataSerializer != null) {
            builder.f.add(TreeTypeAdapter.f(errorDataSerializer));
        }
        builder.a();
    }

    public void handleCall(String methodName, JSONObject jsonData) {
        Intrinsics.checkParameterNotNull(methodName, "methodName");
        Intrinsics.checkParameterNotNull(jsonData, "jsonData");
    }

    public static final class SensitiveKeys {

        /**
         * Holds three key names and is set once, when SensitiveKeys is first initialized.
         */
        public static final List<String> sensitiveKeys = CollectionUtils.of(new String[]{"access_token", "token", "secret"});
    }
}
