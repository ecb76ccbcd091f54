/*
 * Converts FetchBookmarkManagementHomeDataResponse to and from a JSON object that holds one
 * required integer, totalCount, and hands the number itself to an Int adapter obtained from Moshi.
 * fromJson and toJson share only the fixed name options and that adapter, so one instance can
 * serve repeated calls.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchBookmarkManagementHomeDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchBookmarkManagementHomeDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")

  override fun toString(): String = "GeneratedJsonAdapter(${"FetchBookmarkManagementHomeDataResponse"})"

  /**
   * A JSON null for totalCount fails at once, while an absent key fails only after the whole
   * object has been read; if the key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): FetchBookmarkManagementHomeDataResponse {
    var totalCount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for totalCount and -1 for any other name, so {"totalCount":3,"x":1}
      // skips x and yields totalCount 3.
      when (reader.selectName(options)) {
        0 ->
          totalCount =
            intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FetchBookmarkManagementHomeDataResponse(
      totalCount = totalCount
        ?: throw Util.missingProperty("totalCount", "totalCount", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: FetchBookmarkManagementHomeDataResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
