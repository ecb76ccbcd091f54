/*
 * Converts PostMediaSliderListItem to and from a JSON object with keys postId, media and
 * watermark, passing each value to an adapter from the given Moshi. fromJson records in a bit mask
 * whether watermark appeared and picks a constructor from that. toJson writes all three keys in a
 * fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PostMediaSliderListItemJsonAdapter(moshi: Moshi) : JsonAdapter<PostMediaSliderListItem>() {
  /**
   * selectName returns the index of the matching name, which picks the 0, 1 or 2 branch in
   * fromJson, so these strings must stay in that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postId",
      "media", "watermark")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "postId")

  private val postAttachmentAdapter: JsonAdapter<PostAttachment> =
      moshi.adapter(PostAttachment::class.java, emptySet(), "media")

  private val nullableWatermarkAdapter: JsonAdapter<Watermark?> =
      moshi.adapter(Watermark::class.java, emptySet(), "watermark")

  @Volatile
  private var constructorRef: Constructor<PostMediaSliderListItem>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PostMediaSliderListItem").append(')')
    }

  override fun fromJson(reader: JsonReader): PostMediaSliderListItem {
    var postId: String? = null
    var media: PostAttachment? = null
    var watermark: Watermark? = null
    // All bits start set, which marks every defaultable parameter as unset; only bit value 4, for
    // watermark, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for postId or media throws at once, while a missing key is
          // reported only after the object ends.
          postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId",
              reader)
        }
        1 -> {
          media = postAttachmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media",
              reader)
        }
        2 -> {
          watermark = nullableWatermarkAdapter.fromJson(reader)
          mask0 = mask0 and (4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with bit 4 cleared, meaning watermark was present (even as null), so the
    // plain constructor is enough.
    if (mask0 == 0xfffffffb.toInt()) {
      return PostMediaSliderListItem(postId = postId ?: throw Util.missingProperty("postId", "postId",
          reader), media = media ?: throw Util.missingProperty("media", "media", reader), watermark =
          watermark)
    }
    // Here bit 4 is still set, so the Kotlin default-arguments constructor uses the class's own
    // watermark default; the trailing null fills its marker parameter.
    val localConstructorRef = this.constructorRef ?:
        PostMediaSliderListItem::class.java.getDeclaredConstructor(String::class.java,
        PostAttachment::class.java, Watermark::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructorRef.newInstance(postId ?: throw Util.missingProperty("postId", "postId",
        reader), media ?: throw Util.missingProperty("media", "media", reader), watermark, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PostMediaSliderListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postId")
    stringAdapter.toJson(writer, value_.postId)
    writer.name("media")
    postAttachmentAdapter.toJson(writer, value_.media)
    writer.name("watermark")
    nullableWatermarkAdapter.toJson(writer, value_.watermark)
    writer.endObject()
  }
}
