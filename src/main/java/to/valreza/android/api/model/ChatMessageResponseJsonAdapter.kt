/*
 * Converts ChatMessageResponse to and from a JSON object with the keys itemCursor and items, using
 * adapters obtained once from the Moshi instance at construction. fromJson gathers the fields in
 * any order into locals and skips unknown keys. It builds the object only after the closing brace.
 * toJson always writes both keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.model.ChatMessageJson

@StabilityInferred(parameters = 0)
public class ChatMessageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatMessageResponse>() {
  /**
   * The order sets the indices that selectName returns: itemCursor is 0 and items is 1. The when
   * branches below must match this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemCursor", "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemCursor")

  private val listOfChatMessageJsonAdapter: JsonAdapter<List<ChatMessageJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatMessageJson::class.java),
      emptySet(), "items")

  /**
   * The capacity of 41 fits exactly: 21 characters of prefix, 19 of the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChatMessageResponse").append(')') }

  /**
   * A key that appears twice keeps its last value. For {"items":[],"x":1}, selectName yields 1 and
   * then -1, which gives an empty items and a null itemCursor.
   */
  public override fun fromJson(reader: JsonReader): ChatMessageResponse {
    var itemCursor: String? = null
    var items: List<ChatMessageJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemCursor = nullableStringAdapter.fromJson(reader)
        // A JSON null for items fails here at once. An absent items fails only after endObject,
        // through missingProperty.
        1 -> items = listOfChatMessageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatMessageResponse(
        itemCursor = itemCursor,
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * A null value is rejected instead of being written, so callers must wrap the adapter with
   * nullSafe to allow nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: ChatMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemCursor")
    nullableStringAdapter.toJson(writer, value_.itemCursor)
    writer.name("items")
    listOfChatMessageJsonAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
