/*
 * Converts SearchKeyword to and from a JSON object with the keys text and isImmediate. The options
 * table fixes the key indices that fromJson switches on, and the two value adapters are fetched
 * from the Moshi instance once, at construction. Reading accepts the keys in any order and skips
 * extra ones, but both fields must be present and non-null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchKeywordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchKeyword>() {
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SearchKeyword").append(')') }

    /**
     * The order here must match the when branches in fromJson, where 0 is text and 1 is
     * isImmediate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "isImmediate")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "text")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isImmediate")

    override fun fromJson(reader: JsonReader): SearchKeyword {
        var text: String? = null
        var isImmediate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while a key that is absent altogether is
                // caught after the loop.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                      "text", reader)
                1 -> isImmediate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "isImmediate", "isImmediate", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins; a key that never appeared throws before
        // the object is built.
        return SearchKeyword(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                isImmediate = isImmediate ?: throw Util.missingProperty("isImmediate", "isImmediate",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchKeyword?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("isImmediate")
        booleanAdapter.toJson(writer, value_.isImmediate)
        writer.endObject()
    }
}
