/*
 * Converts SnsAuthInfo.Instagram to and from a JSON object with the keys username and type, where
 * username holds visibleName. fromJson collects both keys, then picks the direct constructor when
 * username was present, or a reflective constructor driven by a bit mask when it was not. toJson
 * writes the same two keys.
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
class SnsAuthInfo_InstagramJsonAdapter(moshi: Moshi) : JsonAdapter<SnsAuthInfo.Instagram>() {
    /**
     * Index 0 is username and index 1 is type, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "visibleName")

    private val platformTypeAdapter: JsonAdapter<PlatformType> =
        moshi.adapter(PlatformType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<SnsAuthInfo.Instagram>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SnsAuthInfo.Instagram").append(')')
    }

    override fun fromJson(reader: JsonReader): SnsAuthInfo.Instagram {
        var visibleName: String? = null
        var type: PlatformType? = null
        // Only bit 0, for username, is ever cleared. type must appear, and a JSON null for it
        // fails while reading.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present null still counts as supplied, so visibleName stays null instead
                    // of taking its default.
                    visibleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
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
            // -2 is -1 with bit 0 cleared, so username was seen.
            @Suppress("UNCHECKED_CAST")
            return SnsAuthInfo.Instagram(
                visibleName,
                type ?: throw Util.missingProperty("type", "type", reader),
            )
        } else {
            // When username is absent, mask0 stays -1 and bit 0 tells this constructor to use
            // visibleName's default. The cached reference avoids repeating the reflective lookup
            // on later calls.
            val constructorRef = this.constructorRef ?:
            SnsAuthInfo.Instagram::class.java.getDeclaredConstructor(String::class.java, PlatformType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            // If type never appeared, the error from missingProperty is thrown here, after the
            // whole object has been consumed.
            return constructorRef.newInstance(
                visibleName,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SnsAuthInfo.Instagram?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.visibleName)
        writer.name("type")
        platformTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
