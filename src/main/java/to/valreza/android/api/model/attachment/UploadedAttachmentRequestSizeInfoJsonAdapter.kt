/*
 * Converts UploadedAttachmentRequestSizeInfo to and from JSON with Moshi, using an adapter for the
 * Long duration and a nullable and a non-null adapter for the size-info items. fromJson reads keys
 * in any order into locals and records in a bit mask which defaulted fields appeared. It then
 * builds the object either with the normal constructor or through a cached reflective defaults
 * constructor. toJson writes all five keys in a fixed order.
 */
package to.valreza.android.api.model.attachment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class UploadedAttachmentRequestSizeInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadedAttachmentRequestSizeInfo>() {
  /**
   * selectName returns the index in this list: 0 duration, 1 preview, 2 thumbnail, 3 compressed, 4
   * source. Reordering it means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "preview",
      "thumbnail", "compressed", "source")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  private val nullableUploadedAttachmentRequestSizeInfoItemAdapter:
      JsonAdapter<UploadedAttachmentRequestSizeInfoItem?> =
      moshi.adapter(UploadedAttachmentRequestSizeInfoItem::class.java, emptySet(), "preview")

  /**
   * Shared by thumbnail and source, which are required: a JSON null for either is rejected in
   * fromJson instead of being stored.
   */
  private val uploadedAttachmentRequestSizeInfoItemAdapter:
      JsonAdapter<UploadedAttachmentRequestSizeInfoItem> =
      moshi.adapter(UploadedAttachmentRequestSizeInfoItem::class.java, emptySet(), "thumbnail")

  /**
   * Holds the defaults constructor after the first lookup so later reads skip reflection;
   * concurrent first calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef:
      Constructor<UploadedAttachmentRequestSizeInfo>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UploadedAttachmentRequestSizeInfo").append(')') }

  public override fun fromJson(reader: JsonReader): UploadedAttachmentRequestSizeInfo {
    var duration: Long? = null
    var preview: UploadedAttachmentRequestSizeInfoItem? = null
    var thumbnail: UploadedAttachmentRequestSizeInfoItem? = null
    var compressed: UploadedAttachmentRequestSizeInfoItem? = null
    var source: UploadedAttachmentRequestSizeInfoItem? = null
    // Starts with every bit set; finding duration clears bit 0, preview bit 1, compressed bit 3.
    // Thumbnail and source have no default and never touch the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          preview = nullableUploadedAttachmentRequestSizeInfoItemAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // An explicit null throws at once; a repeated key simply overwrites the earlier value.
          thumbnail = uploadedAttachmentRequestSizeInfoItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("thumbnail", "thumbnail", reader)
        }
        3 -> {
          compressed = nullableUploadedAttachmentRequestSizeInfoItemAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          source = uploadedAttachmentRequestSizeInfoItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("source", "source", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three defaulted keys present, -1 with bits 0, 1 and 3 cleared equals 0xfffffff4, so
    // the plain constructor runs. If preview is absent, bit 1 stays set and the reflective path
    // runs.
    if (mask0 == 0xfffffff4.toInt()) {
      // All parameters with reflection-compatible signature and no default value are present.
      return UploadedAttachmentRequestSizeInfo(
          duration = duration,
          preview = preview,
          thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          compressed = compressed,
          source = source ?: throw Util.missingProperty("source", "source", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lookup cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UploadedAttachmentRequestSizeInfo> =
          this.constructorRef ?:
          UploadedAttachmentRequestSizeInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          UploadedAttachmentRequestSizeInfoItem::class.java,
          UploadedAttachmentRequestSizeInfoItem::class.java,
          UploadedAttachmentRequestSizeInfoItem::class.java,
          UploadedAttachmentRequestSizeInfoItem::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 make the defaults constructor use the Kotlin default for that parameter,
      // and the trailing null fills the marker slot. A missing thumbnail or source throws before
      // the call.
      return localConstructor.newInstance(
          duration,
          preview,
          thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          compressed,
          source ?: throw Util.missingProperty("source", "source", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UploadedAttachmentRequestSizeInfo?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, and nullable fields are still passed to their
    // adapters when null.
    writer.beginObject()
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("preview")
    nullableUploadedAttachmentRequestSizeInfoItemAdapter.toJson(writer, value_.preview)
    writer.name("thumbnail")
    uploadedAttachmentRequestSizeInfoItemAdapter.toJson(writer, value_.thumbnail)
    writer.name("compressed")
    nullableUploadedAttachmentRequestSizeInfoItemAdapter.toJson(writer, value_.compressed)
    writer.name("source")
    uploadedAttachmentRequestSizeInfoItemAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
