/*
 * Reads and writes FetchPurchasedPayPostResponse as JSON via Moshi, using a list adapter for posts
 * and a nullable String adapter for nextPageCursor. fromJson records in mask0 whether
 * nextPageCursor appeared. If it did, the constructor is called directly; if the key was absent, a
 * reflective constructor lets the class supply its own default. That reflective constructor is
 * looked up once and cached in constructorRef.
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
class FetchPurchasedPayPostResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchPurchasedPayPostResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("posts", "nextPageCursor")

    private val listOfPostListResponsePostItemAdapter: JsonAdapter<List<PostListResponsePostItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                PostListResponsePostItem::class.java), emptySet(), "posts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextPageCursor")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FetchPurchasedPayPostResponse>? = null

    override fun fromJson(reader: JsonReader): FetchPurchasedPayPostResponse {
        var posts: List<PostListResponsePostItem>? = null
        var nextPageCursor: String? = null
        // All bits start set; clearing bit 1 marks nextPageCursor as read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> posts = listOfPostListResponsePostItemAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("posts", "posts", reader)

                1 -> {
                    nextPageCursor = nullableStringAdapter.fromJson(reader)
                    // For example, -1 and not 2 gives -3, which is 0xFFFFFFFD; this happens even
                    // when the JSON value is null.
                    mask0 = mask0 and 0x00000002.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means every defaulted parameter was supplied, so no default needs filling and
        // reflection is skipped.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return FetchPurchasedPayPostResponse(posts = posts ?:
                    throw Util.missingProperty("posts", "posts", reader),
                    nextPageCursor = nextPageCursor)
        }
        val localConstructor: Constructor<FetchPurchasedPayPostResponse> =
            this.constructorRef ?: FetchPurchasedPayPostResponse::class.java.getDeclaredConstructor(
                List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask0 still -1, bit 1 is set, so the constructor fills nextPageCursor from its
        // default of null; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            posts ?: throw Util.missingProperty("posts", "posts", reader),
            nextPageCursor,
            mask0,
            null
        )
    }

    /**
     * nextPageCursor is always written, as an explicit JSON null when it has no value.
     */
    override fun toJson(writer: JsonWriter, value: FetchPurchasedPayPostResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posts")
        listOfPostListResponsePostItemAdapter.toJson(writer, value.posts)
        writer.name("nextPageCursor")
        nullableStringAdapter.toJson(writer, value.nextPageCursor)
        writer.endObject()
    }

    /**
     * The 21 prefix characters plus the 29-character type name plus the closing parenthesis give
     * 51.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FetchPurchasedPayPostResponse").append(')')
    }
}
