/*
 * Converts RerollChatBotResponse to and from a JSON object with "success" and "chatBotSetting"
 * keys. fromJson accepts the keys in any order and maps them to the options table by index. It
 * requires a non-null boolean for success but lets chatBotSetting be null or absent. Unknown keys
 * are skipped. toJson writes both keys in a fixed order, success first.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.collections.emptySet

class RerollChatBotResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RerollChatBotResponse>() {
  /**
   * The indices selectName returns follow this order: 0 is success and 1 is chatBotSetting.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "chatBotSetting")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  /**
   * Typed as nullable because chatBotSetting may be JSON null, unlike success, which has its own
   * null check.
   */
  private val nullableChatBotSettingResponseAdapter: JsonAdapter<ChatBotSettingResponse?> =
      moshi.adapter(ChatBotSettingResponse::class.java, emptySet(), "chatBotSetting")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RerollChatBotResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RerollChatBotResponse {
    var success: Boolean? = null
    var chatBotSetting: ChatBotSettingResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for success throws unexpectedNull here, which is distinct from the
        // missingProperty error raised after the loop when the key never appears.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("success",
            "success", reader)
        // There is no null check here, so an explicit null and an absent key both leave
        // chatBotSetting null.
        1 -> chatBotSetting = nullableChatBotSettingResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"success":true} yields success=true with chatBotSetting null, while {} throws
    // missingProperty for success.
    return RerollChatBotResponse(
        success = success ?: throw missingProperty("success", "success", reader),
        chatBotSetting = chatBotSetting
    )
  }

  override fun toJson(writer: JsonWriter, value_: RerollChatBotResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("chatBotSetting")
    nullableChatBotSettingResponseAdapter.toJson(writer, value_.chatBotSetting)
    writer.endObject()
  }
}
