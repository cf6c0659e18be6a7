/*
 * Describes the JSON shapes the JS bridge uses to show an article box: the incoming Parameters, a
 * success Response whose Data carries a Type, and an Error whose Data wraps a ClientError. Gson's
 * @SerializedName maps each field to its snake_case key. Every field is a private val, so outside
 * code cannot read the values; it can only compare them through the equals and hashCode overrides,
 * which cover every field. Response implements BridgeResponse and Error implements BridgeError,
 * and each has a type string that defaults to its own result or failure event name.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

/**
 * Serves only as a namespace grouping the request, result and failure types of one bridge event;
 * it has no members of its own.
 */
class ShowArticleBox {

    /**
     * Only ownerId and requestId are required; articleId and courseId are optional and default to
     * null.
     */
    class Parameters(
        @SerializedName("owner_id")
        private val ownerId: Int,
        @SerializedName("request_id")
        private val requestId: String,
        @SerializedName("article_id")
        private val articleId: Int? = null,
        @SerializedName("course_id")
        private val courseId: Int? = null
    ) {

        /**
         * Folds the fields in declaration order with multiplier 31, and a null optional adds 0;
         * for ownerId 2 whose requestId hashes to h, with both ids null, this gives
         * 31*(31*(31*2+h)+0)+0.
         */
        override fun hashCode(): Int {
            var result = ownerId
            result = 31 * result + requestId.hashCode()
            result = 31 * result + (articleId?.hashCode() ?: 0)
            result = 31 * result + (courseId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Parameters(ownerId=$ownerId, requestId=$requestId, articleId=$articleId, courseId=$courseId)"
        }

        /**
         * Compares the same four fields that hashCode uses, so equal instances always share a
         * hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Parameters) return false

            if (ownerId != other.ownerId) return false
            if (requestId != other.requestId) return false
            if (articleId != other.articleId) return false
            if (courseId != other.courseId) return false

            return true
        }
    }

    /**
     * The request id is carried here and again inside data, and the two copies can differ;
     * equality compares both.
     */
    class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppShowArticleBoxResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        /**
         * Every field may be null, including type, so a result without an outcome is still
         * representable.
         */
        class Data(
            @SerializedName("type")
            private val type: Type? = null,
            @SerializedName("article_id")
            private val articleId: Int? = null,
            @SerializedName("request_id")
            private val requestId: String?
        ) {

            override fun toString(): String {
                return "Data(type=$type, articleId=$articleId, requestId=$requestId)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Data) return false

                if (type != other.type) return false
                if (articleId != other.articleId) return false
                if (requestId != other.requestId) return false

                return true
            }

            override fun hashCode(): Int {
                var result = type?.hashCode() ?: 0
                // The nullable Int is added as its own value rather than through hashCode(); with
                // type null, articleId 5 and requestId null this gives 31*0+5 = 5, then 31*5+0 =
                // 155.
                result = 31 * result + (articleId ?: 0)
                result = 31 * result + (requestId?.hashCode() ?: 0)
                return result
            }

            /**
             * Gson reads and writes these constants as draft, publish and close instead of their
             * Kotlin names.
             */
            enum class Type {
                @SerializedName("draft")
                DRAFT,

                @SerializedName("publish")
                PUBLISH,

                @SerializedName("close")
                CLOSE
            }
        }

        override fun toString(): String {
            return "Response(type=$type, data=$data, requestId=$requestId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (type != other.type) return false
            if (data != other.data) return false
            if (requestId != other.requestId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + (requestId?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Unlike Response, this class has no top-level request_id; the request id is carried only
     * inside data.
     */
    class Error(
        @SerializedName("type")
        private val type: String = "VKWebAppShowArticleBoxFailed",
        @SerializedName("data")
        private val data: Data
    ) : BridgeError {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (type != other.type) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(type=$type, data=$data)"
        }

        /**
         * The type is required here, while requestId and clientError default to null.
         */
        class Data(
            @SerializedName("type")
            private val type: Type,
            @SerializedName("request_id")
            private val requestId: String? = null,
            @SerializedName("client_error")
            private val clientError: ClientError? = null,
        ) : BridgeError.BridgeErrorData {

            override fun toString(): String {
                return "Data(type=$type, requestId=$requestId, clientError=$clientError)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Data) return false

                if (type != other.type) return false
                if (requestId != other.requestId) return false
                if (clientError != other.clientError) return false

                return true
            }

            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (requestId?.hashCode() ?: 0)
                result = 31 * result + (clientError?.hashCode() ?: 0)
                return result
            }

            /**
             * Has a single constant, so client_error is the only error kind this payload can
             * express.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
