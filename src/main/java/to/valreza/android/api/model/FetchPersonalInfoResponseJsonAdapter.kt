/*
 * Converts FetchPersonalInfoResponse to and from JSON, where all three keys are optional and
 * nullable. fromJson records in a bit mask which keys it saw. When all three are present it calls
 * the constructor directly. Otherwise it calls the Kotlin synthetic defaults constructor by
 * reflection, which fills the missing properties with their declared defaults. That constructor is
 * found on first use and cached in constructorRef.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import to.valreza.android.model.WithdrawBankType
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchPersonalInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchPersonalInfoResponse>() {
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("FetchPersonalInfoResponse").append(')')
        }

    /**
     * selectName returns 0, 1 or 2 by position in this list, and each position also selects one
     * mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personalInfo", "hasValidPersonalInfo", "withdrawBankType")

    private val nullableWithdrawPersonalInfoResponseAdapter: JsonAdapter<WithdrawPersonalInfoResponse?> =
        moshi.adapter(WithdrawPersonalInfoResponse::class.java, emptySet(), "personalInfo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "hasValidPersonalInfo")

    private val nullableWithdrawBankTypeAdapter: JsonAdapter<WithdrawBankType?> =
        moshi.adapter(WithdrawBankType::class.java, emptySet(), "withdrawBankType")

    /**
     * Caches the reflective constructor; Volatile makes a stored value visible to other threads,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FetchPersonalInfoResponse>? = null

    override fun fromJson(reader: JsonReader): FetchPersonalInfoResponse {
        var personalInfo: WithdrawPersonalInfoResponse? = null
        var hasValidPersonalInfo: Boolean? = null
        var withdrawBankType: WithdrawBankType? = null
        // All bits start set; bit n is cleared when the key at position n is read, and a set bit
        // tells the synthetic constructor to use that parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    personalInfo = this.nullableWithdrawPersonalInfoResponseAdapter.fromJson(reader)
                    // Clears bit 0 even when the value is JSON null, because an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hasValidPersonalInfo = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    withdrawBankType = this.nullableWithdrawBankTypeAdapter.fromJson(reader)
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
        // Clearing bits 0 to 2 from -1 gives 0xfffffff8, so this branch runs only when all three
        // keys appeared.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            FetchPersonalInfoResponse(
                personalInfo = personalInfo,
                hasValidPersonalInfo = hasValidPersonalInfo,
                withdrawBankType = withdrawBankType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FetchPersonalInfoResponse> = this.constructorRef ?:
                    FetchPersonalInfoResponse::class.java.getDeclaredConstructor(
                    WithdrawPersonalInfoResponse::class.java,
                    Boolean::class.javaObjectType,
                    WithdrawBankType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that Util.DEFAULT_CONSTRUCTOR_MARKER
            // declared in the lookup above.
            localConstructor.newInstance(
                personalInfo,
                hasValidPersonalInfo,
                withdrawBankType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FetchPersonalInfoResponse?) {
        if (value == null) {
            // Null values are rejected; writing JSON null needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written even when their values are null; the nullable adapters handle
        // those nulls.
        writer.name("personalInfo")
        this.nullableWithdrawPersonalInfoResponseAdapter.toJson(writer, value.personalInfo)
        writer.name("hasValidPersonalInfo")
        this.nullableBooleanAdapter.toJson(writer, value.hasValidPersonalInfo)
        writer.name("withdrawBankType")
        this.nullableWithdrawBankTypeAdapter.toJson(writer, value.withdrawBankType)
        writer.endObject()
    }
}
