/*
 * Provides two unrelated groups of helpers. The first builds and checks rounded rectangles whose
 * corner radius is packed into one Long, with the x and y radii stored as raw Float bits. The
 * second turns JSON text into Gson element trees. parseJsonString wraps the text in a reader and
 * hands it to parseJsonReader, which turns on lenient mode only while parsing and then restores
 * it. parseJsonString then checks that the whole input was consumed, and low-level failures are
 * rethrown as Gson exception types.
 */
package storeapp.details.mapping

import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import geometry.RoundRect
import app.compose.effects.JsonElementParser
import jsonstream.JsonReader
import jsonstream.JsonToken
import jsonstream.MalformedJsonException
import java.io.IOException
import java.io.StringReader

/**
 * Создает [RoundRect] с одинаковым скруглением на всех четырёх углах.
 */
public fun roundRectFromCorners(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    corners: Long,
): RoundRect {
    // The high 32 bits hold the x radius and the low 32 bits hold the y radius, each as raw Float
    // bits.
    val rx = Float.fromBits((corners shr 32).toInt())
    val ry = Float.fromBits((corners and 0xffffffffL).toInt())
    val radius = (rx.toRawBits().toLong() shl 32) or (ry.toRawBits().toLong() and 0xffffffffL)
    // The single packed radius is used for all four corners.
    return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
}

/**
 * Возвращает `true`, если все четыре угла имеют одинаковый радиус по обеим осям.
 */
public fun RoundRect.isUniformCorners(): Boolean {
    val corner = topLeftCornerRadius
    // Checks that x equals y by comparing the two 32-bit halves as bits, not as floats, so 0f and
    // -0f count as different.
    return (corner ushr 32) == (corner and 0xffffffffL) &&
            corner == topRightCornerRadius &&
            corner == bottomRightCornerRadius &&
            corner == bottomLeftCornerRadius
}

/**
 * Парсит [JsonReader] в [JsonElement] в нестрогом режиме;
 * StackOverflow/OOM оборачиваются в [JsonParseException].
 */
fun JsonReader.parseJsonReader(): JsonElement {
    val json = this
    // Keeps the caller's setting so that the finally block can restore it, whether parsing
    // succeeds or fails.
    val backup: Boolean = json.lenient
    json.lenient = true
    try {
        return JsonElementParser.parseJson(json)
    } catch (e: StackOverflowError) {
        // Very deep nesting can exhaust the stack. Wrapping the error lets callers handle it like
        // any other parse failure.
        throw JsonParseException("Failed parsing JSON source: $json to Json", e)
    } catch (e: OutOfMemoryError) {
        throw JsonParseException("Failed parsing JSON source: $json to Json", e)
    } finally {
        json.lenient = backup
    }
}

/**
 * Парсит JSON-текст строку в [JsonElement].
 */
fun String.parseJsonString(): JsonElement {
    val reader = StringReader(this)
    try {
        val jsonReader = JsonReader(reader)
        val element: JsonElement = jsonReader.parseJsonReader()
        // Trailing tokens after the first value make this throw; for example, the input "1 2"
        // fails here. A JsonNull result skips this check.
        if (element !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonSyntaxException("Did not consume the entire document.")
        }
        return element
    } catch (e: MalformedJsonException) {
        throw JsonSyntaxException(e)
    } catch (e: IOException) {
        throw JsonIOException(e)
    } catch (e: NumberFormatException) {
        throw JsonSyntaxException(e)
    }
}
