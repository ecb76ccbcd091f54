/*
 * A Moshi adapter for ChatAttachmentJson that reads the attachment twice: once into
 * ChatAttachmentJsonBase for the typed fields, and once kept whole as RawJson in data. A JSON
 * null, or text the base parse rejects, gives null.
 */
package to.valreza.android.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer
import to.valreza.android.model.ChatAttachmentJson
import to.valreza.android.model.ChatAttachmentJsonBase

class ChatAttachmentJsonAdapter : JsonAdapter<ChatAttachmentJson>() {
    override fun fromJson(reader: JsonReader): ChatAttachmentJson? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        val rawValue = reader.readJsonValue()
        val value = JsonUtils.moshi.adapter(Any::class.java)
            .toJson(rawValue)
        val data = JsonUtils.fromJson2(value, ChatAttachmentJsonBase::class.java)
            ?: return null
        return ChatAttachmentJson(
            type = data.type,
            status = data.status,
            expiresOn = data.expiresOn,
            price = data.price,
            paid = data.paid,
            data = RawJson(value),
            caption = data.caption,
        )
    }

    /**
     * Only data.rawData is written, so changes to the typed fields are not serialized; the raw
     * text is emitted verbatim.
     */
    override fun toJson(writer: JsonWriter, value: ChatAttachmentJson?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(Buffer().writeUtf8(value.data.rawData))
        }
    }

}
