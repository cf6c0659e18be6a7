package app.uri

import android.net.Uri

/**
 * Matches a link against a pattern written as a link: scheme and host must be equal, each path
 * segment equal or, written `{name}`, any one segment; a query in the pattern (`details?id=`) asks
 * that the link carries each of its parameters (with the same value where the pattern gives one).
 * Extra path segments or parameters of the link don't prevent a match of a pattern without a path.
 */
object UriMatcher {

    fun matches(uri: Uri, pattern: String): Boolean {
        val expected = Uri.parse(pattern)
        if (!expected.scheme.equals(uri.scheme, ignoreCase = true)) return false
        if (!expected.authority.equals(uri.authority, ignoreCase = true)) return false
        val wanted = expected.pathSegments
        val actual = uri.pathSegments
        if (wanted.isNotEmpty()) {
            if (wanted.size != actual.size) return false
            for (i in wanted.indices) {
                val segment = wanted[i]
                val placeholder = segment.startsWith("{") && segment.endsWith("}")
                if (if (placeholder) actual[i].isEmpty() else segment != actual[i]) return false
            }
        }
        for (name in expected.queryParameterNames) {
            val value = uri.getQueryParameter(name) ?: return false
            val wantedValue = expected.getQueryParameter(name)
            if (!wantedValue.isNullOrEmpty() && wantedValue != value) return false
        }
        return true
    }
}
