/*
 * Converts SubmitPostResponse to and from a JSON object with one field, "post", and hands the
 * nested value to the Moshi adapter for PostListResponsePostItem. fromJson scans names against the
 * prebuilt options table, keeps the last "post" it sees and skips unknown keys. toJson writes only
 * that key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitPostResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubmitPostResponse>() {
  /**
   * selectName returns index 0 for "post" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("post")

  private val postListResponsePostItemAdapter: JsonAdapter<PostListResponsePostItem> =
      moshi.adapter(PostListResponsePostItem::class.java, emptySet(), "post")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubmitPostResponse").append(')') }

  override fun fromJson(reader: JsonReader): SubmitPostResponse {
    var post: PostListResponsePostItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once instead of counting as an absent key.
        0 -> post = postListResponsePostItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "post",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when no "post" key appeared, so every result carries a post.
    return SubmitPostResponse(
        post = post ?: throw Util.missingProperty("post", "post", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitPostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("post")
    postListResponsePostItemAdapter.toJson(writer, value_.post)
    writer.endObject()
  }
}
