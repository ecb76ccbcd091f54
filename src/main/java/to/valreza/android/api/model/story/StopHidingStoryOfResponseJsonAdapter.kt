/*
 * Maps StopHidingStoryOfResponse to and from a JSON object with one Boolean field, success. Its
 * options table and Boolean adapter are created once per instance and reused by every fromJson and
 * toJson call.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopHidingStoryOfResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StopHidingStoryOfResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  /**
   * Capacity 47 is 21 prefix characters, 25 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StopHidingStoryOfResponse").append(')') }

  override fun fromJson(reader: JsonReader): StopHidingStoryOfResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With only one name in options, selectName yields 0 for success or -1 for anything else, so
      // no other branch is needed.
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing success throws here, after endObject, rather than defaulting to false.
    return StopHidingStoryOfResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StopHidingStoryOfResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
