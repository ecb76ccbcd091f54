/*
 * Converts OnClickActionResponse to and from JSON with Moshi, using one String adapter for both
 * fields. Reading accepts the two keys in any order, skips unknown ones, and fails if either value
 * is null or absent. Writing always emits type, then targetUrl.
 */
package to.valreza.android.data.model.chatRoom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OnClickActionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnClickActionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "targetUrl")

  /**
   * Shared by type and targetUrl, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OnClickActionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OnClickActionResponse {
    var type: String? = null
    var targetUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }
        1 -> {
            // Input {"targetUrl":null} fails right here, while {"type":"web"} leaves targetUrl
            // null and fails at the missingProperty check below.
            targetUrl = stringAdapter.fromJson(reader)
            if (targetUrl == null) {
                throw Util.unexpectedNull("targetUrl", "targetUrl", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnClickActionResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        targetUrl = targetUrl ?: throw Util.missingProperty("targetUrl", "targetUrl", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OnClickActionResponse?) {
    // A null value is refused rather than written as JSON null; to allow it, wrap this adapter
    // with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("targetUrl")
    stringAdapter.toJson(writer, value_.targetUrl)
    writer.endObject()
  }
}
