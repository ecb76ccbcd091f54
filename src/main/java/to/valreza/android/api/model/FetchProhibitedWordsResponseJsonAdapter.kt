/*
 * Converts between FetchProhibitedWordsResponse and JSON with Moshi. Its prohibitedWords list is
 * read and written under the JSON key "bannedWords". fromJson walks the object once, matching each
 * name against options, and hands the value to a list-of-String adapter obtained from the Moshi
 * instance. toJson writes the same key back through that adapter.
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
class FetchProhibitedWordsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchProhibitedWordsResponse>() {
    /**
     * The only name selectName can match is at index 0; every other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannedWords")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "prohibitedWords"
        )

    override fun fromJson(reader: JsonReader): FetchProhibitedWordsResponse {
        var prohibitedWords: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the key fails here at once, while a repeated key simply
                // overwrites the earlier list.
                0 -> prohibitedWords =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prohibitedWords", "bannedWords", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object is consumed, so an absent "bannedWords" is
        // reported as a missing property rather than an unexpected null.
        return FetchProhibitedWordsResponse(
            prohibitedWords = prohibitedWords ?: throw Util.missingProperty(
                "prohibitedWords", "bannedWords", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchProhibitedWordsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannedWords")
        listOfStringAdapter.toJson(writer, value.prohibitedWords)
        writer.endObject()
    }

    /**
     * Capacity 50 is the exact length: 21 characters for the prefix, 28 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("FetchProhibitedWordsResponse").append(')')
    }
}
