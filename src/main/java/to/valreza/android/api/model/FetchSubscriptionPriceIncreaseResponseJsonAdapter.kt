/*
 * Converts FetchSubscriptionPriceIncreaseResponse to and from a JSON object with showNotice and
 * migrationDate, delegating to Boolean and Instant adapters from Moshi. Both fields are required
 * and neither has a default, so fromJson always calls the constructor directly, with no mask or
 * reflection. toJson writes both keys in order.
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
class FetchSubscriptionPriceIncreaseResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchSubscriptionPriceIncreaseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("showNotice", "migrationDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showNotice")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "migrationDate")

  /**
   * 60 = 21 for the prefix + 38 for the type name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("FetchSubscriptionPriceIncreaseResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchSubscriptionPriceIncreaseResponse {
    reader.beginObject()
    // These nullable locals record whether each key was seen, and a key that appears twice keeps
    // its last value.
    var showNotice: Boolean? = null
    var migrationDate: Instant? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws inside the loop rather than after it.
        0 -> showNotice = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("showNotice", "showNotice", reader)
        1 -> migrationDate = instantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("migrationDate", "migrationDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still unseen throws here, after the whole object has been consumed.
    return FetchSubscriptionPriceIncreaseResponse(
      showNotice = showNotice ?: throw Util.missingProperty("showNotice", "showNotice", reader),
      migrationDate = migrationDate ?: throw Util.missingProperty("migrationDate", "migrationDate",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchSubscriptionPriceIncreaseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showNotice")
    booleanAdapter.toJson(writer, value_.showNotice)
    writer.name("migrationDate")
    instantAdapter.toJson(writer, value_.migrationDate)
    writer.endObject()
  }
}
