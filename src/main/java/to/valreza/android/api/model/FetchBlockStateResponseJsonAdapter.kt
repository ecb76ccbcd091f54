/*
 * Converts FetchBlockStateResponse to and from JSON, with one Boolean adapter serving both keys.
 * fromJson gathers the flags into nullable locals so that an absent key can be told apart from a
 * false value. It builds the response only when both keys were seen. toJson writes both keys in
 * order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchBlockStateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchBlockStateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isBlocking", "isBlocked")

    /**
     * One adapter is shared because both fields have the same type, and the field name passed here
     * only labels error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isBlocking")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("FetchBlockStateResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): FetchBlockStateResponse {
        var isBlocking: Boolean? = null
        var isBlocked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either flag throws immediately instead of being read as false.
                0 -> isBlocking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocking",
                        "isBlocking", reader)
                1 -> isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
                        "isBlocked", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key never appeared, its local is still null and construction throws naming that
        // property; for example, {"isBlocking":true} alone fails on isBlocked.
        return FetchBlockStateResponse(
            isBlocking = isBlocking ?: throw Util.missingProperty("isBlocking", "isBlocking", reader),
            isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchBlockStateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isBlocking")
        booleanAdapter.toJson(writer, value_.isBlocking)
        writer.name("isBlocked")
        booleanAdapter.toJson(writer, value_.isBlocked)
        writer.endObject()
    }
}
