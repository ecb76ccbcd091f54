/*
 * Maps ChatUpdatedItemsResponse to and from a JSON object with three keys. nextInitialCursor and
 * items must be present and non-null, while itemCursor may be null or absent. fromJson reads the
 * keys in any order into nullable locals and drops unknown keys. It checks for missing required
 * keys only after endObject, then builds the object. toJson writes the three keys in declaration
 * order and rejects a null value.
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
public class ChatUpdatedItemsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatUpdatedItemsResponse>() {
  /**
   * The list order gives nextInitialCursor 0, itemCursor 1 and items 2, matching the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nextInitialCursor",
      "itemCursor", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nextInitialCursor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemCursor")

  private val listOfChatMessageJsonAdapter: JsonAdapter<List<ChatMessageJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatMessageJson::class.java),
      emptySet(), "items")

  /**
   * The capacity of 46 is 21 characters of prefix, 24 of the class name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChatUpdatedItemsResponse").append(')') }

  /**
   * For {"nextInitialCursor":"c","items":[]}, the result has nextInitialCursor "c", a null
   * itemCursor and an empty items list.
   */
  public override fun fromJson(reader: JsonReader): ChatUpdatedItemsResponse {
    var nextInitialCursor: String? = null
    var itemCursor: String? = null
    var items: List<ChatMessageJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike itemCursor, this field turns a JSON null into an unexpectedNull error right away.
        0 -> nextInitialCursor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nextInitialCursor", "nextInitialCursor", reader)
        1 -> itemCursor = nullableStringAdapter.fromJson(reader)
        2 -> items = listOfChatMessageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in this order. If both required keys are absent, the error names
    // nextInitialCursor.
    return ChatUpdatedItemsResponse(
        nextInitialCursor = nextInitialCursor ?: throw Util.missingProperty("nextInitialCursor",
            "nextInitialCursor", reader),
        itemCursor = itemCursor,
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatUpdatedItemsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextInitialCursor")
    stringAdapter.toJson(writer, value_.nextInitialCursor)
    writer.name("itemCursor")
    nullableStringAdapter.toJson(writer, value_.itemCursor)
    writer.name("items")
    listOfChatMessageJsonAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
