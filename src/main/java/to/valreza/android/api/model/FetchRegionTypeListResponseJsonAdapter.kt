/*
 * Reads and writes FetchRegionTypeListResponse, mapping the JSON key "translatedRegionTypeList" to
 * the regionTypeList property. Each array element is handed to the FetchRegionTypeListItem adapter
 * from Moshi. Errors report both names, the Kotlin property first and the JSON key second. Unknown
 * keys are skipped, and a null or absent list throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FetchRegionTypeListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchRegionTypeListResponse>() {
  /**
   * Options holds the JSON key rather than the property name, because selectName matches keys
   * exactly as they appear in the input.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("translatedRegionTypeList")

  private val listOfFetchRegionTypeListItemAdapter:
      JsonAdapter<List<FetchRegionTypeListItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FetchRegionTypeListItem::class.java), emptySet(), "regionTypeList")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FetchRegionTypeListResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchRegionTypeListResponse {
    var regionTypeList: List<FetchRegionTypeListItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          regionTypeList = listOfFetchRegionTypeListItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("regionTypeList", "translatedRegionTypeList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FetchRegionTypeListResponse(
        regionTypeList = regionTypeList ?:
            throw Util.missingProperty("regionTypeList", "translatedRegionTypeList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchRegionTypeListResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing uses the same JSON key, so output read back through fromJson yields the same list.
    writer.name("translatedRegionTypeList")
    listOfFetchRegionTypeListItemAdapter.toJson(writer, value_.regionTypeList)
    writer.endObject()
  }
}
