/*
 * Converts SubmitEditPostResponse to and from JSON. It delegates the updatedPost value to Moshi's
 * adapter for PostListResponsePostItem and skips any other key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class SubmitEditPostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitEditPostResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updatedPost")

  private val nullablePostListResponsePostItemAdapter: JsonAdapter<PostListResponsePostItem?> =
      moshi.adapter(PostListResponsePostItem::class.java, emptySet(), "updatedPost")

  @Volatile
  private var constructorRef: Constructor<SubmitEditPostResponse>? = null

  override fun fromJson(reader: JsonReader): SubmitEditPostResponse {
    // Bit 0 is cleared once updatedPost is read, even when its value is a JSON null.
    var mask0 = -1
    var updatedPost: PostListResponsePostItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          updatedPost = nullablePostListResponsePostItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffffe.toInt()) {
      SubmitEditPostResponse(
          updatedPost = updatedPost
      )
    } else {
      // When mask0 is still -1, its set bit 0 tells this cached synthetic constructor to use the
      // null default for updatedPost.
      val localConstructorRef = this.constructorRef
          ?: SubmitEditPostResponse::class.java.getDeclaredConstructor(PostListResponsePostItem::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructorRef 
          .newInstance(
              updatedPost,
              mask0,
              null
          )
    }
  }

  /**
   * Always writes one object with the updatedPost key. A null value is either written or dropped,
   * depending on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SubmitEditPostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updatedPost")
    nullablePostListResponsePostItemAdapter.toJson(writer, value_.updatedPost)
    writer.endObject()
  }

  override fun toString(): String {
    // 44 is the exact result length: 21 prefix characters, 22 for the class name and one
    // parenthesis.
    return buildString(44) {
      append("GeneratedJsonAdapter(").append("SubmitEditPostResponse").append(')')
    }
  }
}
