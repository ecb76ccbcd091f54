/*
 * Converts RecentChannelsRequest to and from a JSON object with a required "lastRefreshed"
 * timestamp. Moshi has no built-in Instant support, so instantAdapter must come from an adapter
 * registered on the Moshi instance passed in. Without one, the lookup in the constructor fails.
 * This class only handles the field name, the null and missing checks, and skipping other fields.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
public class RecentChannelsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentChannelsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastRefreshed")

  /**
   * The timestamp's JSON text form is set by that registered adapter, not here.
   */
  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "lastRefreshed")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecentChannelsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RecentChannelsRequest {
    var lastRefreshed: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for lastRefreshed throws unexpectedNull here; a missing key throws
          // missingProperty after the loop.
          lastRefreshed = instantAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastRefreshed", "lastRefreshed", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecentChannelsRequest(
        lastRefreshed = lastRefreshed ?: throw Util.missingProperty("lastRefreshed", "lastRefreshed",
            reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RecentChannelsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastRefreshed")
    instantAdapter.toJson(writer, value_.lastRefreshed)
    writer.endObject()
  }
}
