/*
 * Reads and writes AlarmFeedNewPostData through Moshi, mapping postId to the JSON key postKey and
 * the other three fields to their own names. fromJson gathers values in any key order, skips
 * unknown keys, and records in mask0 which of the three optional fields appeared. When all of them
 * appeared it calls the constructor directly; otherwise it passes the mask to a reflectively found
 * defaults constructor, cached in constructorRef. toJson writes the four keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class AlarmFeedNewPostDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlarmFeedNewPostData>() {
  /**
   * selectName returns the position in this list, so the when branches 0 to 3 must stay in this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postKey", "post", "thumbnailUrl",
      "hasExternalLink")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "postId")

  private val nullablePostListResponsePostItemAdapter:
      JsonAdapter<PostListResponsePostItem?> =
      moshi.adapter(PostListResponsePostItem::class.java, emptySet(), "post")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasExternalLink")

  @Volatile
  private var constructorRef: Constructor<AlarmFeedNewPostData>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AlarmFeedNewPostData").append(')') }

  override fun fromJson(reader: JsonReader): AlarmFeedNewPostData {
    var postId: String? = null
    var post: PostListResponsePostItem? = null
    var thumbnailUrl: String? = null
    var hasExternalLink: Boolean? = null
    // Bit 0 (postId) is never cleared because postId has no default; bits 1, 2 and 3 are cleared
    // for post, thumbnailUrl and hasExternalLink.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // postId of type kotlin.String uses non-null adapter
          postId = stringAdapter.fromJson(reader)
          if (postId == null) {
              throw com.squareup.moshi.internal.Util.unexpectedNull("postId", "postKey",
              reader)
          }
        }
        // A JSON null here still clears the bit, so null is passed explicitly instead of the
        // default; a repeated key simply overwrites the earlier value.
        1 -> {
            // post of type to.valreza.android.api.model.PostListResponsePostItem? uses nullable adapter
          post = nullablePostListResponsePostItemAdapter.fromJson(reader)
            // $mask is unset
          mask0 = mask0 and 0x0000000000000002.inv()
        }
        2 -> {
            // thumbnailUrl of type kotlin.String? uses nullable adapter
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
            // $mask is unset
          mask0 = mask0 and 0x0000000000000004.inv()
        }
        3 -> {
            // hasExternalLink of type kotlin.Boolean? uses nullable adapter
          hasExternalLink = nullableBooleanAdapter.fromJson(reader)
            // $mask is unset
          mask0 = mask0 and 0x0000000000000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xE.inv() is -15, reached only when bits 1 to 3 were all cleared. If only post and
    // thumbnailUrl came in, mask0 is -7 and bit 3 stays set, so the reflective path gives
    // hasExternalLink its default.
    if (mask0 == 0x000000000000000E.inv()) {
      if (postId == null) {
        throw com.squareup.moshi.internal.Util.missingProperty("postId", "postKey", reader)
      }
      return AlarmFeedNewPostData(
        postId = postId,
        post = post,
        thumbnailUrl = thumbnailUrl,
        hasExternalLink = hasExternalLink
      )
    }
    // Parameter types must match the data class constructor, followed by the Int mask and the
    // marker type; a mismatch makes getDeclaredConstructor throw NoSuchMethodException.
    val constructorRef = this.constructorRef ?:
        AlarmFeedNewPostData::class.java.getDeclaredConstructor(
        String::class.java, PostListResponsePostItem::class.java, String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return constructorRef.newInstance(
          postId ?: throw com.squareup.moshi.internal.Util.missingProperty("postId", "postKey", reader),
          post,
          thumbnailUrl,
          hasExternalLink,
          mask0,
          /*DefaultConstructorMarker*/ null)
  }

  /**
   * A null value is rejected with NullPointerException unless the adapter is wrapped with
   * nullSafe. The field-to-key mapping mirrors fromJson, so written output reads back.
   */
  override fun toJson(writer: JsonWriter, value: AlarmFeedNewPostData?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("postKey")
    stringAdapter.toJson(writer, value.postId)
    writer.name("post")
    nullablePostListResponsePostItemAdapter.toJson(writer, value.post)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("hasExternalLink")
    nullableBooleanAdapter.toJson(writer, value.hasExternalLink)
    writer.endObject()
  }
}
