/*
 * Maps AllowChatbotNoticeResponse to and from a JSON object whose one required field,
 * chatBotSetting, is a nested object. The nested value is read and written by whatever adapter the
 * Moshi instance supplies for ChatBotSettingResponse. This adapter only handles the outer object:
 * it skips other keys, keeps the last chatBotSetting seen, and throws on a null or missing value.
 */
package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import to.valreza.android.api.model.ChatBotSettingResponse

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class AllowChatbotNoticeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AllowChatbotNoticeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatBotSetting")

  /**
   * The adapter is looked up once, at construction, so the Moshi instance must already be able to
   * build an adapter for ChatBotSettingResponse.
   */
  private val chatBotSettingResponseAdapter: JsonAdapter<ChatBotSettingResponse> =
      moshi.adapter(ChatBotSettingResponse::class.java, emptySet(), "chatBotSetting")

  /**
   * 48 is the 21-character prefix plus the 26-character name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AllowChatbotNoticeResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): AllowChatbotNoticeResponse {
    var chatBotSetting: ChatBotSettingResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chatBotSetting = chatBotSettingResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("chatBotSetting", "chatBotSetting", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllowChatbotNoticeResponse(
      chatBotSetting = chatBotSetting ?: throw Util.missingProperty("chatBotSetting", "chatBotSetting",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AllowChatbotNoticeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatBotSetting")
    chatBotSettingResponseAdapter.toJson(writer, value_.chatBotSetting)
    writer.endObject()
  }
}
