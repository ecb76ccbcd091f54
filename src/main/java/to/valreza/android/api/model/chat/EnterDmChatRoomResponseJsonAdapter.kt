/*
 * Converts EnterDmChatRoomResponse to and from a JSON object with Moshi. fromJson reads the
 * object's names once, matches each against a fixed options list and passes the value to that
 * field's adapter, all taken from the Moshi instance at construction. followed and dmSendingPolicy
 * are required, while hamburgerAccessory and chatBotSetting may be missing or null. toJson writes
 * all four names in a fixed order through the same adapters.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.ChatBotSettingResponse

@StabilityInferred(parameters = 0)
class EnterDmChatRoomResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnterDmChatRoomResponse>() {
    /**
     * Order matters: selectName returns the index of the matched name in this list, so the cases 0
     * to 3 below must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followed", "dmSendingPolicy",
        "hamburgerAccessory", "chatBotSetting")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "followed")

    private val dmSendingPolicyResponseAdapter: JsonAdapter<DmSendingPolicyResponse> =
        moshi.adapter(DmSendingPolicyResponse::class.java, emptySet(), "dmSendingPolicy")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "hamburgerAccessory")

    private val nullableChatBotSettingResponseAdapter: JsonAdapter<ChatBotSettingResponse?> =
        moshi.adapter(ChatBotSettingResponse::class.java, emptySet(), "chatBotSetting")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EnterDmChatRoomResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EnterDmChatRoomResponse {
        var followed: Boolean? = null
        var dmSendingPolicy: DmSendingPolicyResponse? = null
        var hamburgerAccessory: String? = null
        var chatBotSetting: ChatBotSettingResponse? = null

        reader.beginObject()
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // An unknown name gives -1, and its value is skipped too so the reader stops on the
            // next name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws here, e.g. {"followed": null};
                // a field that is simply missing is caught after the loop instead.
                0 -> followed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "followed", "followed", reader)
                1 -> dmSendingPolicy = dmSendingPolicyResponseAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("dmSendingPolicy", "dmSendingPolicy", reader)
                2 -> hamburgerAccessory = nullableStringAdapter.fromJson(reader)
                3 -> chatBotSetting = nullableChatBotSettingResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required local still null here means its name never appeared, e.g. an object with only
        // dmSendingPolicy throws for followed.
        return EnterDmChatRoomResponse(
            followed = followed ?: throw Util.missingProperty("followed", "followed", reader),
            dmSendingPolicy = dmSendingPolicy ?: throw Util.missingProperty("dmSendingPolicy",
                "dmSendingPolicy", reader),
            hamburgerAccessory = hamburgerAccessory,
            chatBotSetting = chatBotSetting
        )
    }

    override fun toJson(writer: JsonWriter, value_: EnterDmChatRoomResponse?) {
        // Only a null top-level value is rejected; null optional fields are still handed to their
        // nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("followed")
        booleanAdapter.toJson(writer, value_.followed)
        writer.name("dmSendingPolicy")
        dmSendingPolicyResponseAdapter.toJson(writer, value_.dmSendingPolicy)
        writer.name("hamburgerAccessory")
        nullableStringAdapter.toJson(writer, value_.hamburgerAccessory)
        writer.name("chatBotSetting")
        nullableChatBotSettingResponseAdapter.toJson(writer, value_.chatBotSetting)
        writer.endObject()
    }
}
