/*
 * Converts a page of the feed between a JSON object and FetchFeedResponse, delegating each element
 * of "posts" to the list adapter. fromJson collects posts and nextPageCursor into locals, ignoring
 * unknown keys, and uses mask0 to note whether the cursor key appeared. When the cursor is
 * missing, construction goes through a cached reflective constructor so that its declared default,
 * null, applies. toJson writes both keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchFeedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchFeedResponse>() {
    /**
     * selectName returns 0 for posts and 1 for nextPageCursor, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("posts", "nextPageCursor"))

    private val listOfPostListResponsePostItemAdapter: JsonAdapter<List<PostListResponsePostItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                PostListResponsePostItem::class.java), emptySet(), "posts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "nextPageCursor"
    )

    /**
     * The reflective constructor is looked up once and reused; volatile makes the cached reference
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<FetchFeedResponse>? = null

    /**
     * 39 is 21 for the prefix, 17 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FetchFeedResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FetchFeedResponse {
        var posts: List<PostListResponsePostItem>? = null
        var nextPageCursor: String? = null
        // -1 sets all bits; bit 1 (0x2) stands for nextPageCursor, the second parameter.
        var mask0: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    posts = listOfPostListResponsePostItemAdapter.fromJson(reader)
                    // A null posts array fails here, and an absent one fails after endObject
                    // through missingProperty.
                    if (posts == null) {
                        throw unexpectedNull(
                            "posts", "posts", reader
                        )
                    }
                }
                1 -> {
                    nextPageCursor = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared whether the cursor is a string or null.
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // -3 (0xFFFFFFFD) means the cursor was read. For example, a payload without the cursor
        // leaves -1 and takes the reflective path.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            FetchFeedResponse(
                posts = if (posts == null) throw missingProperty("posts", "posts",
                        reader) else posts,
                nextPageCursor = nextPageCursor
            )
        } else {
            // Bit 1 is still set here, so the constructor uses nextPageCursor = null from the
            // class declaration.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FetchFeedResponse> =
                this.constructorRef ?:
                FetchFeedResponse::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                posts ?: throw missingProperty("posts", "posts", reader),
                nextPageCursor,
                mask0,
                null
            )
        }
    }

    /**
     * A null response is rejected; posts is always written before nextPageCursor.
     */
    override fun toJson(writer: JsonWriter, value_: FetchFeedResponse?) {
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
