/*
 * Reads and writes FetchCreatorDailyRevenueParamsResponse as a JSON object whose only key,
 * "rangeType", holds a list that maps to the Kotlin property range. fromJson walks the object once
 * and hands the list to a list adapter obtained from Moshi at construction. Any other key is
 * skipped. toJson writes the same key back, so output from toJson can be read again by fromJson.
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
internal class FetchCreatorDailyRevenueParamsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FetchCreatorDailyRevenueParamsResponse>() {
  /**
   * selectName returns 0 for "rangeType" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rangeType")

  private val listOfCreatorDailyRevenueParamRangeResponseAdapter: JsonAdapter<List<CreatorDailyRevenueParamRangeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreatorDailyRevenueParamRangeResponse::class.java), emptySet(), "range")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("FetchCreatorDailyRevenueParamsResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): FetchCreatorDailyRevenueParamsResponse {
    var range: List<CreatorDailyRevenueParamRangeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once. A key that is absent fails only after
          // endObject, in the check below.
          range = listOfCreatorDailyRevenueParamRangeResponseAdapter.fromJson(reader)
              ?: throw unexpectedNull("range", "rangeType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "rangeType" never appeared, range is still null, and this reports a missing property. If
    // the key appeared more than once, the last value wins.
    return FetchCreatorDailyRevenueParamsResponse(
        range = range ?: throw missingProperty("range", "rangeType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchCreatorDailyRevenueParamsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key written is "rangeType", not the property name range, which matches what fromJson
    // reads.
    writer.name("rangeType")
    listOfCreatorDailyRevenueParamRangeResponseAdapter.toJson(writer, value_.range)
    writer.endObject()
  }
}
