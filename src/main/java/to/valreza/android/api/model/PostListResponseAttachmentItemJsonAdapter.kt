/*
 * Converts JSON objects to PostListResponseAttachmentItem and back. fromJson reads the required
 * type through the PostAttachmentType adapter and the seven optional fields through nullable Int,
 * String and Long adapters, using a bitmask to record which optional keys appeared. When all of
 * them appeared, it calls the primary constructor. Otherwise it uses a defaults constructor,
 * looked up once by reflection and kept in a volatile field, to fill in the missing ones. toJson
 * writes all eight keys in declaration order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import to.valreza.android.model.PostAttachmentType

public class PostListResponseAttachmentItemJsonAdapter(moshi: Moshi) : JsonAdapter<PostListResponseAttachmentItem>() {
    private val options: JsonReader.Options
    private val postAttachmentTypeAdapter: JsonAdapter<PostAttachmentType>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableLongAdapter: JsonAdapter<Long?>
    @Volatile
    private var constructorRef: Constructor<PostListResponseAttachmentItem>? = null

    init {
        // Each key's position in this list is the index selectName returns, so entries 1 to 7 must
        // line up with the bit that fromJson clears for each.
        this.options = JsonReader.Options.of("type", "thumbnailWidth", "thumbnailHeight", "thumbnailUrl", "width", "height", "url", "duration")
        this.postAttachmentTypeAdapter = moshi.adapter(PostAttachmentType::class.java, emptySet(), "type")
        // Shared by thumbnailWidth, thumbnailHeight, width and height; it is asked for the boxed
        // Int type so that values can be null.
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "thumbnailWidth")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")
        this.nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(PostListResponseAttachmentItem)"
    }

    /**
     * Unknown keys are skipped. An explicit null or a missing type throws, while the other seven
     * keys may be absent or null.
     */
    public override fun fromJson(reader: JsonReader): PostListResponseAttachmentItem {
        reader.beginObject()
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask: Int = -1
        var type: PostAttachmentType? = null
        var thumbnailWidth: Int? = null
        var thumbnailHeight: Int? = null
        var thumbnailUrl: String? = null
        var width: Int? = null
        var height: Int? = null
        var url: String? = null
        var duration: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.postAttachmentTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    thumbnailWidth = this.nullableIntAdapter.fromJson(reader)
                    // -3 clears bit 1 (value 2), and each later case clears bit i for key index i;
                    // for example, -129 clears bit 7 (value 128). A JSON null still clears the
                    // bit, so the read null is kept instead of the default.
                    mask = mask and -3
                }
                2 -> {
                    thumbnailHeight = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    thumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    width = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    height = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    duration = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and -129
                }
            }
        }

        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used directly.
        if (mask == -255) {
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }

            return PostListResponseAttachmentItem(type, thumbnailWidth, thumbnailHeight, thumbnailUrl, width, height, url, duration)
        }

        // Reached when any optional key was absent; for example, reading only thumbnailWidth
        // leaves mask at -3, so bits 2 to 7 still ask for defaults.
        var localConstructor: Constructor<PostListResponseAttachmentItem>? = this.constructorRef
        if (localConstructor == null) {
            // The signature is the eight parameter types, then the Int mask and the marker type,
            // matching Kotlin's defaults constructor.
            localConstructor = PostListResponseAttachmentItem::class.java.getDeclaredConstructor(PostAttachmentType::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }

        val args: Array<Any?> = arrayOfNulls(10)
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }

        args[0] = type
        args[1] = thumbnailWidth
        args[2] = thumbnailHeight
        args[3] = thumbnailUrl
        args[4] = width
        args[5] = height
        args[6] = url
        args[7] = duration
        // Each set bit tells the constructor to ignore the null in that slot and use the declared
        // default; the final marker slot stays null.
        args[8] = mask
        args[9] = null
        return localConstructor!!.newInstance(*args)
    }

    /**
     * A null item throws instead of being written as JSON null, unless the adapter is wrapped with
     * nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: PostListResponseAttachmentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            this.postAttachmentTypeAdapter.toJson(writer, value_.type)
            writer.name("thumbnailWidth")
            this.nullableIntAdapter.toJson(writer, value_.thumbnailWidth)
            writer.name("thumbnailHeight")
            this.nullableIntAdapter.toJson(writer, value_.thumbnailHeight)
            writer.name("thumbnailUrl")
            this.nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
            writer.name("width")
            this.nullableIntAdapter.toJson(writer, value_.width)
            writer.name("height")
            this.nullableIntAdapter.toJson(writer, value_.height)
            writer.name("url")
            this.nullableStringAdapter.toJson(writer, value_.url)
            writer.name("duration")
            this.nullableLongAdapter.toJson(writer, value_.duration)
            writer.endObject()
        }
    }
}
