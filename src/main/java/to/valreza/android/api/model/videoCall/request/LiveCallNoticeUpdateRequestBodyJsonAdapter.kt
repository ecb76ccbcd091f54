/*
 * Reads and writes LiveCallNoticeUpdateRequestBody as a JSON object whose only key is text.
 * Parsing walks the keys with a one-entry options table and skips unknown ones. It builds the body
 * only if text was present and not null.
 */
package to.valreza.android.api.model.videoCall.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LiveCallNoticeUpdateRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveCallNoticeUpdateRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("LiveCallNoticeUpdateRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): LiveCallNoticeUpdateRequestBody {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null fails at once with the field name in the error, which keeps it distinct
        // from a key that never appeared.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject. For example, the input {"other":1} leaves text null, so
    // missingProperty is thrown.
    return LiveCallNoticeUpdateRequestBody(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveCallNoticeUpdateRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
