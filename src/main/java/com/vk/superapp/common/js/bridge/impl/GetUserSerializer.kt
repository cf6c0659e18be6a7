/*
 * Turns a user-info reply's Data into JSON using a Gson that carries the Sex adapter, then
 * flattens the nested user and users objects into the top level. A source that is not Data fails
 * the cast.
 */
package com.vk.superapp.common.js.bridge.impl

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import com.vk.superapp.common.js.bridge.api.events.GetUserInfo

import java.lang.reflect.Type

internal object GetUserSerializer : JsonSerializer<Any> {

    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            GetUserInfo.Response.User.Sex::class.java,
            GetUserInfo.Response.User.Sex.Serializer()
        )
        .create()

    override fun serialize(src: Any, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val data = src as GetUserInfo.Response.Data
        val jsonObject = gson
            .toJsonTree(data)
            .asJsonObject

        // Lift the fields of the nested object to the top level and drop the nested one
        if (jsonObject.has("user")) {
            // Lifted keys replace top-level keys of the same name, e.g. {"user":{"id":1},"x":2}
            // becomes {"x":2,"id":1}.
            jsonObject["user"].asJsonObject.entrySet().forEach { entry ->
                jsonObject.add(entry.key, entry.value)
            }

            jsonObject.remove("user")
        }

        // Runs after the user step, so a key present in both nested objects keeps the value from
        // users.
        if (jsonObject.has("users")) {
            jsonObject["users"].asJsonObject.entrySet().forEach { entry ->
                jsonObject.add(entry.key, entry.value)
            }

            jsonObject.remove("users")
        }

        return jsonObject
    }
}
