/*
 * Reads and writes PostStoryRequest as a JSON object with one string field, attachmentId. fromJson
 * scans the names, reads that field through the string adapter Moshi supplies and skips all other
 * names; toJson writes the field back.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostStoryRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostStoryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attachmentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attachmentId")

  /**
   * Capacity 38 is the exact length: 21 characters for the prefix, 16 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PostStoryRequest").append(')') }

  override fun fromJson(reader: JsonReader): PostStoryRequest {
    var attachmentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated attachmentId overwrites the earlier value, and an explicit JSON null throws
          // here.
          attachmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentId",
              "attachmentId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent attachmentId throws only here, after the whole object has been consumed.
    return PostStoryRequest(
        attachmentId = attachmentId ?: throw Util.missingProperty("attachmentId", "attachmentId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostStoryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attachmentId")
    stringAdapter.toJson(writer, value_.attachmentId)
    writer.endObject()
  }
}
