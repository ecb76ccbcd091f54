/*
 * Reads and writes ShortenLinkRedirectLocation as a JSON object with a single "uri" field. The Uri
 * itself is converted by the Uri adapter taken from the Moshi instance. Reading scans every key,
 * keeps the last "uri" value it sees, skips unknown keys, and throws when "uri" is null or absent.
 * Writing always emits exactly that one field.
 */
package to.valreza.android.data.model

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShortenLinkRedirectLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShortenLinkRedirectLocation>() {
  /**
   * With these options selectName returns 0 for "uri" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uri")

  /**
   * Resolved once when this adapter is built, then reused for every read and write.
   */
  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter<Uri>(Uri::class.java, emptySet(), "uri")

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("ShortenLinkRedirectLocation").append(')')
  }

  override
  fun fromJson(reader: JsonReader): ShortenLinkRedirectLocation {
    var uri: Uri? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "uri" throws at once instead of leaving the field unset.
        0 -> uri = uriAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("uri", "uri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "uri" never appeared, as in {"other":1}, the missing-property error is thrown here.
    return ShortenLinkRedirectLocation(
        uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter, value_: ShortenLinkRedirectLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uri")
    uriAdapter.toJson(writer, value_.uri)
    writer.endObject()
  }
}
