/*
 * Converts the viewer-count JSON object to and from GetLiveStreamViewerCountResponse with Moshi's
 * streaming reader and writer. Reading matches key names against a prebuilt options table, passes
 * the value to the Int adapter, and builds the result only after the whole object has been read.
 * Writing emits the single field back.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetLiveStreamViewerCountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetLiveStreamViewerCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCount")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetLiveStreamViewerCountResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetLiveStreamViewerCountResponse {
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "totalCount" in options. An explicit JSON null fails here
        // instead of being treated as an absent key.
        0 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "totalCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the variable is still null and construction fails with a
    // missing-property error. If the key repeats, the last value wins.
    return GetLiveStreamViewerCountResponse(
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: GetLiveStreamViewerCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
