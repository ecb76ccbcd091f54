/*
 * Converts FetchEmoticonListResponse to and from a JSON object whose single "emoticon" array is
 * required. Each group in the array is handled by the Moshi adapter for List<EmoticonGroup>.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FetchEmoticonListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchEmoticonListResponse>() {
    /**
     * Maps key names to indexes in the order they are listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emoticon")

    private val listOfEmoticonGroupAdapter: JsonAdapter<List<EmoticonGroup>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EmoticonGroup::class.java),
            emptySet(), "emoticon")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("FetchEmoticonListResponse").append(')') }

    override fun fromJson(reader: JsonReader): FetchEmoticonListResponse {
        var emoticon: List<EmoticonGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "emoticon" and -1 for any other key; if the key repeats, the
            // last value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, but an absent key is only detected after the
                // object ends.
                0 -> emoticon = listOfEmoticonGroupAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("emoticon", "emoticon", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchEmoticonListResponse(
            emoticon = emoticon ?: throw Util.missingProperty("emoticon", "emoticon", reader)
        )
    }

    /**
     * Writing a null response throws; callers that need null output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FetchEmoticonListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emoticon")
        listOfEmoticonGroupAdapter.toJson(writer, value_.emoticon)
        writer.endObject()
    }
}
