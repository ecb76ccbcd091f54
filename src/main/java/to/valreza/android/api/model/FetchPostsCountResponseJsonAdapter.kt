/*
 * Converts FetchPostsCountResponse to and from a JSON object with one required integer key,
 * "count", using Moshi's Int adapter. Parsing keeps the value as a nullable Int, so a key that was
 * never seen can be told apart from one that was read. Writing always emits the key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchPostsCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchPostsCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FetchPostsCountResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): FetchPostsCountResponse {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for count throws here instead of becoming zero.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no "count" key, for example an empty object {}, count is still null and this throws a
    // missing-property error.
    return FetchPostsCountResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchPostsCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
