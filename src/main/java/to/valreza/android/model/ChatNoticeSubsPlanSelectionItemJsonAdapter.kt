/*
 * Converts ChatNoticeSubsPlanSelectionItem to and from a JSON object with Moshi. fromJson matches
 * each key against a fixed option table and reads values through shared String, Int and Boolean
 * adapters. It builds the item only after the object closes, so keys may arrive in any order.
 * toJson writes all five fields in one fixed order. The three value adapters are fetched once from
 * the Moshi instance at construction and reused on every call.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ChatNoticeSubsPlanSelectionItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<ChatNoticeSubsPlanSelectionItem>() {
  /**
   * Index order here must match the when branches in fromJson, so id is 0 and isAccessible is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "listingOrder", "subsCount", "isAccessible")

  /**
   * One String adapter reads and writes both id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Shared by listingOrder and subsCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "listingOrder")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAccessible")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ChatNoticeSubsPlanSelectionItem").append(')') }

  override fun fromJson(reader: JsonReader): ChatNoticeSubsPlanSelectionItem {
    var id: String? = null
    var title: String? = null
    var listingOrder: Int? = null
    var subsCount: Int? = null
    var isAccessible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not in the table; a key such
      // as "price" takes the -1 branch and its value is discarded.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while a key that never appears is caught only
        // after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> listingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingOrder",
            "listingOrder", reader)
        3 -> subsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subsCount",
            "subsCount", reader)
        4 -> isAccessible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAccessible",
            "isAccessible", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null at this point means its key was absent, and missingProperty throws; a
    // repeated key just keeps its last value.
    return ChatNoticeSubsPlanSelectionItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        listingOrder = listingOrder ?: throw Util.missingProperty("listingOrder", "listingOrder",
            reader),
        subsCount = subsCount ?: throw Util.missingProperty("subsCount", "subsCount", reader),
        isAccessible = isAccessible ?: throw Util.missingProperty("isAccessible", "isAccessible",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatNoticeSubsPlanSelectionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, in declaration order, because none of them is optional.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("listingOrder")
    intAdapter.toJson(writer, value_.listingOrder)
    writer.name("subsCount")
    intAdapter.toJson(writer, value_.subsCount)
    writer.name("isAccessible")
    booleanAdapter.toJson(writer, value_.isAccessible)
    writer.endObject()
  }
}
