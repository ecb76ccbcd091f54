/*
 * Converts FetchPaidMediaChatResponse to and from a JSON object with the keys paidMediaChats and
 * nextPageCursor. Each value goes through an adapter taken from the Moshi instance passed to the
 * constructor. fromJson collects keys in any order into locals and builds the response only after
 * the object ends. toJson always writes both keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import to.valreza.android.model.ChatMessageJson

@StabilityInferred(parameters = 0)
class FetchPaidMediaChatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchPaidMediaChatResponse>() {
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("FetchPaidMediaChatResponse").append(')')
        }

    /**
     * selectName returns the position of a key in this list, so the branches 0 and 1 in fromJson
     * depend on this order; any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paidMediaChats", "nextPageCursor")

    private val listOfChatMessageJsonAdapter: JsonAdapter<List<ChatMessageJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChatMessageJson::class.java),
            emptySet(), "paidMediaChats")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "nextPageCursor")

    override fun fromJson(reader: JsonReader): FetchPaidMediaChatResponse {
        var paidMediaChats: List<ChatMessageJson>? = null
        var nextPageCursor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The list is required, so an explicit JSON null fails here at once; if the key
                // repeats, the later value replaces the earlier one.
                0 -> paidMediaChats = this.listOfChatMessageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidMediaChats",
                        "paidMediaChats", reader)
                // An explicit null and an absent key both leave nextPageCursor null, so the two
                // cases cannot be told apart after parsing.
                1 -> nextPageCursor = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra fields are dropped rather than rejected, so unrecognised keys never
                    // cause parsing to fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, paidMediaChats is still null here and missingProperty throws,
        // naming the key.
        return FetchPaidMediaChatResponse(
            paidMediaChats = paidMediaChats ?: throw Util.missingProperty("paidMediaChats", "paidMediaChats",
                    reader),
            nextPageCursor = nextPageCursor
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchPaidMediaChatResponse?) {
        if (value == null) {
            // A null value is rejected; writing JSON null needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paidMediaChats")
        this.listOfChatMessageJsonAdapter.toJson(writer, value.paidMediaChats)
        writer.name("nextPageCursor")
        this.nullableStringAdapter.toJson(writer, value.nextPageCursor)
        writer.endObject()
    }
}
