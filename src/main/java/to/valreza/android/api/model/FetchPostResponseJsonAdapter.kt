/*
 * Converts FetchPostResponse to and from a JSON object whose only known key is "post". The nested
 * value goes to the PostListResponsePostItem adapter, which is taken from Moshi at construction.
 * fromJson collects the field while scanning keys and checks for it only after the object closes.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchPostResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchPostResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("post")

  private val postListResponsePostItemAdapter: JsonAdapter<PostListResponsePostItem> =
      moshi.adapter(PostListResponsePostItem::class.java, emptySet(), "post")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FetchPostResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): FetchPostResponse {
    var post: PostListResponsePostItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value is rejected at once; if the key repeats, the last value wins.
        0 -> post = postListResponsePostItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "post",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped, so extra fields in the payload do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so a missing "post" is reported for the whole object.
    return FetchPostResponse(
        post = post ?: throw Util.missingProperty("post", "post", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchPostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("post")
    postListResponsePostItemAdapter.toJson(writer, value_.post)
    writer.endObject()
  }
}
