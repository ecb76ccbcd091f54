/*
 * Converts a JSON object to a Media value and back with Moshi. Seven of the properties are
 * required and non-null, and createdAt is optional. While reading, an explicit null in a required
 * property fails at once with unexpectedNull, unknown names are skipped, and after the object
 * closes any required property still unset fails with missingProperty. toJson writes all eight
 * names in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
  /**
   * Index order here must match the 0–7 branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "width", "height",
      "thumbnailUrl", "thumbnailWidth", "thumbnailHeight", "createdAt")

  /**
   * This non-null adapter is shared by type, url and thumbnailUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Int::class.java is the primitive int type, so a JSON null cannot be read as a value; the null
   * check is done in fromJson. It is shared by the four size fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "width")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "createdAt")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Media").append(')') }

  public override fun fromJson(reader: JsonReader): Media {
    // These locals are nullable only so that a missing property can be detected after the loop
    // ends.
    var type: String? = null
    var url: String? = null
    var width: Int? = null
    var height: Int? = null
    var thumbnailUrl: String? = null
    var thumbnailWidth: Int? = null
    var thumbnailHeight: Int? = null
    var createdAt: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here, while a name that never appears fails later with
        // missingProperty, so the two cases give different errors.
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        2 -> width = intAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
        3 -> height = intAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height", reader)
        4 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnailUrl",
            "thumbnailUrl", reader)
        5 -> thumbnailWidth = intAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnailWidth",
            "thumbnailWidth", reader)
        6 -> thumbnailHeight = intAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnailHeight",
            "thumbnailHeight", reader)
        // createdAt accepts both an explicit null and an absent name; either way it stays null.
        7 -> createdAt = nullableInstantAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The required fields are checked in argument order, so only the first missing one is
    // reported. For example, if url and width are both absent, the error names url.
    return Media(
        type = type ?: throw missingProperty("type", "type", reader),
        url = url ?: throw missingProperty("url", "url", reader),
        width = width ?: throw missingProperty("width", "width", reader),
        height = height ?: throw missingProperty("height", "height", reader),
        thumbnailUrl = thumbnailUrl ?: throw missingProperty("thumbnailUrl", "thumbnailUrl", reader),
        thumbnailWidth = thumbnailWidth ?: throw missingProperty("thumbnailWidth", "thumbnailWidth",
            reader),
        thumbnailHeight = thumbnailHeight ?: throw missingProperty("thumbnailHeight",
            "thumbnailHeight", reader),
        createdAt = createdAt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Media?) {
    // As with reading, a null Media must go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("thumbnailWidth")
    intAdapter.toJson(writer, value_.thumbnailWidth)
    writer.name("thumbnailHeight")
    intAdapter.toJson(writer, value_.thumbnailHeight)
    // createdAt is written even when it is null, so the name always appears unless the writer
    // drops nulls.
    writer.name("createdAt")
    nullableInstantAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
