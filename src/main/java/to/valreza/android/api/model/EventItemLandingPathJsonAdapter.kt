/*
 * Reads and writes EventItemLandingPath as a JSON object with keys "ko" and "en". fromJson
 * collects both into nullable locals while scanning keys in any order, then builds the object only
 * after endObject. toJson always writes ko before en.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class EventItemLandingPathJsonAdapter(moshi: Moshi) : JsonAdapter<EventItemLandingPath>() {

  /**
   * The index order here is what selectName returns, and the when branches below depend on it: 0
   * for ko, 1 for en.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ko", "en")

  /**
   * One String adapter serves both properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "ko")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EventItemLandingPath").append(')')
  }

  override fun fromJson(reader: JsonReader): EventItemLandingPath {
    var ko: String? = null
    var en: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ko = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ko", "ko", reader)
        }
        1 -> {
          en = stringAdapter.fromJson(reader) ?: throw unexpectedNull("en", "en", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only here, so an object like {"ko":"a"} is read fully and then
    // fails on en.
    reader.endObject()
    return EventItemLandingPath(
        ko = ko ?: throw missingProperty("ko", "ko", reader),
        en = en ?: throw missingProperty("en", "en", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventItemLandingPath?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ko")
    stringAdapter.toJson(writer, value_.ko)
    writer.name("en")
    stringAdapter.toJson(writer, value_.en)
    writer.endObject()
  }
}
