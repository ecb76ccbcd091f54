/*
 * Converts PostMediaToUpload.Audio to and from a JSON object with Moshi. fromJson accepts keys in
 * any order, records in a bit mask which optional thumbnail fields appeared, then calls either the
 * plain constructor or the Kotlin defaults constructor so absent fields keep their declared
 * defaults. toJson writes all five fields in a fixed order with the same adapters.
 */
package to.valreza.android.data.model.post

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PostMediaToUpload_AudioJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostMediaToUpload.Audio>() {
  /**
   * Key order fixes the indices selectName returns, 0 for mimeType through 4 for thumbnailHeight;
   * the branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mimeType", "uri", "thumbnailUri",
      "thumbnailWidth", "thumbnailHeight")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "mimeType")

  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java,
      emptySet(), "uri")

  private val nullableUriAdapter: JsonAdapter<Uri?> =
      moshi.adapter(Uri::class.java, emptySet(), "thumbnailUri")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "thumbnailWidth")

  /**
   * Holds the defaults constructor after its first lookup so later reads skip the reflective
   * search.
   */
  @Volatile
  private var constructorRef: Constructor<PostMediaToUpload.Audio>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PostMediaToUpload.Audio").append(')') }

  override fun fromJson(reader: JsonReader): PostMediaToUpload.Audio {
    var mimeType: String? = null
    var uri: Uri? = null
    var thumbnailUri: Uri? = null
    var thumbnailWidth: Int? = null
    var thumbnailHeight: Int? = null
    // All bits start set; reading thumbnailUri, thumbnailWidth or thumbnailHeight clears bit 2, 3
    // or 4, matching each one's constructor parameter position.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null mimeType fails here, while an absent one fails only after the loop;
          // a repeated key overwrites the earlier value.
          mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
              "mimeType", reader)
        }
        1 -> {
          uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri",
              reader)
        }
        2 -> {
          // Note the mask change
          thumbnailUri = nullableUriAdapter.fromJson(reader)
          // The bit clears even when the value read is a JSON null, so an explicit null replaces
          // the default instead of keeping it.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Note the mask change
          thumbnailWidth = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Note the mask change
          thumbnailHeight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with 0x4, 0x8 and 0x10 cleared, so this matches only when all three
    // thumbnail keys were read.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PostMediaToUpload.Audio(
          mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType",
              reader),
          uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
          thumbnailUri = thumbnailUri,
          thumbnailWidth = thumbnailWidth,
          thumbnailHeight = thumbnailHeight)
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<PostMediaToUpload.Audio> = this.constructorRef ?:
        PostMediaToUpload.Audio::class.java.getDeclaredConstructor(String::class.java,
        Uri::class.java, Uri::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Bits still set tell the constructor which parameters take their defaults. With only
    // thumbnailWidth read, mask0 is 0xfffffff7, so thumbnailUri and thumbnailHeight use defaults.
    // The last null fills the marker slot.
    return localConstructor.newInstance(
        mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
        uri ?: throw Util.missingProperty("uri", "uri", reader),
        thumbnailUri,
        thumbnailWidth,
        thumbnailHeight,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostMediaToUpload.Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is handed to the writer each time; null thumbnail values go through the nullable
    // adapters rather than being skipped here.
    writer.beginObject()
    writer.name("mimeType")
    stringAdapter.toJson(writer, value_.mimeType)
    writer.name("uri")
    uriAdapter.toJson(writer, value_.uri)
    writer.name("thumbnailUri")
    nullableUriAdapter.toJson(writer, value_.thumbnailUri)
    writer.name("thumbnailWidth")
    nullableIntAdapter.toJson(writer, value_.thumbnailWidth)
    writer.name("thumbnailHeight")
    nullableIntAdapter.toJson(writer, value_.thumbnailHeight)
    writer.endObject()
  }
}
