/*
 * Reads and writes LastSeenItemResponse as a JSON object with a single required key, lastSeenItem,
 * whose value goes through a LastSeenItem adapter fetched from Moshi at construction. fromJson
 * skips any other keys. It rejects an explicit null immediately and an absent key only once the
 * object has ended. toJson always emits exactly that one key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.LastSeenItem

class LastSeenItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LastSeenItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastSeenItem")

  private val lastSeenItemAdapter: JsonAdapter<LastSeenItem> =
      moshi.adapter(LastSeenItem::class.java, emptySet(), "lastSeenItem")

  /**
   * 42 is the exact text length: 21 prefix characters, 20 for LastSeenItemResponse and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LastSeenItemResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): LastSeenItemResponse {
    reader.beginObject()
    var lastSeenItem: LastSeenItem? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            lastSeenItem = lastSeenItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastSeenItem", "lastSeenItem", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If lastSeenItem appeared more than once, the last value read is the one used here.
    return LastSeenItemResponse(
        lastSeenItem = lastSeenItem ?: throw Util.missingProperty("lastSeenItem", "lastSeenItem",
            reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: LastSeenItemResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("lastSeenItem")
      lastSeenItemAdapter.toJson(writer, value_.lastSeenItem)
      writer.endObject()
  }
}
