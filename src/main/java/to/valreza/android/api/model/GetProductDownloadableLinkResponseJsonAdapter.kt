/*
 * Parses and writes GetProductDownloadableLinkResponse, whose only field, signedUrl, is a string.
 * The reader must be positioned at an object. beginObject and endObject bracket a loop that
 * consumes every key, so when fromJson returns, the reader sits just past the closing brace.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetProductDownloadableLinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetProductDownloadableLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("signedUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signedUrl")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GetProductDownloadableLinkResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetProductDownloadableLinkResponse {
    var signedUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A signedUrl that is present but null fails with an unexpected-null error. This is
        // separate from the missing-property error raised after the loop when the key is absent.
        0 -> signedUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signedUrl",
            "signedUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetProductDownloadableLinkResponse(
        signedUrl = signedUrl ?: throw Util.missingProperty("signedUrl", "signedUrl", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: GetProductDownloadableLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output is always exactly one object with the signedUrl key, even when the parsed input had
    // extra keys that fromJson skipped.
    writer.beginObject()
    writer.name("signedUrl")
    stringAdapter.toJson(writer, value_.signedUrl)
    writer.endObject()
  }
}
