/*
 * Moshi adapter that reads and writes OpenAppPushRequestData as a JSON object with one rawData key
 * holding a string-to-string map. The map itself is handled by an adapter obtained from the Moshi
 * instance at construction.
 */
package to.valreza.android.api.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenAppPushRequestDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenAppPushRequestData>() {
  /**
   * Prebuilt name table: selectName returns 0 for rawData and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rawData")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "rawData")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OpenAppPushRequestData").append(')') }

  public override fun fromJson(reader: JsonReader): OpenAppPushRequestData {
    var rawData: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null rawData fails immediately rather than being treated as absent.
        0 -> rawData = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawData",
            "rawData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If rawData never appeared, missingProperty reports it, so an empty object fails.
    return OpenAppPushRequestData(
        rawData = rawData ?: throw Util.missingProperty("rawData", "rawData", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OpenAppPushRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rawData")
    // The map is written through the delegate adapter, so its entries follow Moshi's map encoding.
    mapOfStringStringAdapter.toJson(writer, value_.rawData)
    writer.endObject()
  }
}
