/*
 * Reads and writes SetUploadedAttachmentResponse as a JSON object whose single required
 * "attachment" key holds a nested object. Parsing and writing of that nested value are handed to
 * the AttachmentResponse adapter that Moshi supplies. This adapter handles only the wrapper: it
 * skips other keys, rejects a null attachment and throws after endObject if the key never
 * appeared.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException

public class SetUploadedAttachmentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetUploadedAttachmentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attachment")

  /**
   * Resolved once when the adapter is built and reused for every read and write, so how the nested
   * object is handled depends entirely on this adapter.
   */
  private val attachmentResponseAdapter: JsonAdapter<AttachmentResponse> =
      moshi.adapter(AttachmentResponse::class.java, emptySet(), "attachment")



  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
      append("SetUploadedAttachmentResponse")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): SetUploadedAttachmentResponse {
    var attachment: AttachmentResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attachment = attachmentResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attachment", "attachment", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetUploadedAttachmentResponse(
        attachment = attachment ?: throw Util.missingProperty("attachment", "attachment", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: SetUploadedAttachmentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attachment")
    attachmentResponseAdapter.toJson(writer, value_.attachment)
    writer.endObject()
  }
}
