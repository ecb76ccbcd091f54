/*
 * Converts PurchaseMediaResponse to and from a JSON object holding the single key channelItem,
 * whose value is read and written by the ChatOnlineContent adapter taken from Moshi. fromJson
 * ignores other keys and has no default to apply, so it always calls the constructor directly.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.db.model.ChatOnlineContent

class PurchaseMediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseMediaResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("channelItem")

    private val chatOnlineContentAdapter: JsonAdapter<ChatOnlineContent> =
        moshi.adapter(ChatOnlineContent::class.java, emptySet(), "channelItem")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PurchaseMediaResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PurchaseMediaResponse {
        var channelItem: ChatOnlineContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channelItem = chatOnlineContentAdapter.fromJson(reader)
                    // An explicit null value fails here, while an absent key fails after the loop
                    // through missingProperty.
                    if (channelItem == null) {
                        throw Util.unexpectedNull("channelItem", "channelItem", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If the key repeats, the last value read wins, because each match overwrites channelItem.
        return PurchaseMediaResponse(
            channelItem = channelItem ?: throw Util.missingProperty("channelItem", "channelItem",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseMediaResponse?) {
        // Callers that need null support must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("channelItem")
            chatOnlineContentAdapter.toJson(writer, value.channelItem)
            writer.endObject()
        }
    }
}
