/*
 * Converts a PostLike to and from a JSON object with two required string fields, postId and uid,
 * using Moshi's streaming reader and writer. Unknown keys are skipped, and both fields share one
 * String adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostLikeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostLike>() {
  private val options: JsonReader.Options = JsonReader.Options.of("postId", "uid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "postId")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PostLike").append(')')
    }

  public override fun fromJson(reader: JsonReader): PostLike {
    var postId: String? = null
    var uid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for postId, 1 for uid), or -1 for any other
      // key.
      when (reader.selectName(options)) {
        0 -> postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
            "postId", reader)
        1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here as a missing property, while a key given as JSON null
    // has already failed above as an unexpected null.
    return PostLike(
        postId = postId ?: throw Util.missingProperty("postId", "postId", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostLike?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postId")
    stringAdapter.toJson(writer, value_.postId)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
