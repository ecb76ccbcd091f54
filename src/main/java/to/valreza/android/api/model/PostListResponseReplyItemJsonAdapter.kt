/*
 * Converts between JSON objects and PostListResponseReplyItem, including nested replies, which are
 * decoded through a list adapter whose elements come from Moshi's adapter for this same type.
 * Reading collects each known key into a local variable and records in a bitmask which of the
 * three optional properties (replies, deletedReason, extra) appeared. It then calls either the
 * primary constructor or a cached reflective constructor that applies the declared defaults.
 * Writing emits every property under its JSON key, with authorUid written as authorUserKey.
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
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
class PostListResponseReplyItemJsonAdapter(moshi: Moshi) : JsonAdapter<PostListResponseReplyItem>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches in fromJson; the property authorUid is read from the key authorUserKey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "authorUserKey",
            "content", "replies", "replyCount", "deleted", "deletedReason", "extra", "updatedAt",
            "createdAt")

    /**
     * One String adapter serves id, authorUserKey and content, and fromJson rejects a JSON null
     * for all three.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Replies nest recursively, each element decoded by the adapter Moshi supplies for
     * PostListResponseReplyItem; a JSON null is kept as null.
     */
    private val nullableListOfPostListResponseReplyItemAdapter:
            JsonAdapter<List<PostListResponseReplyItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            PostListResponseReplyItem::class.java), emptySet(), "replies")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "replyCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "deleted")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deletedReason")

    private val nullablePostListResponseReplyItemExtraAdapter:
            JsonAdapter<PostListResponseReplyItemExtra?> = moshi.adapter(PostListResponseReplyItemExtra::class.java,
            emptySet(), "extra")

    /**
     * Shared by updatedAt and createdAt.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "updatedAt")

    @Volatile
    private var constructorRef: Constructor<PostListResponseReplyItem>? = null

    /**
     * Capacity 47 is the exact length: 21 for the prefix, 25 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PostListResponseReplyItem").append(')')
    }

    /**
     * Required properties throw unexpectedNull as soon as a JSON null is read, and missingProperty
     * after the loop if the key never appeared; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PostListResponseReplyItem {
        var id: String? = null
        var authorUid: String? = null
        var content: String? = null
        var replies: List<PostListResponseReplyItem>? = null
        var replyCount: Int? = null
        var deleted: Boolean? = null
        var deletedReason: String? = null
        var extra: PostListResponseReplyItemExtra? = null
        var updatedAt: Instant? = null
        var createdAt: Instant? = null

        // Each cleared bit marks an optional field that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    authorUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorUid",
                            "authorUserKey", reader)
                }
                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                            reader)
                }
                3 -> {
                    replies = nullableListOfPostListResponseReplyItemAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), matching replies' position as the fourth constructor
                    // parameter; -9 is the bitwise inverse of 8.
                    mask0 = mask0 and -9
                }
                4 -> {
                    replyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount",
                            "replyCount", reader)
                }
                5 -> {
                    deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted",
                            reader)
                }
                6 -> {
                    deletedReason = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 (value 64) for deletedReason, the seventh parameter; an
                    // explicit JSON null still counts as supplied, so null replaces any default.
                    mask0 = mask0 and -65
                }
                7 -> {
                    extra = nullablePostListResponseReplyItemExtraAdapter.fromJson(reader)
                    // Clears bit 7 (value 128) for extra, the eighth parameter.
                    mask0 = mask0 and -129
                }
                8 -> {
                    updatedAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updatedAt", reader)
                }
                9 -> {
                    createdAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -201 is the inverse of 8 + 64 + 128, so all three optional keys were present and the
        // primary constructor is called directly. Example: if only replies and extra appear, mask0
        // is -1 and -9 and -129 = -137, so the else branch runs and the still-set bit 64 makes
        // deletedReason take its default.
        if (mask0 == -201) {
            @Suppress("UNCHECKED_CAST")
            return PostListResponseReplyItem(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    authorUid = authorUid ?: throw Util.missingProperty("authorUid", "authorUserKey", reader),
                    content = content ?: throw Util.missingProperty("content", "content", reader),
                    replies = replies,
                    replyCount = replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
                    deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                    deletedReason = deletedReason,
                    extra = extra,
                    updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
                    createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
            )
        } else {
            // Looks up the defaults constructor: the ten property types in order, followed by an
            // Int bitmask and the marker type; these types must mirror the primary constructor
            // exactly or the lookup fails.
            val localConstructor = constructorRef ?:
                    PostListResponseReplyItem::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                            PostListResponseReplyItemExtra::class.java, Instant::class.java, Instant::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Required values are still null-checked before reflection. Set bits in mask0 make the
            // constructor ignore the passed null and use the declared default, and the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    authorUid ?: throw Util.missingProperty("authorUid", "authorUserKey", reader),
                    content ?: throw Util.missingProperty("content", "content", reader),
                    replies,
                    replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
                    deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                    deletedReason,
                    extra,
                    updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
                    createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all ten keys in a fixed order and passes nullable values to the nullable adapters
     * instead of omitting the key; whether a null then appears in the output depends on the
     * writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: PostListResponseReplyItem?) {
        // Only a non-null item can be written; nullable values need the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("authorUserKey")
        stringAdapter.toJson(writer, value_.authorUid)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("replies")
        nullableListOfPostListResponseReplyItemAdapter.toJson(writer, value_.replies)
        writer.name("replyCount")
        intAdapter.toJson(writer, value_.replyCount)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.name("deletedReason")
        nullableStringAdapter.toJson(writer, value_.deletedReason)
        writer.name("extra")
        nullablePostListResponseReplyItemExtraAdapter.toJson(writer, value_.extra)
        writer.name("updatedAt")
        instantAdapter.toJson(writer, value_.updatedAt)
        writer.name("createdAt")
        instantAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
