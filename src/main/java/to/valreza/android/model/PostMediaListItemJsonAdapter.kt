/*
 * Converts PostMediaListItem to and from a JSON object with Moshi, delegating each field to an
 * adapter taken from the Moshi instance at construction. Reading accepts the four keys in any
 * order, skips unknown ones and records in a bit mask whether watermark was seen. If it was, the
 * primary constructor is called directly. Otherwise a reflectively found constructor gets the
 * mask, so Kotlin fills watermark with its default. Writing always emits all four keys in a fixed
 * order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PostMediaListItemJsonAdapter(moshi: Moshi) : JsonAdapter<PostMediaListItem>() {
    /**
     * The name order fixes the indices matched below: postId is 0, media 1, scaleType 2 and
     * watermark 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postId", "media", "scaleType", "watermark")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postId")
    private val postAttachmentAdapter: JsonAdapter<PostAttachment> = moshi.adapter(PostAttachment::class.java, emptySet(), "media")
    private val postMediaListItemScaleTypeAdapter: JsonAdapter<PostMediaListItemScaleType> = moshi.adapter(PostMediaListItemScaleType::class.java, emptySet(), "scaleType")
    private val nullableWatermarkAdapter: JsonAdapter<Watermark?> = moshi.adapter(Watermark::class.java, emptySet(), "watermark")

    @Volatile
    private var constructorRef: Constructor<PostMediaListItem>? = null

    override fun fromJson(reader: JsonReader): PostMediaListItem {
        // The mask starts with every bit set, meaning every defaulted parameter takes its default.
        // Bit 3 (value 8) belongs to watermark, the fourth parameter.
        var i = -1
        var postId: String? = null
        var media: PostAttachment? = null
        var scaleType: PostMediaListItemScaleType? = null
        var watermark: Watermark? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                when (index) {
                    // An explicit JSON null throws unexpectedNull here, while an absent key fails
                    // later with missingProperty. A repeated key keeps its last value.
                    0 -> postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId", reader)
                    1 -> media = postAttachmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                    2 -> scaleType = postMediaListItemScaleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scaleType", "scaleType", reader)
                    3 -> {
                        watermark = nullableWatermarkAdapter.fromJson(reader)
                        // Clear bit 3: watermark was present, so its default value is not used
                        i = i and 0x8.inv()
                    }
                }
            } else {
                // Unknown keys are dropped together with their values so the reader stays aligned
                // on the next name.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -0x9 is -1 with bit 3 cleared, so watermark was present, even as null, and no default
        // applies. For example, input without a watermark key leaves i at -1, skips this branch,
        // and the constructor below receives mask -1, so watermark gets null.
        if (i == -0x9) {
            return PostMediaListItem(
                postId = postId ?: throw Util.missingProperty("postId", "postId", reader),
                media = media ?: throw Util.missingProperty("media", "media", reader),
                scaleType = scaleType ?: throw Util.missingProperty(
                    "scaleType",
                    "scaleType",
                    reader
                ),
                watermark = watermark
            )
        }
        // Defaults are needed, so go through the synthetic constructor that takes the bit mask
        val localConstructor: Constructor<PostMediaListItem> = this.constructorRef
            ?: PostMediaListItem::class.java.getDeclaredConstructor(
                String::class.java,
                PostAttachment::class.java,
                PostMediaListItemScaleType::class.java,
                Watermark::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter. Required fields are
        // still checked before the call.
        val postMediaListItem = localConstructor.newInstance(
            postId ?: throw Util.missingProperty("postId", "postId", reader),
            media ?: throw Util.missingProperty("media", "media", reader),
            scaleType ?: throw Util.missingProperty("scaleType", "scaleType", reader),
            watermark,
            i,
            null
        )
        return postMediaListItem
    }

    override fun toJson(writer: JsonWriter, value_: PostMediaListItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("postId")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("media")
        postAttachmentAdapter.toJson(writer, value_.media)
        writer.name("scaleType")
        postMediaListItemScaleTypeAdapter.toJson(writer, value_.scaleType)
        writer.name("watermark")
        nullableWatermarkAdapter.toJson(writer, value_.watermark)
        writer.endObject()
    }

    /**
     * Capacity 39 is exactly the length of the result: 21 for "GeneratedJsonAdapter(", 17 for the
     * class name and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PostMediaListItem").append(')')
    }
}
