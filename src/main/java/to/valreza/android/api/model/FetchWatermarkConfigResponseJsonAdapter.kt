/*
 * Converts FetchWatermarkConfigResponse to and from a JSON object whose one required key,
 * watermarkSettings, holds WatermarkConfigResponse values keyed by string. fromJson hands the map
 * to a Moshi adapter built for that parameterized map type and skips unknown keys. After the
 * object ends, it builds the response. toJson writes the single key back.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchWatermarkConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchWatermarkConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("watermarkSettings")

  private val mapOfStringWatermarkConfigResponseAdapter:
      JsonAdapter<Map<String, WatermarkConfigResponse>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      WatermarkConfigResponse::class.java), emptySet(), "watermarkSettings")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("FetchWatermarkConfigResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchWatermarkConfigResponse {
    reader.beginObject()
    var watermarkSettings: Map<String, WatermarkConfigResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> watermarkSettings =
            mapOfStringWatermarkConfigResponseAdapter.fromJson(reader) ?: throw
            // A key that is present with a JSON null is rejected here, while the value is read,
            // and is not left for the missing check below; if the key repeats, the last value
            // wins.
            Util.unexpectedNull("watermarkSettings", "watermarkSettings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // watermarkSettings is still null here only when the key never appeared, since a null value
    // already threw above.
    return FetchWatermarkConfigResponse(
        watermarkSettings = watermarkSettings ?: throw Util.missingProperty(
            "watermarkSettings", "watermarkSettings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchWatermarkConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("watermarkSettings")
    mapOfStringWatermarkConfigResponseAdapter.toJson(writer, value_.watermarkSettings)
    writer.endObject()
  }
}
