/*
 * Converts between SyncChatMessagesRequest and a JSON object with keys fetchList and limit. The
 * list adapter is built for the parameterized type List<ChannelFetch>, so each element goes to the
 * adapter Moshi holds for ChannelFetch. The limit value goes through the Int adapter. fromJson
 * accepts keys in any order and constructs only after the object closes, while toJson writes
 * fetchList and then limit.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.model.ChannelFetch
import java.io.IOException

class SyncChatMessagesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SyncChatMessagesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fetchList", "limit")

    /**
     * The element type must be given through Types.newParameterizedType, because List::class.java
     * alone carries no element type at runtime.
     */
    private val listOfChannelFetchAdapter: JsonAdapter<List<ChannelFetch>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ChannelFetch::class.java
        ), emptySet<Annotation>(), "fetchList"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet<Annotation>(), "limit")

    /**
     * Capacity 45 equals the length of the built text: 21 + 23 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(45).append("GeneratedJsonAdapter(").append("SyncChatMessagesRequest")
            .append(')').toString()


    override fun fromJson(reader: JsonReader): SyncChatMessagesRequest {
        reader.beginObject()
        var fetchList: List<ChannelFetch>? = null
        var limit: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    fetchList = listOfChannelFetchAdapter.fromJson(reader)
                    // An explicit JSON null for fetchList throws at once, while an empty array is
                    // accepted as an empty list.
                    if (fetchList == null) throw Util.unexpectedNull(
                        "fetchList",
                        "fetchList",
                        reader
                    )
                }

                1 -> {
                    limit = intAdapter.fromJson(reader)
                    if (limit == null) throw Util.unexpectedNull("limit", "limit", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws here, naming that key.
        return SyncChatMessagesRequest(fetchList = fetchList ?: throw Util.missingProperty(
            "fetchList",
            "fetchList", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader))
    }


    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SyncChatMessagesRequest?) {
        if (value_ == null) {
            // Only non-null values are written; wrap the adapter with nullSafe() to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fetchList")
        listOfChannelFetchAdapter.toJson(writer, value_.fetchList)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }

}
