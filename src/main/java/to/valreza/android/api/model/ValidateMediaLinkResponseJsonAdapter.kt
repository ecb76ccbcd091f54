/*
 * Reads and writes ValidateMediaLinkResponse as a JSON object with one boolean under isValidURL,
 * mapped to isValidLink. The value is held in a nullable local, so absence is told apart from
 * false. A missing name throws after the object closes, and an explicit null throws at once.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * ```
 * val isValidLink: Boolean
 * ```
 * */
class ValidateMediaLinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateMediaLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isValidURL")

  /**
   * Uses the primitive boolean type to match the non-null Boolean property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE,
      emptySet(), "isValidLink")

  override fun fromJson(reader: JsonReader): ValidateMediaLinkResponse {
    var isValidLink: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the name and its value, so extra properties in a response are ignored.
          reader.skipValue()
        }

        0 -> isValidLink = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isValidLink", "isValidURL", reader)
      }
    }
    reader.endObject()
    return ValidateMediaLinkResponse(
        isValidLink = isValidLink ?: throw Util.missingProperty("isValidLink", "isValidURL",
            reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ValidateMediaLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isValidURL")
    // Writes isValidLink under isValidURL, the same name fromJson selects.
    booleanAdapter.toJson(writer, value_.isValidLink)
    writer.endObject()
  }

  /**
   * A label for debugging only; it does not affect parsing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ValidateMediaLinkResponse)"
}
