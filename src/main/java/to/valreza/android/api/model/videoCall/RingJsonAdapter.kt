/*
 * Converts a Ring to and from a JSON object with a data key and a name key. The data value is
 * delegated to the CallData adapter from Moshi, and name is read as a string. Reading rejects a
 * missing or null value for either key and ignores any other key.
 */
package to.valreza.android.api.model.videoCall

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Ring>() {
  /**
   * Index 0 maps to data and index 1 to name in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "name")

  private val callDataAdapter: JsonAdapter<CallData> = moshi.adapter(CallData::class.java,
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(${"Ring"})"

  override fun fromJson(reader: JsonReader): Ring {
    var data_: CallData? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = callDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Without skipValue, the unknown value would be read as the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Ring(
      data = data_ ?: throw Util.missingProperty("data_", "data", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Ring?) {
    // Writing a null Ring needs this adapter wrapped with Moshi's nullSafe(), which handles null
    // before this method runs.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are always written in this order: data first, then name.
    writer.name("data")
    callDataAdapter.toJson(writer, value.data)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
