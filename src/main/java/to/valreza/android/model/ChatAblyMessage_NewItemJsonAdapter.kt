/*
 * Converts ChatAblyMessage.NewItem to and from a JSON object whose only field, "item", is read and
 * written through Moshi's ChatMessageJson adapter. Reading skips any other fields, and writing
 * requires a non-null value.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ChatAblyMessage_NewItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatAblyMessage.NewItem>() {
  /**
   * selectName returns 0 for "item" and -1 for any other name, which selects the when branch
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item")

  private val chatMessageJsonAdapter: JsonAdapter<ChatMessageJson> =
      moshi.adapter(ChatMessageJson::class.java, emptySet(), "item")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChatAblyMessage.NewItem").append(')') }

  public override fun fromJson(reader: JsonReader): ChatAblyMessage.NewItem {
    var item: ChatMessageJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for item throws here instead of leaving item unset.
        0 -> item = chatMessageJsonAdapter.fromJson(reader) ?:
            throw unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "item" key fails here, after the whole object is read; if the key repeats, the
    // last value wins.
    return ChatAblyMessage.NewItem(
        item = item ?: throw missingProperty("item", "item", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatAblyMessage.NewItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    chatMessageJsonAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
