/*
 * Moshi adapter for the Afreecatv variant of SnsAuthInfo, reading and writing an object with two
 * keys. The username key maps onto the visibleName property. A one-bit mask decides between the
 * primary constructor and the default-argument constructor, which is found by reflection and
 * cached in constructorRef.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.SnsAuthInfo.Afreecatv
import to.valreza.android.model.PlatformType

@StabilityInferred(parameters = 0)
class SnsAuthInfo_AfreecatvJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Afreecatv>() {
    /**
     * The JSON key is username, not visibleName, the same field SnsAccountItem uses for this
     * platform; option index 0 sets visibleName and index 1 sets type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "visibleName",
    )

    private val platformTypeAdapter: JsonAdapter<PlatformType> = moshi.adapter(
        PlatformType::class.java,
        emptySet(),
        "type",
    )

    @Volatile
    private var constructorRef: Constructor<Afreecatv>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SnsAuthInfo.Afreecatv)"

    override fun fromJson(reader: JsonReader): Afreecatv {
        reader.beginObject()
        var visibleName: String? = null
        var type: PlatformType? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)){
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    visibleName = nullableStringAdapter.fromJson(reader)
                    // This clears bit 0 only, even for an explicit null; type has no default and
                    // therefore no bit.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    type = platformTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means username was present, so the primary constructor is called. Without
        // that key, mask0 stays -1, and the bit 0 still set makes the synthetic constructor apply
        // visibleName's default.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            Afreecatv(
                visibleName = visibleName,
                type = type ?: throw Util.missingProperty("type", "type", reader),
            )
        } else {
            // The first call stores its lookup through also; after that, the elvis reuses the
            // cached reference.
            val localConstructor = constructorRef
                ?: Afreecatv::class.java.getDeclaredConstructor(
                    String::class.java,
                    PlatformType::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                visibleName,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Afreecatv?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // This writes under username again, so the output can be read back by fromJson.
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.visibleName)
        writer.name("type")
        platformTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
