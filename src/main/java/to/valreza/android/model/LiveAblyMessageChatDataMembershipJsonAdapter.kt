/*
 * Reads and writes LiveAblyMessageChatDataMembership as a JSON object with the required string
 * keys id and title, using one String adapter for both. Unknown keys are skipped, and a key that
 * appears twice keeps its last value.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveAblyMessageChatDataMembershipJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveAblyMessageChatDataMembership>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("LiveAblyMessageChatDataMembership").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveAblyMessageChatDataMembership {
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of being stored, so null never reaches the
        // constructor.
        0 -> id =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> title =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, which throws missingProperty with
    // the name of that property.
    return LiveAblyMessageChatDataMembership(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveAblyMessageChatDataMembership?) {
    // A null value cannot be written, so callers that need to write one must wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
