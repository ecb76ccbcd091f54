/*
 * Converts CheckWithdrawAvailabilityResponse to and from JSON with Moshi. Reading matches each key
 * against a fixed name table and passes the value to a per-type delegate adapter. A bitmask
 * records which optional properties appeared. When all of them appeared, the primary constructor
 * is called directly. Otherwise the object is built through Kotlin's default-argument constructor,
 * found by reflection and cached, so absent fields take their declared defaults.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.model.WithdrawBankType
import java.lang.reflect.Constructor

class CheckWithdrawAvailabilityResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckWithdrawAvailabilityResponse>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "withdrawable", "agencyCode", "personalInfo", "bankInformation",
        "withdrawBankType", "showNiumAlert"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "withdrawable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "agencyCode")

    private val nullableWithdrawPersonalInfoResponseAdapter: JsonAdapter<WithdrawPersonalInfoResponse?> =
        moshi.adapter(WithdrawPersonalInfoResponse::class.java, emptySet(), "personalInfo")

    private val nullableWithdrawBankInfoResponseAdapter: JsonAdapter<WithdrawBankInfoResponse?> =
        moshi.adapter(WithdrawBankInfoResponse::class.java, emptySet(), "bankInformation")

    private val nullableWithdrawBankTypeAdapter: JsonAdapter<WithdrawBankType?> =
        moshi.adapter(WithdrawBankType::class.java, emptySet(), "withdrawBankType")

    /**
     * Uses the boxed Boolean type so a JSON null for showNiumAlert is accepted, unlike the
     * primitive adapter used for withdrawable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showNiumAlert")

    /**
     * Holds the reflected default-argument constructor after the first object that lacks some
     * optional key is read. It is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<CheckWithdrawAvailabilityResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckWithdrawAvailabilityResponse)"

    override fun fromJson(reader: JsonReader): CheckWithdrawAvailabilityResponse {
        var withdrawable: Boolean? = null
        var agencyCode: String? = null
        var personalInfo: WithdrawPersonalInfoResponse? = null
        var bankInformation: WithdrawBankInfoResponse? = null
        var withdrawBankType: WithdrawBankType? = null
        var showNiumAlert: Boolean? = null
        // Each optional property read clears its bit; -63 means all of them were present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra JSON
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for this required property fails here at once,
                    // separately from the missing-property check after the loop.
                    withdrawable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("withdrawable", "withdrawable", reader)
                }

                1 -> {
                    agencyCode = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as present and is used instead of the default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    personalInfo = nullableWithdrawPersonalInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    bankInformation = nullableWithdrawBankInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    withdrawBankType = nullableWithdrawBankTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    showNiumAlert = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // Example: a body with only withdrawable and agencyCode leaves mask0 = -1 and ~2 = -3.
        // Bits 2 to 5 stay set, so the else branch runs and the constructor fills those four
        // parameters from their defaults.
        if (mask0 == -63) {
            return CheckWithdrawAvailabilityResponse(
                withdrawable = withdrawable
                    ?: throw Util.missingProperty("withdrawable", "withdrawable", reader),
                agencyCode = agencyCode,
                personalInfo = personalInfo,
                bankInformation = bankInformation,
                withdrawBankType = withdrawBankType,
                showNiumAlert = showNiumAlert,
            )
        } else {
            // The lookup lists the primary constructor's types, then the Int bitmask and marker
            // parameter of Kotlin's default-argument constructor. withdrawable uses the primitive
            // type to match its non-null Boolean.
            val localConstructor = constructorRef
                ?: CheckWithdrawAvailabilityResponse::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        WithdrawPersonalInfoResponse::class.java,
                        WithdrawBankInfoResponse::class.java,
                        WithdrawBankType::class.java,
                        Boolean::class.javaObjectType,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also {
                        constructorRef = it
                    }
            val instance: CheckWithdrawAvailabilityResponse
            // withdrawable has no default, so its absence is checked before the reflective call.
            if (withdrawable == null) {
                throw Util.missingProperty("withdrawable", "withdrawable", reader)
            } else {
                // mask0 tells the constructor which parameters to replace with defaults, and the
                // marker argument is passed as null.
                instance =
                    localConstructor.newInstance(
                        withdrawable,
                        agencyCode,
                        personalInfo,
                        bankInformation,
                        withdrawBankType,
                        showNiumAlert,
                        mask0,
                        null,
                    )
            }
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckWithdrawAvailabilityResponse?) {
        // A null value is rejected; callers that need null support must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six names are written even when a value is null. Whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("withdrawable")
        booleanAdapter.toJson(writer, value_.withdrawable)
        writer.name("agencyCode")
        nullableStringAdapter.toJson(writer, value_.agencyCode)
        writer.name("personalInfo")
        nullableWithdrawPersonalInfoResponseAdapter.toJson(writer, value_.personalInfo)
        writer.name("bankInformation")
        nullableWithdrawBankInfoResponseAdapter.toJson(writer, value_.bankInformation)
        writer.name("withdrawBankType")
        nullableWithdrawBankTypeAdapter.toJson(writer, value_.withdrawBankType)
        writer.name("showNiumAlert")
        nullableBooleanAdapter.toJson(writer, value_.showNiumAlert)
        writer.endObject()
    }
}
