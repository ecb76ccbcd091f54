/*
 * Converts EventItemImagesUrl to and from a JSON object with the single key "url", using a Moshi
 * String adapter for the value. fromJson requires the key to be present and non-null, and toJson
 * always writes it.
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
class EventItemImagesUrlJsonAdapter(moshi: Moshi) : JsonAdapter<EventItemImagesUrl>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "url")

  /**
   * Capacity 40 is the exact length of the result: 21 characters for the prefix, 18 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EventItemImagesUrl").append(')')
  }

  override fun fromJson(reader: JsonReader): EventItemImagesUrl {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, and if the key repeats, the last value read
          // wins.
          url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventItemImagesUrl(
        url = url ?: throw missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventItemImagesUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
