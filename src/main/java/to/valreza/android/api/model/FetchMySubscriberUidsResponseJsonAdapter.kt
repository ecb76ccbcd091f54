/*
 * Reads and writes FetchMySubscriberUidsResponse as a one-key JSON object, using a list-of-string
 * adapter obtained from Moshi. Because its single field has no default, parsing needs no bit mask
 * or reflective constructor and calls the constructor directly.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class FetchMySubscriberUidsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FetchMySubscriberUidsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscribers")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subscribers")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FetchMySubscriberUidsResponse").append(')') }

  override fun fromJson(reader: JsonReader): FetchMySubscriberUidsResponse {
    var subscribers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for subscribers fails immediately, while an empty array is accepted as an
          // empty list.
          subscribers = listOfStringAdapter.fromJson(reader) ?:
              throw unexpectedNull("subscribers", "subscribers", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of the subscribers key is reported only after the whole object has been consumed.
    return FetchMySubscriberUidsResponse(
      subscribers = subscribers ?: throw missingProperty("subscribers", "subscribers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchMySubscriberUidsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscribers")
    listOfStringAdapter.toJson(writer, value_.subscribers)
    writer.endObject()
  }
}
