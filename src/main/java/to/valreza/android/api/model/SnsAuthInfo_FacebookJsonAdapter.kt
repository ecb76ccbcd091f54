/*
 * Converts SnsAuthInfo.Facebook to and from a JSON object with the keys name, type, email and
 * fbId, where name holds the visibleName property. fromJson reads the keys in any order into
 * locals and keeps a bit mask of which optional keys appeared. It then builds the object with the
 * plain constructor, or with a cached reflective constructor that lets absent properties take
 * their defaults. toJson writes all four keys back under the same names.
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
class SnsAuthInfo_FacebookJsonAdapter(moshi: Moshi) : JsonAdapter<SnsAuthInfo.Facebook>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order. A key that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "email", "fbId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "visibleName")

    private val platformTypeAdapter: JsonAdapter<PlatformType> =
        moshi.adapter(PlatformType::class.java, emptySet(), "type")

    /**
     * Looked up the first time an object lacks an optional key, then reused. Two racing threads
     * may both look it up, and either result can be stored.
     */
    @Volatile
    private var constructorRef: Constructor<SnsAuthInfo.Facebook>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SnsAuthInfo.Facebook").append(')')
    }

    override fun fromJson(reader: JsonReader): SnsAuthInfo.Facebook {
        var visibleName: String? = null
        var type: PlatformType? = null
        var email: String? = null
        var fbId: String? = null
        // Every bit starts set, and reading name, email or fbId clears bit 0, 2 or 3. type has no
        // bit because it has no default and must be present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default. If a key repeats, the last value wins.
                    visibleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = platformTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    fbId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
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
        if (mask0 == -14) {
            // -14 is -1 with bits 0, 2 and 3 cleared (-1 minus 13), so all three optional keys
            // were seen.
            @Suppress("UNCHECKED_CAST")
            return SnsAuthInfo.Facebook(
                visibleName,
                type ?: throw Util.missingProperty("type", "type", reader),
                email,
                fbId,
            )
        } else {
            // Example: {"name":"a","type":…} clears only bit 0, giving -2. Bits 2 and 3 stay set,
            // so email and fbId get their defaults. The trailing null fills the marker parameter.
            val constructorRef = this.constructorRef ?:
            SnsAuthInfo.Facebook::class.java.getDeclaredConstructor(String::class.java, PlatformType::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            return constructorRef.newInstance(
                visibleName,
                type ?: throw Util.missingProperty("type", "type", reader),
                email,
                fbId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SnsAuthInfo.Facebook?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.visibleName)
        writer.name("type")
        platformTypeAdapter.toJson(writer, value_.type)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("fbId")
        nullableStringAdapter.toJson(writer, value_.fbId)
        writer.endObject()
    }
}
