/*
 * Reads and writes PostStoryResponse as a JSON object whose only field, story, is handed to the
 * StoryResponseItem adapter that Moshi supplies. Any other name is skipped along with its value,
 * so extra fields are ignored.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostStoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostStoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("story")

  private val storyResponseItemAdapter: JsonAdapter<StoryResponseItem> =
      moshi.adapter(StoryResponseItem::class.java, emptySet(), "story")

  /**
   * Capacity 39 is 21 prefix characters, 17 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PostStoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): PostStoryResponse {
    var story: StoryResponseItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The nested adapter consumes the whole story value, and a JSON null there throws
          // instead of leaving story unset.
          story = storyResponseItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("story",
              "story", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostStoryResponse(
        story = story ?: throw Util.missingProperty("story", "story", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostStoryResponse?) {
    // Null is refused rather than written as JSON null, and nullSafe() wraps the adapter when null
    // must be allowed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("story")
    storyResponseItemAdapter.toJson(writer, value_.story)
    writer.endObject()
  }
}
