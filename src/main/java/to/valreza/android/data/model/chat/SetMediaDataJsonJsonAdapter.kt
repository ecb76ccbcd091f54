/*
 * Reads and writes SetMediaDataJson objects as JSON through Moshi, mapping the JSON keys
 * "isMediaSet", "mediaSetPrice" and "sumPrice" onto the properties isSetMedia, setMediaPrice and
 * sumPrice. fromJson records which keys were present in a bit mask. It calls the normal
 * constructor when all three keys appear. Otherwise it calls a cached reflective defaults
 * constructor so that missing properties take their declared defaults. toJson writes every
 * property under its JSON key.
 */
package to.valreza.android.data.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class SetMediaDataJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetMediaDataJson>() {
    /**
     * The index that selectName returns is the position in this list: 0 is isMediaSet, 1 is
     * mediaSetPrice and 2 is sumPrice. Reordering the list would change how fromJson's when
     * branches map to fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isMediaSet",
        "mediaSetPrice",
        "sumPrice"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isSetMedia")

    /**
     * One nullable Int adapter serves both price fields, so an explicit JSON null yields a null
     * property rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "setMediaPrice")

    @Volatile
    private var constructorRef: Constructor<SetMediaDataJson>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SetMediaDataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): SetMediaDataJson {
        var isSetMedia: Boolean? = null
        var setMediaPrice: Int? = null
        var sumPrice: Int? = null
        // Every bit starts set, and each key read clears its bit: bit 0 for isMediaSet, bit 1 for
        // mediaSetPrice and bit 2 for sumPrice.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options return -1, and both the name and its value are skipped, so
            // unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isSetMedia = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    setMediaPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    sumPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present. For
        // example, JSON without sumPrice leaves 0xfffffffb (bit 2 set), and that takes the
        // reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SetMediaDataJson(
                isSetMedia = isSetMedia,
                setMediaPrice = setMediaPrice,
                sumPrice = sumPrice,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (cached) when parameters with defaults are absent
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SetMediaDataJson> =
                this.constructorRef ?:
                        SetMediaDataJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each still-set bit in mask0 tells the defaults constructor to use that parameter's
            // default value instead of the null passed here.
            return localConstructor.newInstance(
                isSetMedia,
                setMediaPrice,
                sumPrice,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; the nullSafe wrapper named in the message
     * handles nulls.
     */
    override fun toJson(writer: JsonWriter, value_: SetMediaDataJson?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMediaSet")
        nullableBooleanAdapter.toJson(writer, value_.isSetMedia)
        writer.name("mediaSetPrice")
        nullableIntAdapter.toJson(writer, value_.setMediaPrice)
        writer.name("sumPrice")
        nullableIntAdapter.toJson(writer, value_.sumPrice)
        writer.endObject()
    }
}
