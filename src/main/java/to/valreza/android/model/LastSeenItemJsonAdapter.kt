/*
 * Reads and writes LastSeenItem as a JSON object with the fields id and createdOn, handing each
 * field to an adapter obtained from the shared Moshi instance. fromJson fills local variables in
 * whatever order the fields appear and builds the object only after the closing brace. Both fields
 * are therefore required, and neither may be null. toJson writes the fields in a fixed order and
 * rejects a null item.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.io.IOException

class LastSeenItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastSeenItem>() {
  /**
   * selectName returns a field's index in this list, and the when branches in fromJson depend on
   * it, so reordering here requires renumbering there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdOn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "createdOn")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LastSeenItem").append(')') }

  override fun fromJson(reader: JsonReader): LastSeenItem {
    var id: String? = null
    var createdOn: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id",
              reader)
        }
        1 -> {
          createdOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn",
              "createdOn", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the JSON reaches here as null and fails with missingProperty. A repeated
    // field keeps its last value.
    return LastSeenItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: LastSeenItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdOn")
    instantAdapter.toJson(writer, value_.createdOn)
    writer.endObject()
  }
}
