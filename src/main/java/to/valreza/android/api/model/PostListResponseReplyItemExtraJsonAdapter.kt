/*
 * Reads and writes PostListResponseReplyItemExtra as a JSON object through Moshi, mapping the
 * field mentionedUserKey to mentionedUid. While reading, a bit mask records which parameters were
 * not seen. If every parameter was read, the plain constructor is called. Otherwise the Kotlin
 * defaults constructor is called by reflection, so missing fields get their declared defaults.
 * Writing always emits the key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "unused"
)
public class PostListResponseReplyItemExtraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostListResponseReplyItemExtra>() {
    /**
     * Names are matched by index: selectName returns 0 for mentionedUserKey and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mentionedUserKey")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "mentionedUid")

    /**
     * The reflected constructor is cached, and Volatile makes a lookup done on one thread visible
     * to others. If two threads race, the lookup just happens twice.
     */
    @Volatile
    private var constructorRef: Constructor<PostListResponseReplyItemExtra>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PostListResponseReplyItemExtra").append(')')
    }

    override fun fromJson(reader: JsonReader): PostListResponseReplyItemExtra {
        var mentionedUid: String? = null
        // Each set bit marks a constructor parameter that was not read and must take its default.
        // The mask starts as all ones.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    mentionedUid = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks mentionedUid as read, leaving the mask at 0xfffffffe.
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask matches when the key was present, even with a JSON null value. In that case the
        // ordinary constructor is used.
        return if (mask0 == 0xfffffffe.toInt()) {
            PostListResponseReplyItemExtra(
                mentionedUid = mentionedUid
            )
        } else {
            // Reached when the key was missing. The defaults constructor gets the value, the mask
            // with bit 0 still set (so mentionedUid takes its default null), and a null marker
            // argument.
            val localConstructor: Constructor<PostListResponseReplyItemExtra> = this.constructorRef ?:
                PostListResponseReplyItemExtra::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            localConstructor.newInstance(
                mentionedUid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostListResponseReplyItemExtra?) {
        // A null value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, and the string adapter then writes the value, null included.
        writer.name("mentionedUserKey")
        this.nullableStringAdapter.toJson(writer, value_.mentionedUid)
        writer.endObject()
    }
}
