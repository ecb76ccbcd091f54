/*
 * Converts PurchasedPayPostListItem to and from a JSON object with the keys postId, author,
 * thumbnailUrl and post, handing each value to an adapter obtained from the Moshi instance passed
 * in. fromJson accepts the keys in any order and records in a bit mask which optional fields
 * appeared. It then builds the object either through the plain constructor or, when an optional
 * field was absent, through Kotlin's default-argument constructor, which is looked up once by
 * reflection and cached. toJson writes all four keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PurchasedPayPostListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchasedPayPostListItem>() {
    /**
     * The order of the keys here sets the indices that selectName returns, which the when branches
     * in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postId", "author",
            "thumbnailUrl", "post")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "postId")

    private val nullableProfileAdapter: JsonAdapter<Profile?> =
            moshi.adapter(Profile::class.java, emptySet(), "author")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    private val postAdapter: JsonAdapter<Post> = moshi.adapter(Post::class.java, emptySet(),
            "post")

    @Volatile
    private var constructorRef: Constructor<PurchasedPayPostListItem>? = null

    /**
     * A capacity of 46 is exactly the length of the built text.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("PurchasedPayPostListItem").append(')') }

    override fun fromJson(reader: JsonReader): PurchasedPayPostListItem {
        var postId: String? = null
        var author: Profile? = null
        var thumbnailUrl: String? = null
        var post: Post? = null
        // All bits start set. Bit 1 (value 2) stands for author and bit 2 (value 4) for
        // thumbnailUrl, and each bit is cleared once its key is read, even when the value is null.
        // postId and post have no bit because they are required.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for postId fails at once through unexpectedNull. An absent key
                    // fails only after the object ends, through missingProperty.
                    postId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("postId", "postId", reader)
                }
                1 -> {
                    author = nullableProfileAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    post = postAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("post", "post", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 2 and 4 cleared, meaning both author and thumbnailUrl appeared, so
        // every argument is known and the constructor is called directly.
        if (mask == -7) {
            return PurchasedPayPostListItem(
                postId = postId ?: throw Util.missingProperty("postId", "postId", reader),
                author = author,
                thumbnailUrl = thumbnailUrl,
                post = post ?: throw Util.missingProperty("post", "post", reader)
            )
        } else {
            // Example: if only thumbnailUrl is present, the mask is -5 and bit 1 stays set, so
            // this constructor lets author take its declared default instead of the null held
            // here. The trailing null fills the DefaultConstructorMarker slot.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PurchasedPayPostListItem>
                    = this.constructorRef ?:
                    PurchasedPayPostListItem::class.java.getDeclaredConstructor(String::class.java,
                    Profile::class.java, String::class.java, Post::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                postId ?: throw Util.missingProperty("postId", "postId", reader),
                author,
                thumbnailUrl,
                post ?: throw Util.missingProperty("post", "post", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PurchasedPayPostListItem?) {
        if (value_ == null) {
            // A null value is rejected rather than written; callers that need null output must
            // wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postId")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("author")
        nullableProfileAdapter.toJson(writer, value_.author)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("post")
        postAdapter.toJson(writer, value_.post)
        writer.endObject()
    }
}
