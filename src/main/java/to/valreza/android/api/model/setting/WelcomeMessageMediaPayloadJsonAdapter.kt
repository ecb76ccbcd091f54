/*
 * Converts between JSON objects and WelcomeMessageMediaPayload with Moshi, reading eight named
 * keys and writing them back in a fixed order. fromJson walks the object once and matches each key
 * against options. It stores each value in a local and, for the six properties after type and url,
 * clears a bit in mask to record that the key appeared. Once the object ends, mask decides whether
 * the constructor is called directly or the synthetic defaults constructor is found by reflection
 * and cached in constructorRef.
 */
package to.valreza.android.api.model.setting

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class WelcomeMessageMediaPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WelcomeMessageMediaPayload>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches in fromJson; any key not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "url",
            "width",
            "height",
            "thumbnailUrl",
            "thumbnailWidth",
            "thumbnailHeight",
            "status")

    /**
     * One String adapter serves both required keys, type and url; a null result for either is
     * turned into an error in fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Uses the boxed Integer type so a JSON null can come back as null; this one adapter is shared
     * by width, height, thumbnailWidth and thumbnailHeight.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "width")

    /**
     * Shared by thumbnailUrl and status; unlike stringAdapter, its null results are kept as
     * values.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "thumbnailUrl")

    @Volatile
    private var constructorRef: Constructor<WelcomeMessageMediaPayload>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"WelcomeMessageMediaPayload"})"

    override fun fromJson(reader: JsonReader): WelcomeMessageMediaPayload {
        var type: String? = null
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        var thumbnailUrl: String? = null
        var thumbnailWidth: Int? = null
        var thumbnailHeight: Int? = null
        var status: String? = null
        // Starts with every bit set; each optional key that appears clears its own bit, from bit 2
        // for width up to bit 7 for status, matching those parameters' positions in the
        // constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required keys set no mask bit; a present null fails here, while an absent key is
                // only caught after endObject.
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url", "url", reader)
                2 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    // A present key clears its bit even when the value is JSON null, so an
                    // explicit null stays null instead of falling back to the property's default.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    thumbnailWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    thumbnailHeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff03 is -1 with bits 2 through 7 cleared, meaning all six optional keys were
        // present. Example: if only type, url and width arrive, mask is 0xfffffffb, so the else
        // branch runs and bits 3 to 7 make the defaults constructor use its own values for height
        // through status.
        if (mask == 0xffffff03.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WelcomeMessageMediaPayload(
                type = type ?: throw Util.missingProperty("type", "type",
                        reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                width = width,
                height = height,
                thumbnailUrl = thumbnailUrl,
                thumbnailWidth = thumbnailWidth,
                thumbnailHeight = thumbnailHeight,
                status = status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    WelcomeMessageMediaPayload::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Stores the looked-up constructor so later reads skip
                        // getDeclaredConstructor.
                        this.constructorRef = it
                    }
            // Passes mask as the Int parameter and null for the marker; a missing type or url
            // still throws before any instance is built.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                width,
                height,
                thumbnailUrl,
                thumbnailWidth,
                thumbnailHeight,
                status,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WelcomeMessageMediaPayload?) {
        // A null value is refused; callers wrap this adapter in nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every property through the same child adapters used for reading, with keys in the
        // same order as options.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("thumbnailWidth")
        nullableIntAdapter.toJson(writer, value.thumbnailWidth)
        writer.name("thumbnailHeight")
        nullableIntAdapter.toJson(writer, value.thumbnailHeight)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
