/*
 * Converts PostLinkTypeMediaPlayerData to and from JSON objects keyed "url", "size" and "html".
 * Reading collects each field and records in a bit mask which optional ones appeared. It then
 * builds the object directly, or through the constructor that fills defaults, which is looked up
 * once and cached. Writing always emits all three keys in this fixed order.
 */
package to.valreza.android.model

import android.util.Size
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PostLinkTypeMediaPlayerDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostLinkTypeMediaPlayerData>() {
    /**
     * The positions here must match the when branches in fromJson: 0 is url, 1 is size and 2 is
     * html, and any other name selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "size", "html")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    private val nullableSizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java,
        emptySet(), "size")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "html")

    /**
     * Volatile so that a constructor found on one thread is seen by others; if two threads race,
     * the lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<PostLinkTypeMediaPlayerData>? = null

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("PostLinkTypeMediaPlayerData").append(')')
        }

    override fun fromJson(reader: JsonReader): PostLinkTypeMediaPlayerData {
        var url: String? = null
        var size: Size? = null
        var html: String? = null
        // Starts with every bit set; bit 1 stands for size and bit 2 for html, and a bit still set
        // means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for url fails here, while an absent url fails only after the
                    // object is read, through missingProperty.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                }
                1 -> {
                    size = nullableSizeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when both size and html were read is the plain constructor used: -1 with bits 1 and
        // 2 cleared gives 0xfffffff9.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PostLinkTypeMediaPlayerData(
                url = url ?: throw Util.missingProperty("url", "url", reader), 
                size = size,
                html = html)
        }
        val localConstructor: Constructor<PostLinkTypeMediaPlayerData> = this.constructorRef ?:
            PostLinkTypeMediaPlayerData::class.java.getDeclaredConstructor(String::class.java,
            Size::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // If html was absent, bit 2 stays set, so this constructor gives html its default; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            url ?: throw Util.missingProperty("url", "url", reader),
            size,
            html,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostLinkTypeMediaPlayerData?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("size")
        nullableSizeAdapter.toJson(writer, value_.size)
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}
