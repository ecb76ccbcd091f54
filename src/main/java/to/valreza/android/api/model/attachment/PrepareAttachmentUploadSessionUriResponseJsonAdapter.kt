/*
 * Converts a JSON object with four required string fields to a
 * PrepareAttachmentUploadSessionUriResponse and back, using Moshi. Reading makes one pass over the
 * object and matches each name against a fixed option list. Each value is held in a nullable
 * local, and the response is built only after the object closes, so an absent field throws while
 * an unknown field is skipped. Writing emits the four fields in a fixed order through one shared
 * string adapter.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException

public class PrepareAttachmentUploadSessionUriResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepareAttachmentUploadSessionUriResponse>() {
  /**
   * The option indexes 0 to 3 follow this order and must stay in step with the branches in
   * fromJson. Reordering the names here would, for example, send "thumbnail" into the preview
   * variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preview", "thumbnail",
      "compressed", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "preview")

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(")
      append("PrepareAttachmentUploadSessionUriResponse")
      append(')')
    }




  public override fun fromJson(reader: JsonReader): PrepareAttachmentUploadSessionUriResponse {
    var previewUri: String? = null
    var thumbnailUri: String? = null
    var compressedUri: String? = null
    var sourceUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here at once. A key that is missing
        // fails later, after endObject.
        0 -> previewUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview",
            "preview", reader)

        1 -> thumbnailUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)

        2 -> compressedUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compressed",
            "compressed", reader)

        3 -> sourceUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are accepted, and the last value read wins because each branch simply
    // overwrites its variable.
    return PrepareAttachmentUploadSessionUriResponse(
        preview = previewUri ?: throw Util.missingProperty("preview", "preview", reader),
        thumbnail = thumbnailUri ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        compressed = compressedUri ?: throw Util.missingProperty("compressed", "compressed",
            reader),
        source = sourceUri ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: PrepareAttachmentUploadSessionUriResponse?) {
    if (value_ == null) {
      // A null value is rejected rather than written as JSON null, so callers that want null
      // output must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preview")
    stringAdapter.toJson(writer, value_.preview)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("compressed")
    stringAdapter.toJson(writer, value_.compressed)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
