/*
 * Converts ValidateSignUpDataRequest to and from a JSON object with the keys email and
 * phoneNumberToken, using one nullable string adapter for both fields. fromJson records in a bit
 * mask which keys appeared. If both appeared, it calls the constructor directly. If either was
 * missing, it calls Kotlin's default-argument constructor, which it looks up by reflection and
 * caches across calls. toJson always writes both names, in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ValidateSignUpDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateSignUpDataRequest>() {
    /**
     * The order matters: selectName returns 0 for email and 1 for phoneNumberToken, which matches
     * the branches in fromJson, and returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phoneNumberToken")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<ValidateSignUpDataRequest>? = null

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("ValidateSignUpDataRequest").append(')') }

    public override fun fromJson(reader: JsonReader): ValidateSignUpDataRequest {
        var email: String? = null
        var phoneNumberToken: String? = null
        // All bits start set, and each key that is read clears its own bit. A bit still set
        // afterwards means that property was absent and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    phoneNumberToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped with their values, so extra fields in the JSON
                    // don't fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffc means both bits were cleared, so both keys appeared, possibly as
        // JSON null, and no defaults are needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return ValidateSignUpDataRequest(
                email = email,
                phoneNumberToken = phoneNumberToken
            )
        } else {
            // The default-argument constructor takes the values, then the mask, then a marker. For
            // example, if only email was present the mask is 0xfffffffe, and the set bit 1 tells
            // it to use phoneNumberToken's default.
            val localConstructor: Constructor<ValidateSignUpDataRequest> = this.constructorRef ?:
                    ValidateSignUpDataRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                email,
                phoneNumberToken,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is refused here; to write null, wrap the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: ValidateSignUpDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("phoneNumberToken")
        nullableStringAdapter.toJson(writer, value_.phoneNumberToken)

        writer.endObject()
    }
}
