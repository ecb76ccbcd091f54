/*
 * Reads and writes a FetchPostListResponse as a JSON object with a required "posts" list and an
 * optional "nextPageCursor" string, using Moshi. The constructor gets its child adapters from the
 * given Moshi once. fromJson walks the object's keys and matches them by index against options. It
 * then builds the result either directly or through a reflected constructor that fills in
 * defaults. toJson always writes both keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchPostListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchPostListResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is posts and 1 is
   * nextPageCursor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("posts", "nextPageCursor")

  private val listOfPostListResponsePostItemAdapter: JsonAdapter<List<PostListResponsePostItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostListResponsePostItem::class.java), emptySet(),
      "posts")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPageCursor")

  /**
   * fromJson fills this in the first time a payload lacks nextPageCursor. It is Volatile so other
   * threads see the stored reference; a race only looks the constructor up twice.
   */
  @Volatile
  private var constructorRef: Constructor<FetchPostListResponse>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FetchPostListResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): FetchPostListResponse {
    var posts: List<PostListResponsePostItem>? = null
    var nextPageCursor: String? = null
    // Bit set for each parameter whose default value must be used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A posts value that is present but null fails here, while a missing posts key fails later
        // as a missing property.
        0 -> posts = listOfPostListResponsePostItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posts",
            "posts", reader)

        1 -> {
          nextPageCursor = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 records that nextPageCursor was present, even if its value was null: -1
          // and not 2 gives -3.
          mask0 = mask0 and (1 shl 1).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 means every defaulted parameter was seen, so the plain constructor is enough.
    if (mask0 == -3) {
      return FetchPostListResponse(
          posts = posts ?: throw Util.missingProperty("posts", "posts", reader),
          nextPageCursor = nextPageCursor,
      )
    }
    // Use the synthetic constructor so that absent properties take their default values
    val localConstructor: Constructor<FetchPostListResponse> = this.constructorRef
        ?: FetchPostListResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        posts ?: throw Util.missingProperty("posts", "posts", reader),
        nextPageCursor,
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchPostListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("posts")
    listOfPostListResponsePostItemAdapter.toJson(writer, value_.posts)
    writer.name("nextPageCursor")
    nullableStringAdapter.toJson(writer, value_.nextPageCursor)
    writer.endObject()
  }
}
