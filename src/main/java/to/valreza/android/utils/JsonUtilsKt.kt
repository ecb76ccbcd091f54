/*
 * Parses JSON text with Gson into a JsonElement; on malformed input it prints the stack trace and
 * returns null.
 */
package to.valreza.android.utils

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

fun parseJsonElement(json: String?): JsonElement? = try {
    json?.let { JsonParser.parseString(it) }
} catch (e: JsonSyntaxException) {
    e.printStackTrace()
    null
}
