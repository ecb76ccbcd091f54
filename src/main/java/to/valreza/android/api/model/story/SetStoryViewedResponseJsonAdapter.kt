/*
 * Reads and writes SetStoryViewedResponse as a JSON object with a single Boolean field, success.
 * fromJson keeps success in a nullable local so that a missing key can be told apart from a false
 * value. It builds the object only after the reader has left the JSON object.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetStoryViewedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetStoryViewedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  /**
   * Capacity 44 is 21 prefix characters, 22 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SetStoryViewedResponse").append(')') }

  override fun fromJson(reader: JsonReader): SetStoryViewedResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the success key appears more than once, the last value read is kept.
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
    return SetStoryViewedResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetStoryViewedResponse?) {
    // Writing null throws, and wrapping the adapter with nullSafe() allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
