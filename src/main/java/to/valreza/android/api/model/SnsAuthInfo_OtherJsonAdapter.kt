/*
 * Converts SnsAuthInfo.Other to and from a JSON object with the keys link and type, storing link
 * in visibleName. fromJson reads both keys, marks in mask0 whether link appeared, and uses either
 * the plain constructor or a cached reflective one that fills in a default for a missing link.
 * toJson emits the same keys.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.PlatformType
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class SnsAuthInfo_OtherJsonAdapter(moshi: Moshi) : JsonAdapter<SnsAuthInfo.Other>() {
    /**
     * selectName maps link to 0 and type to 1. Any other key gives -1 and is discarded.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "visibleName")

    private val platformTypeAdapter: JsonAdapter<PlatformType> =
        moshi.adapter(PlatformType::class.java, emptySet(), "type")

    /**
     * Set once on the first object without link, then shared by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<SnsAuthInfo.Other>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SnsAuthInfo.Other").append(')')
    }

    override fun fromJson(reader: JsonReader): SnsAuthInfo.Other {
        var visibleName: String? = null
        var type: PlatformType? = null
        // Bit 0 tracks link. It starts set and is cleared once link is read, even when its value
        // is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    visibleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null here throws at once. A missing type is only detected after
                    // endObject.
                    type = platformTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted fields were read: use the primary constructor directly.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return SnsAuthInfo.Other(
                visibleName,
                type ?: throw Util.missingProperty("type", "type", reader),
            )
        } else {
            val constructorRef = this.constructorRef ?:
            SnsAuthInfo.Other::class.java.getDeclaredConstructor(String::class.java, PlatformType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            // The mask with bit 0 still set makes the constructor substitute visibleName's
            // default. The final null fills the marker parameter.
            return constructorRef.newInstance(
                visibleName,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SnsAuthInfo.Other?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.visibleName)
        writer.name("type")
        platformTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
