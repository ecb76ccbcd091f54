/*
 * Serializes AllowChatbotNoticeRequestBody to a JSON object holding the single boolean
 * allowedChatBotNotice, and parses it back. Parsing skips unknown keys and lets a repeated key
 * overwrite the earlier value. It fails when the value is null or the key is absent. Writing
 * always emits exactly that one field.
 */
package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class AllowChatbotNoticeRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AllowChatbotNoticeRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("allowedChatBotNotice")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "allowedChatBotNotice")

  /**
   * 51 is the 21-character prefix plus the 29-character class name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AllowChatbotNoticeRequestBody").append(')')
      }

  public override fun fromJson(reader: JsonReader): AllowChatbotNoticeRequestBody {
    var allowedChatBotNotice: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names return -1 and are skipped together with their values, so the reader stays
      // positioned at the next name.
      when (reader.selectName(options)) {
        0 -> allowedChatBotNotice = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("allowedChatBotNotice", "allowedChatBotNotice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence check runs after endObject, so the whole object is consumed before a missing
    // field is reported.
    return AllowChatbotNoticeRequestBody(
      allowedChatBotNotice = allowedChatBotNotice ?: throw
          Util.missingProperty("allowedChatBotNotice", "allowedChatBotNotice", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: AllowChatbotNoticeRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowedChatBotNotice")
    booleanAdapter.toJson(writer, value_.allowedChatBotNotice)
    writer.endObject()
  }
}
