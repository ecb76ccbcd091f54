/*
 * Converts MembershipPlanOptionsPayload to and from a JSON object of five optional keys. One Int?
 * adapter is shared by the three numbers and one Boolean? adapter by the two flags. fromJson keeps
 * a five-bit presence mask and uses the primary constructor when every key appeared; otherwise it
 * uses the reflective default-argument constructor cached in constructorRef. toJson writes all
 * five keys in the order of options.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class MembershipPlanOptionsPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MembershipPlanOptionsPayload>() {
    /**
     * Positions here match the when branches in fromJson and bits 0 to 4 of mask0; the wire name
     * is allowDM, not allowDm.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "timeLimitInDays",
            "allowDM",
            "hasDmPrice",
            "dmPrice",
            "freeMsgCount",
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "timeLimitInDays",
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "allowDm",
        )
    @Volatile
    private var constructorRef: Constructor<MembershipPlanOptionsPayload>? = null

    /**
     * Capacity 50 is the exact length of GeneratedJsonAdapter(MembershipPlanOptionsPayload).
     */
    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(")
                .append("MembershipPlanOptionsPayload")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): MembershipPlanOptionsPayload {
        var timeLimitInDays: Int? = null
        var allowDm: Boolean? = null
        var hasDmPrice: Boolean? = null
        var dmPrice: Int? = null
        var freeMsgCount: Int? = null
        // Starts with all bits set; branch n clears bit n, so any bit still set after the loop
        // marks an absent key.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timeLimitInDays = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    allowDm = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    hasDmPrice = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    dmPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    freeMsgCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning all five keys were seen. Example: if
        // only timeLimitInDays and dmPrice are present, the mask is 0xfffffff6, leaving bits 1, 2
        // and 4 set.
        if (mask0 == 0xffffffe0.toInt()) {
            return MembershipPlanOptionsPayload(
                timeLimitInDays = timeLimitInDays,
                allowDm = allowDm,
                hasDmPrice = hasDmPrice,
                dmPrice = dmPrice,
                freeMsgCount = freeMsgCount,
            )
        }
        // Because every declared default is null, this path yields the same values the locals
        // already hold. It still goes through the synthetic constructor, which takes the mask and
        // a trailing marker argument.
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = MembershipPlanOptionsPayload::class.java.getDeclaredConstructor(
                Integer::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Integer::class.javaObjectType,
                Integer::class.javaObjectType,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            this.constructorRef = constructor
        }
        return constructor.newInstance(
            timeLimitInDays, allowDm, hasDmPrice, dmPrice, freeMsgCount,
            mask0, null,
        )
    }

    /**
     * A null value throws; otherwise all five keys are written in the order of options, with
     * allowDm under allowDM.
     */
    override fun toJson(writer: JsonWriter, value: MembershipPlanOptionsPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeLimitInDays")
        nullableIntAdapter.toJson(writer, value.timeLimitInDays)
        writer.name("allowDM")
        nullableBooleanAdapter.toJson(writer, value.allowDm)
        writer.name("hasDmPrice")
        nullableBooleanAdapter.toJson(writer, value.hasDmPrice)
        writer.name("dmPrice")
        nullableIntAdapter.toJson(writer, value.dmPrice)
        writer.name("freeMsgCount")
        nullableIntAdapter.toJson(writer, value.freeMsgCount)
        writer.endObject()
    }
}
