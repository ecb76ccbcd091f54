/*
 * Converts WritePostMediaToUpload to and from a JSON object with the keys "filePath" and
 * "fileType" through Moshi. The nested string and UploadMediaType adapters are obtained once, when
 * the adapter is built, and reused on every call. fromJson matches each key against the prebuilt
 * options and hands the value to the matching adapter. toJson always writes both keys in a fixed
 * order. Both fields are required, so a JSON null or a missing key raises an error instead of
 * yielding a default.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.UploadMediaType

@StabilityInferred(parameters = 0)
class WritePostMediaToUploadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WritePostMediaToUpload>() {
  /**
   * The order of these names sets the indices that selectName returns: 0 for filePath and 1 for
   * fileType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filePath", "fileType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filePath")

  private val uploadMediaTypeAdapter: JsonAdapter<UploadMediaType> =
      moshi.adapter(UploadMediaType::class.java, emptySet(), "fileType")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WritePostMediaToUpload").append(')')
  }

  override fun fromJson(reader: JsonReader): WritePostMediaToUpload {
    var filePath: String? = null
    var fileType: UploadMediaType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the last value wins, because each match overwrites the local
        // variable.
        0 -> filePath = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("filePath", "filePath", reader)
        1 -> fileType = uploadMediaTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fileType", "fileType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject. An object such as {"filePath":"a"} is read in
    // full and then fails here with missingProperty for fileType.
    return WritePostMediaToUpload(
        filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
        fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WritePostMediaToUpload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filePath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.name("fileType")
    uploadMediaTypeAdapter.toJson(writer, value_.fileType)
    writer.endObject()
  }
}
