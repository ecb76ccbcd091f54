/*
 * Converts FetchExplorePostsResponse to and from JSON, where "posts" is required and
 * "nextPageCursor" maps to cursor. fromJson records in a bitmask whether the optional key was
 * seen. It then builds the object through the ordinary constructor, or through Kotlin's
 * defaults-aware constructor, which is found by reflection and cached in constructorRef.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FetchExplorePostsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchExplorePostsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("posts", "nextPageCursor")

    private val listOfPostListResponsePostItemAdapter: JsonAdapter<List<PostListResponsePostItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PostListResponsePostItem::class.java), emptySet(), "posts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cursor")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("FetchExplorePostsResponse").append(')') }

    /**
     * Volatile, so a constructor looked up on one thread is visible to the others; two threads
     * that race only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FetchExplorePostsResponse>? = null


    override fun fromJson(reader: JsonReader): FetchExplorePostsResponse {
        var posts: List<PostListResponsePostItem>? = null
        var cursor: String? = null
        // With all bits set, every defaultable parameter keeps its default; bit 1 stands for
        // cursor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> posts = listOfPostListResponsePostItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("posts", "posts", reader)
                1 -> {
                    cursor = nullableStringAdapter.fromJson(reader)
                    // Bit 1 is cleared even when the value is JSON null, so an explicit null
                    // counts as supplied.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared, meaning cursor was present. For example, a body without
        // nextPageCursor leaves mask0 at -1 and takes the else branch, where cursor defaults to
        // null.
        return if (mask0 == -3) {
            FetchExplorePostsResponse(
                posts = posts ?: throw Util.missingProperty("posts", "posts", reader),
                cursor = cursor
            )
        } else {
            val localConstructor = constructorRef ?:
                FetchExplorePostsResponse::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
            // The trailing arguments are the mask, where a set bit makes Kotlin use that
            // parameter's default, and a null marker.
            localConstructor.newInstance(
                posts ?: throw Util.missingProperty("posts", "posts", reader),
                cursor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FetchExplorePostsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posts")
        listOfPostListResponsePostItemAdapter.toJson(writer, value_.posts)
        writer.name("nextPageCursor")
        nullableStringAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }
}
