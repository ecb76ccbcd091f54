/*
 * Converts ReRollDialogSubmit to and from a one-key JSON object. fromJson matches names through
 * the options table, hands the nested value to the ChatBotSettingResponse adapter obtained from
 * Moshi, and skips every other key. The required field fails on an explicit null, and again after
 * the object closes if it never appeared.
 */
package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.ChatBotSettingResponse

class ReRollDialogSubmitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReRollDialogSubmit>() {
    /**
     * Index 0 in this table is what selectName returns for the chatBotSetting key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatBotSetting")

    private val chatBotSettingResponseAdapter: JsonAdapter<ChatBotSettingResponse> = moshi.adapter(ChatBotSettingResponse::class.java, emptySet(), "chatBotSetting")

    override fun toString() = buildString(40) { append("GeneratedJsonAdapter(").append("ReRollDialogSubmit").append(')') }

    override fun fromJson(reader: JsonReader): ReRollDialogSubmit {
        var chatBotSetting: ChatBotSettingResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the later value overwrites the earlier one; a null result
                // throws instead of being stored.
                0 -> chatBotSetting = chatBotSettingResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatBotSetting", "chatBotSetting", reader)
                -1 -> {
                    // Unknown keys yield -1; skipping both name and value keeps the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReRollDialogSubmit(
            chatBotSetting = chatBotSetting ?: throw Util.missingProperty("chatBotSetting", "chatBotSetting", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: ReRollDialogSubmit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatBotSetting")
        chatBotSettingResponseAdapter.toJson(writer, value_.chatBotSetting)
        writer.endObject()
    }
}
