/*
 * Converts between a JSON object and GetStreamLiveListResponse with Moshi, handling a single
 * "livestreams" array. Each element of that array is read and written by a list adapter for
 * ActiveLiveStreamItemResponse, which this adapter gets from the Moshi instance it is given.
 * fromJson matches each name against a prebuilt options table and skips every other key. toJson
 * writes the one field back. In both directions the list must be non-null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class GetStreamLiveListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetStreamLiveListResponse>() {
  /**
   * selectName returns the index into this table, so 0 means "livestreams" and -1 means any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("livestreams")

  private val listOfActiveLiveStreamItemResponseAdapter:
      JsonAdapter<List<ActiveLiveStreamItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ActiveLiveStreamItemResponse::class.java), emptySet(), "livestreams")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetStreamLiveListResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): GetStreamLiveListResponse {
    var livestreams: List<ActiveLiveStreamItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once rather than being stored, so null and absent are
        // reported differently.
        0 -> livestreams = listOfActiveLiveStreamItemResponseAdapter.fromJson(reader) ?: throw
            unexpectedNull("livestreams", "livestreams", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local is still null only if the key never appeared, in which case missingProperty
    // throws.
    return GetStreamLiveListResponse(
        livestreams = livestreams ?: throw missingProperty("livestreams", "livestreams", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStreamLiveListResponse?) {
    // Writing null fails fast; callers that need nullable output wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("livestreams")
    listOfActiveLiveStreamItemResponseAdapter.toJson(writer, value_.livestreams)
    writer.endObject()
  }
}
