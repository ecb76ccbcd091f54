/*
 * Reads and writes ChatAblyMessage.UpdateItem as a JSON object with one "item" field, passing the
 * payload to the ChatMessageJson adapter obtained from Moshi. Unknown fields are skipped on input,
 * and output always writes exactly the item field.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ChatAblyMessage_UpdateItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatAblyMessage.UpdateItem>() {
  /**
   * Matching "item" against this prebuilt option gives index 0; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item")

  private val chatMessageJsonAdapter: JsonAdapter<ChatMessageJson> =
      moshi.adapter(ChatMessageJson::class.java, emptySet(), "item")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ChatAblyMessage.UpdateItem").append(')') }

  public override fun fromJson(reader: JsonReader): ChatAblyMessage.UpdateItem {
    var item: ChatMessageJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null value throws at once, so null never reaches the constructor.
        0 -> item = chatMessageJsonAdapter.fromJson(reader) ?:
            throw unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before validation, so a missing-field error comes only after
    // the whole object is read.
    reader.endObject()
    return ChatAblyMessage.UpdateItem(
        item = item ?: throw missingProperty("item", "item", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatAblyMessage.UpdateItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    chatMessageJsonAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
