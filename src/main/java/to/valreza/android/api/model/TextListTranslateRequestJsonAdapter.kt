/*
 * Converts TextListTranslateRequest to and from a JSON object with the keys "texts" and
 * "targetLocale", handing each value to an adapter obtained from the Moshi instance at
 * construction. fromJson reads the keys in any order into nullable locals. It builds the request
 * only after endObject, and only if both keys held non-null values. toJson writes both keys in a
 * fixed order and rejects a null request.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class TextListTranslateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TextListTranslateRequest>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * "texts", 1 for "targetLocale" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("texts", "targetLocale")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "texts")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "targetLocale")

    /**
     * The capacity of 46 is the exact output length: 21 characters of "GeneratedJsonAdapter(", 24
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TextListTranslateRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TextListTranslateRequest {
        var texts: List<String>? = null
        var targetLocale: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> texts = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texts", "texts",
                    reader)
                1 -> targetLocale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetLocale",
                    "targetLocale", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextListTranslateRequest(
            texts = texts ?: throw Util.missingProperty("texts", "texts", reader),
            targetLocale = targetLocale ?: throw Util.missingProperty("targetLocale", "targetLocale", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TextListTranslateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("texts")
        listOfStringAdapter.toJson(writer, value_.texts)

        writer.name("targetLocale")
        stringAdapter.toJson(writer, value_.targetLocale)

        writer.endObject()
    }
}
