/*
 * Reads and writes RemoteMediaResourceResponse as a JSON object with a string "url" and integer
 * "height" and "width", all required. fromJson scans the object's names once against the option
 * list and stores each value in a nullable local. It skips unrecognised names together with their
 * values. Only after endObject does it build the response, and it throws for any field it never
 * saw. toJson writes the three fields in a fixed order.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException

public class RemoteMediaResourceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteMediaResourceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "height", "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * This one adapter serves both height and width. The "height" argument is only the name Moshi
   * reports if the lookup fails, so width uses the same Int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")



  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(")
      append("RemoteMediaResourceResponse")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): RemoteMediaResourceResponse {
    var url: String? = null
    var height: Int? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        // A JSON null for a numeric field throws here rather than becoming zero, because the Int
        // properties are non-null.
        1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
        2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an extra field of any shape
          // leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteMediaResourceResponse(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: RemoteMediaResourceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
