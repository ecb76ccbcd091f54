/*
 * Converts RateProductRequest to and from a JSON object with a single required "rating" integer.
 * fromJson scans the object's names, reads rating through Moshi's primitive Int adapter and skips
 * every other field. It then fails if rating never appeared. toJson writes just that one field.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class RateProductRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RateProductRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RateProductRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RateProductRequest {
    var rating: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for rating throws here at once, rather than reaching the missing-property
          // check below.
          rating = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rating", "rating", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing rating throws missingProperty; if the key is repeated, the last value read wins.
    return RateProductRequest(
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RateProductRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    intAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }
}
