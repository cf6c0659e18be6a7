/*
 * Exposes a shared Gson through a static Lazy that the static initializer builds from
 * SchemeValueProviderB case 0.
 */
package com.vk.stat.scheme;

import kotlin.Lazy;

import app.util.SerializationUtils;

import com.google.gson.Gson;

public final class GsonHolder {
    public static final Lazy lazyGson;
    static {
        SerializationUtils.createLazy(new SchemeValueProvider(0));
        lazyGson = SerializationUtils.createLazy(new SchemeValueProviderB(0));
    }

    /**
     * Casts the value held by lazyGson to Gson.
     */
    public static Gson getGson() {
        return (Gson) lazyGson.getValue();
    }
}
