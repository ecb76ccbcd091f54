/*
 * Converts SnsAuthInfo.Tiktok to and from a JSON object with the keys username and type, where
 * username holds visibleName. fromJson gathers both keys, then builds the object directly when
 * username appeared, or through a reflective constructor given mask0 when it did not. toJson
 * writes both keys back under the same names.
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
class SnsAuthInfo_TiktokJsonAdapter(moshi: Moshi) : JsonAdapter<SnsAuthInfo.Tiktok>() {
    /**
     * The order here fixes the indices 0 and 1 used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "visibleName")

    private val platformTypeAdapter: JsonAdapter<PlatformType> =
        moshi.adapter(PlatformType::class.java, emptySet(), "type")

    /**
     * Cached after the first lookup so later objects without username skip the reflection search.
     */
    @Volatile
    private var constructorRef: Constructor<SnsAuthInfo.Tiktok>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SnsAuthInfo.Tiktok").append(')')
    }

    override fun fromJson(reader: JsonReader): SnsAuthInfo.Tiktok {
        var visibleName: String? = null
        var type: PlatformType? = null
        // Bit 0 marks username as unread. type needs no bit because the object cannot be built
        // without it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated username overwrites the earlier value, and a null value still
                    // clears the bit.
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
            // mask0 equals -2 exactly when bit 0 was cleared, so every defaulted property was
            // supplied.
            @Suppress("UNCHECKED_CAST")
            return SnsAuthInfo.Tiktok(
                visibleName,
                type ?: throw Util.missingProperty("type", "type", reader),
            )
        } else {
            val constructorRef = this.constructorRef ?:
            SnsAuthInfo.Tiktok::class.java.getDeclaredConstructor(String::class.java, PlatformType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            // Bit 0 still set tells the constructor to use visibleName's default. A missing type
            // raises the missingProperty error before the constructor runs.
            return constructorRef.newInstance(
                visibleName,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SnsAuthInfo.Tiktok?) {
        // A null value is rejected outright. Only a nullSafe wrapper lets null be written.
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
