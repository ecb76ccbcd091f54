/*
 * Converts JSON objects with type, emailSignUpRequest and socialAuthResult keys to and from
 * SignUpRequest, delegating each value to a Moshi adapter for its type. fromJson accepts keys in
 * any order, skips unknown ones and requires type, and it tracks the two defaulted nullable
 * properties in a bit mask. When both were present, it calls the constructor directly; otherwise
 * it invokes a cached defaults constructor found by reflection, so absent properties take their
 * declared defaults. toJson writes all three keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.model.SocialAuthResult

@StabilityInferred(parameters = 0)
class SignUpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpRequest>() {
    /**
     * Positions here are the selectName results handled in fromJson: 0 for type, 1 for
     * emailSignUpRequest, 2 for socialAuthResult.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "emailSignUpRequest", "socialAuthResult")
    private val signUpTypeAdapter: JsonAdapter<SignUpType> =
        moshi.adapter(SignUpType::class.java, emptySet(), "type")
    private val nullableEmailSignUpRequestAdapter: JsonAdapter<EmailSignUpRequest?> =
        moshi.adapter(EmailSignUpRequest::class.java, emptySet(), "emailSignUpRequest")
    private val nullableSocialAuthResultAdapter: JsonAdapter<SocialAuthResult?> =
        moshi.adapter(SocialAuthResult::class.java, emptySet(), "socialAuthResult")

    @Volatile
    private var constructorRef: Constructor<SignUpRequest>? = null

    override fun fromJson(reader: JsonReader): SignUpRequest {
        var type: SignUpType? = null
        var emailSignUpRequest: EmailSignUpRequest? = null
        var socialAuthResult: SocialAuthResult? = null
        // Bit 1 tracks emailSignUpRequest and bit 2 tracks socialAuthResult; type has no bit
        // because it has no default and must always be present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, so extra fields in the input do
            // not make parsing fail.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = signUpTypeAdapter.fromJson(reader)
                    // A JSON null for type fails here with unexpectedNull, while a missing type
                    // fails later with missingProperty.
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }
                }
                1 -> {
                    // An explicit null still clears the bit, so the null is passed on instead of
                    // the default.
                    emailSignUpRequest = nullableEmailSignUpRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    socialAuthResult = nullableSocialAuthResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        // With both keys read, -1 and ~2 and ~4 gives -7; with only emailSignUpRequest read the
        // mask is -3, which takes the reflective path, where bit 2 selects the default for
        // socialAuthResult.
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        if (mask0 == -7) {
            return SignUpRequest(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                emailSignUpRequest = emailSignUpRequest,
                socialAuthResult = socialAuthResult
            )
        } else {
            val localConstructor: Constructor<SignUpRequest> =
                this.constructorRef ?:
                SignUpRequest::class.java.getDeclaredConstructor(SignUpType::class.java, EmailSignUpRequest::class.java, SocialAuthResult::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The array layout is the three values, then the mask, then a null marker, matching
            // the parameter types given to getDeclaredConstructor.
            val allToCall = arrayOfNulls<Any>(5)
            allToCall[0] = type ?: throw Util.missingProperty("type", "type", reader)
            allToCall[1] = emailSignUpRequest
            allToCall[2] = socialAuthResult
            allToCall[3] = mask0
            allToCall[4] = null
            return localConstructor.newInstance(*allToCall)
        }
    }

    /**
     * A null value throws here; callers that need to write nulls must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        signUpTypeAdapter.toJson(writer, value_.type)
        writer.name("emailSignUpRequest")
        nullableEmailSignUpRequestAdapter.toJson(writer, value_.emailSignUpRequest)
        writer.name("socialAuthResult")
        nullableSocialAuthResultAdapter.toJson(writer, value_.socialAuthResult)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("SignUpRequest")
            append(')')
        }
    }
}
