/*
 * Reads and writes PostMediaUploaded as a JSON object whose resized, thumb and preview values are
 * each a PostMediaUploadedItem handled by an item adapter from Moshi. resized is required and may
 * not be null, while thumb and preview may be null or absent. fromJson uses a bitmask to track
 * which optional keys appeared. It falls back to a cached, reflectively found defaults constructor
 * when either optional key is missing.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PostMediaUploadedJsonAdapter(moshi: Moshi) : JsonAdapter<PostMediaUploaded>() {
  /**
   * Indexes 0 to 2 follow this order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resized", "thumb", "preview")

  /**
   * Used only for resized, where a null result from it throws unexpectedNull.
   */
  private val postMediaUploadedItemAdapter: JsonAdapter<PostMediaUploadedItem> =
      moshi.adapter(PostMediaUploadedItem::class.java, emptySet(), "resized")

  private val nullablePostMediaUploadedItemAdapter: JsonAdapter<PostMediaUploadedItem?> =
      moshi.adapter(PostMediaUploadedItem::class.java, emptySet(), "thumb")

  @Volatile
  private var constructorRef: Constructor<PostMediaUploaded>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PostMediaUploaded").append(')') }

  override fun fromJson(reader: JsonReader): PostMediaUploaded {
    var resized: PostMediaUploadedItem? = null
    var thumb: PostMediaUploadedItem? = null
    var preview: PostMediaUploadedItem? = null
    // Bit 1 stands for thumb and bit 2 for preview, matching their constructor positions; a
    // present key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resized = postMediaUploadedItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "resized", "resized", reader)
        1 -> {
          thumb = nullablePostMediaUploadedItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          preview = nullablePostMediaUploadedItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both thumb and preview appeared, so no
    // defaults are needed.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PostMediaUploaded(
          resized = resized ?: throw Util.missingProperty("resized", "resized", reader),
          thumb = thumb,
          preview = preview
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PostMediaUploaded> =
          this.constructorRef ?:
          PostMediaUploaded::class.java.getDeclaredConstructor(PostMediaUploadedItem::class.java,
          PostMediaUploadedItem::class.java, PostMediaUploadedItem::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Example: JSON with only resized and thumb leaves the mask at 0xfffffffd, so bit 2 stays
      // set and preview takes its default while the passed null is ignored.
      return localConstructor.newInstance(
          resized ?: throw Util.missingProperty("resized", "resized", reader),
          thumb,
          preview,
          mask0,
          null
      )
    }
  }

  /**
   * All three keys are written in a fixed order, and a null value_ is rejected.
   */
  override fun toJson(writer: JsonWriter, value_: PostMediaUploaded?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resized")
    postMediaUploadedItemAdapter.toJson(writer, value_.resized)
    writer.name("thumb")
    nullablePostMediaUploadedItemAdapter.toJson(writer, value_.thumb)
    writer.name("preview")
    nullablePostMediaUploadedItemAdapter.toJson(writer, value_.preview)
    writer.endObject()
  }
}
