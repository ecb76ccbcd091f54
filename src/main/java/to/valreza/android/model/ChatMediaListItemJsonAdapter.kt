/*
 * Converts ChatMediaListItem objects to and from JSON objects keyed "media" and "watermark"
 * through Moshi, passing each field to its own adapter. While reading, a bit mask records whether
 * "watermark" appeared. When it did, the constructor is called directly. Otherwise a cached
 * reflective constructor receives the mask so the class's declared default supplies the watermark.
 * Writing always emits both keys.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMediaListItemJsonAdapter(moshi: Moshi): JsonAdapter<ChatMediaListItem>() {

    private val options = JsonReader.Options.of("media", "watermark")

    private val chatMediaItemAdapter: JsonAdapter<ChatMediaItem> = moshi.adapter(ChatMediaItem::class.java, emptySet(), "media")
    private val nullableWatermarkAdapter: JsonAdapter<Watermark?> = moshi.adapter(Watermark::class.java, emptySet(), "watermark")

    // Cached synthetic constructor that applies the default arguments
    @Volatile
    private var constructorRef: Constructor<ChatMediaListItem>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatMediaListItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMediaListItem {
        var media: ChatMediaItem? = null
        var watermark: Watermark? = null
        // Bit 1 is cleared once "watermark" is read, so its default value is not used
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Media is required, so an explicit JSON null fails here.
                0 -> media = chatMediaItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)
                1 -> {
                    watermark = nullableWatermarkAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, the value the check after endObject
                    // expects; a JSON null watermark still counts as supplied.
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields never cause a
                    // failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (mask == (1 shl 1).inv()) {
            return ChatMediaListItem(
                media = media ?: throw Util.missingProperty("media", "media", reader),
                watermark = watermark
            )
        }

        // The reflective lookup runs once, and later reads reuse the stored constructor.
        val localConstructor = constructorRef ?: ChatMediaListItem::class.java.getDeclaredConstructor(
            ChatMediaItem::class.java,
            Watermark::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // With mask still -1, the watermark bit stays set, so the default replaces the null
        // passed; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            media ?: throw Util.missingProperty("media", "media", reader),
            watermark,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatMediaListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("media")
        chatMediaItemAdapter.toJson(writer, value_.media)
        writer.name("watermark")
        nullableWatermarkAdapter.toJson(writer, value_.watermark)
        writer.endObject()
    }
}
