/*
 * Reads one JSON element from a Gson JsonReader and maps the reader's failures onto Gson's
 * JsonSyntaxException and JsonIOException.
 */
package app.compose.effects

import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import java.io.EOFException
import java.io.IOException

object JsonElementParser {
    fun parseJson(jsonReader: JsonReader): JsonElement {
        // Stays true only until peek returns, so the EOF handler can tell whether any token was
        // seen.
        var lenient = true
        return try {
            jsonReader.peek()
            lenient = false
            TypeAdapters.JSON_ELEMENT.read(jsonReader)
        } catch (e: EOFException) {
            // Пустой поток даёт JsonNull, обрыв посреди документа — синтаксическая ошибка.
            if (lenient) {
                JsonNull.INSTANCE
            } else {
                throw JsonSyntaxException(e)
            }
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            // MalformedJsonException and EOFException are IOException subclasses, so they must be
            // caught above this clause. Any other I/O failure becomes JsonIOException.
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            // A number literal that cannot be parsed is reported as a syntax error.
            throw JsonSyntaxException(e)
        }
    }
}
