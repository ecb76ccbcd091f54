/*
 * Maps QuareLinWelcomeMessageInfoDefaultValuesResponse to and from a JSON object whose only
 * relevant key is "message", which matches the property name. fromJson reads the whole object,
 * ignores other keys, and then requires a non-null message before it builds the result. toJson
 * writes that one key through the same shared String adapter.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class QuareLinWelcomeMessageInfoDefaultValuesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuareLinWelcomeMessageInfoDefaultValuesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(")
        append("QuareLinWelcomeMessageInfoDefaultValuesResponse").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): QuareLinWelcomeMessageInfoDefaultValuesResponse {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "message" and -1 for anything else; for example,
            // {"message":"hi","x":1} keeps "hi" and discards x.
            when (reader.selectName(options)) {
                0 -> message =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "message", "message", reader
                    )
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // message is still null here only when the key never appeared, which throws
        // missingProperty; an explicit null was already rejected by unexpectedNull above.
        return QuareLinWelcomeMessageInfoDefaultValuesResponse(
            message ?: throw missingProperty("message", "message", reader)
        )
    }

    @Suppress("DEPRECATION")
    @OptIn(ExperimentalStdlibApi::class)
    override fun toJson(
        writer: JsonWriter,
        value_: QuareLinWelcomeMessageInfoDefaultValuesResponse?
    ) {
        // Rejects null input instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
