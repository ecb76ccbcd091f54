/*
 * Converts DeleteChatAttachmentResponse to and from a JSON object that holds a single required
 * boolean, success. fromJson ignores any other keys and rejects a success that is null or absent.
 * It builds the response after the object is closed. toJson writes just that one key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeleteChatAttachmentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteChatAttachmentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  /**
   * The capacity 50 matches the output: a 21-character prefix, a 28-character type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DeleteChatAttachmentResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteChatAttachmentResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("success", "success", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no success key was seen, the local is still null and missingProperty is thrown, so an
    // empty object {} fails.
    return DeleteChatAttachmentResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteChatAttachmentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
