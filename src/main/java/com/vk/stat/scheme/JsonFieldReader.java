/*
 * Passes fieldName to json.w, then p() of that result together with cls to gson.c, and returns
 * what gson.c gives back.
 */
package com.vk.stat.scheme;

import com.google.gson.Gson;

public final class JsonFieldReader {

    public static Object parseField(com.google.gson.l json, String fieldName, Gson gson, Class cls) {
        return gson.c(cls, json.w(fieldName).p());
    }
}
