/*
 * Converts ChannelDefaultValuesResponse to and from JSON. It maps the key chatRoomDefaultValue to
 * the chatRoom property and hands the nested object to Moshi's ChatRoomDefaultValuesResponse
 * adapter. The single property has no default, so there is no mask or reflective constructor: the
 * value must be present and non-null when reading.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class ChannelDefaultValuesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelDefaultValuesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatRoomDefaultValue")

  private val chatRoomDefaultValuesResponseAdapter: JsonAdapter<ChatRoomDefaultValuesResponse> =
      moshi.adapter(ChatRoomDefaultValuesResponse::class.java, emptySet(), "chatRoom")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChannelDefaultValuesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChannelDefaultValuesResponse {
    var chatRoom: ChatRoomDefaultValuesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull naming both the property and the JSON key; a repeated
        // key overwrites the earlier value.
        0 -> chatRoom = chatRoomDefaultValuesResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("chatRoom", "chatRoomDefaultValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, chatRoom is still null and missingProperty is thrown only after
    // the whole object has been consumed.
    return ChannelDefaultValuesResponse(
        chatRoom = chatRoom ?: throw Util.missingProperty("chatRoom", "chatRoomDefaultValue",
            reader)
    )
  }

  /**
   * Rejects a null value and always writes exactly one key.
   */
  public override fun toJson(writer: JsonWriter, value_: ChannelDefaultValuesResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatRoomDefaultValue")
    chatRoomDefaultValuesResponseAdapter.toJson(writer, value_.chatRoom)
    writer.endObject()
  }
}
