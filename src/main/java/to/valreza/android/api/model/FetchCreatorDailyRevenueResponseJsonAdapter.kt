/*
 * Reads and writes FetchCreatorDailyRevenueResponse as a JSON object with the keys "totalRevenue"
 * and "datasets", where the latter maps to the property dataSets. fromJson reads the keys in any
 * order in one pass and keeps each value in a nullable local. It builds the object only after
 * endObject, and both keys are required. The Double and list values go through adapters that Moshi
 * supplies at construction. toJson writes the same two keys in a fixed order.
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
internal class FetchCreatorDailyRevenueResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FetchCreatorDailyRevenueResponse>() {
  /**
   * selectName returns 0 for "totalRevenue", 1 for "datasets" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalRevenue", "datasets")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "totalRevenue")

  private val listOfCreatorDailyRevenueDataSetResponseAdapter:
      JsonAdapter<List<CreatorDailyRevenueDataSetResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreatorDailyRevenueDataSetResponse::class.java), emptySet(), "dataSets")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("FetchCreatorDailyRevenueResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): FetchCreatorDailyRevenueResponse {
    var totalRevenue: Double? = null
    var dataSets: List<CreatorDailyRevenueDataSetResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once. A repeated key overwrites the earlier value.
        0 -> totalRevenue = doubleAdapter.fromJson(reader) ?: throw
            unexpectedNull("totalRevenue", "totalRevenue", reader)
        1 -> dataSets = listOfCreatorDailyRevenueDataSetResponseAdapter.fromJson(reader) ?:
            throw unexpectedNull("dataSets", "datasets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that is reported here as a missing
    // property rather than during the loop.
    return FetchCreatorDailyRevenueResponse(
        totalRevenue = totalRevenue ?: throw missingProperty("totalRevenue", "totalRevenue",
            reader),
        dataSets = dataSets ?: throw missingProperty("dataSets", "datasets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchCreatorDailyRevenueResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalRevenue")
    doubleAdapter.toJson(writer, value_.totalRevenue)
    // The key written is "datasets", so output read back through fromJson fills dataSets.
    writer.name("datasets")
    listOfCreatorDailyRevenueDataSetResponseAdapter.toJson(writer, value_.dataSets)
    writer.endObject()
  }
}
