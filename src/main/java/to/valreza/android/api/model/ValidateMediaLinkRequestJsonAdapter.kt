/*
 * Reads and writes ValidateMediaLinkRequest as a JSON object whose only known property is
 * externalLink, mapped to mediaLink. Unknown names are skipped. An explicit null fails during the
 * loop, and a missing name fails after the object closes.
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
 * val mediaLink: String
 * ```
 * */
class ValidateMediaLinkRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateMediaLinkRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("externalLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaLink")

  override fun fromJson(reader: JsonReader): ValidateMediaLinkRequest {
    var mediaLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the name and its value, so unknown properties never stop parsing.
          reader.skipValue()
        }

        // The error cites both mediaLink and externalLink, so it can be traced from either side.
        0 -> mediaLink = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediaLink", "externalLink", reader)
      }
    }
    reader.endObject()
    return ValidateMediaLinkRequest(
        mediaLink = mediaLink ?: throw Util.missingProperty("mediaLink", "externalLink", reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ValidateMediaLinkRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("externalLink")
    // Always writes the key externalLink, the one fromJson selects.
    stringAdapter.toJson(writer, value_.mediaLink)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ValidateMediaLinkRequest)"
}
