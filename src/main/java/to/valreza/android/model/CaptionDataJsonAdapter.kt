/*
 * Converts CaptionData to and from a JSON object with two optional integer fields, idx and total.
 * Both fields share one nullable Int adapter, so a missing key and an explicit null both yield
 * null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CaptionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CaptionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idx", "total")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "idx")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CaptionData").append(')') }

  override fun fromJson(reader: JsonReader): CaptionData {
    var idx: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 maps to idx and 1 to total, following the order given to Options.of; unknown names
      // are skipped along with their values.
      when (reader.selectName(options)) {
        0 -> idx = nullableIntAdapter.fromJson(reader)
        1 -> total = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CaptionData(
        idx = idx,
        total = total
    )
  }

  override fun toJson(writer: JsonWriter, value_: CaptionData?) {
    // A null CaptionData itself is rejected; only its fields may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idx")
    nullableIntAdapter.toJson(writer, value_.idx)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
