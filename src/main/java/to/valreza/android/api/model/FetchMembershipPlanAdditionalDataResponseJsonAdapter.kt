/*
 * Converts JSON objects with optional "email" and "gmail" strings to and from
 * FetchMembershipPlanAdditionalDataResponse through Moshi. fromJson reads names in any order and
 * records in a bit mask which of the two it met. It then builds the object through the ordinary
 * constructor, or through Kotlin's synthetic defaults constructor when a name was absent; that
 * constructor is looked up once and cached. toJson always writes both names in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FetchMembershipPlanAdditionalDataResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) :
        JsonAdapter<FetchMembershipPlanAdditionalDataResponse>() {
    /**
     * Index 0 is email and 1 is gmail, and the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "gmail")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<FetchMembershipPlanAdditionalDataResponse>? = null

    override fun toString() =
        "GeneratedJsonAdapter(${"FetchMembershipPlanAdditionalDataResponse"})"

    override fun fromJson(reader: JsonReader): FetchMembershipPlanAdditionalDataResponse {
        var email: String? = null
        var gmail: String? = null
        // All bits start set. Bit 0 is cleared once email is read and bit 1 once gmail is, even
        // when the value is JSON null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    gmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both names appeared, e.g. -1 and 0xfffffffe and 0xfffffffd gives
        // 0xfffffffc.
        return if (mask == 0xfffffffc.toInt()) {
            FetchMembershipPlanAdditionalDataResponse(
                email = email,
                gmail = gmail
            )
        } else {
            // Reached only when a name was missing. The lookup is cached in constructorRef, so
            // racing first calls just repeat the same lookup.
            val localConstructor: Constructor<FetchMembershipPlanAdditionalDataResponse> =
                this.constructorRef ?:
                    FetchMembershipPlanAdditionalDataResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits mark parameters that take their default. For example, with only email read
            // the mask is 0xfffffffe, so gmail falls back to null.
            localConstructor.newInstance(
                email,
                gmail,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FetchMembershipPlanAdditionalDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gmail")
        nullableStringAdapter.toJson(writer, value_.gmail)
        writer.endObject()
    }
}
