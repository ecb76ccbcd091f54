/*
 * Converts ParseAuthErrorResult to and from JSON with Moshi, handing each property to its own
 * delegate adapter. fromJson matches each key by index in options and records in a bit mask which
 * defaulted properties appeared. That mask chooses between the primary constructor and the
 * reflective defaults constructor cached in constructorRef. toJson writes all four properties in
 * declaration order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName"
)
class ParseAuthErrorResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParseAuthErrorResult>() {
    /**
     * The index order here is what selectName returns, so it must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("credentialError",
            "undefinedAuthError", "inputValidationErrorList", "isEmailVerificationForced")

    private val nullableCredentialErrorAdapter: JsonAdapter<CredentialError?> =
            moshi.adapter(CredentialError::class.java, emptySet(), "credentialError")

    private val nullableUndefinedAuthErrorAdapter: JsonAdapter<UndefinedAuthError?> =
            moshi.adapter(UndefinedAuthError::class.java, emptySet(), "undefinedAuthError")

    private val listOfInputValidationErrorAdapter: JsonAdapter<List<InputValidationError>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InputValidationError::class.java),
            emptySet(), "inputValidationErrorList")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isEmailVerificationForced")

    /**
     * Holds the default-argument constructor after its first lookup, so later parses skip the
     * reflective search.
     */
    @Volatile
    private var constructorRef: Constructor<ParseAuthErrorResult>? = null

    override fun fromJson(reader: JsonReader): ParseAuthErrorResult {
        var credentialError: CredentialError? = null
        var undefinedAuthError: UndefinedAuthError? = null
        var inputValidationErrorList: List<InputValidationError>? = null
        // Starts at the declared default, so the value handed to the defaults constructor is
        // non-null even when the key is absent.
        var isEmailVerificationForced: Boolean? = false
        // All bits set means every defaulted parameter still needs its default. Bits 0, 1 and 3
        // are cleared as their keys are read, and bit 2 stays set because inputValidationErrorList
        // has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted and still clears bit 0, so null is kept
                    // rather than defaulted.
                    credentialError = nullableCredentialErrorAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    undefinedAuthError = nullableUndefinedAuthErrorAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                // The list is required: an explicit null fails here, and a missing key fails after
                // endObject with missingProperty.
                2 -> inputValidationErrorList = listOfInputValidationErrorAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("inputValidationErrorList",
                        "inputValidationErrorList", reader)
                3 -> {
                    // A JSON null is rejected here rather than falling back to false.
                    isEmailVerificationForced = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isEmailVerificationForced",
                        "isEmailVerificationForced", reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // -12 is -1 with bits 0, 1 and 3 (values 1, 2 and 8) cleared, meaning all defaulted keys
        // were present. If only credentialError were missing, mask0 would be -11 and the defaults
        // constructor would run.
        return if (mask0 == -12) {
            @Suppress("UNCHECKED_CAST")
            ParseAuthErrorResult(
                credentialError = credentialError,
                undefinedAuthError = undefinedAuthError,
                inputValidationErrorList = inputValidationErrorList  ?:
                    throw Util.missingProperty("inputValidationErrorList",
                        "inputValidationErrorList", reader),
                isEmailVerificationForced = isEmailVerificationForced!!
            )
        } else {
            // This constructor takes the four values, then the mask and a marker; each parameter
            // whose bit is still set gets its declared default.
            val localConstructor: Constructor<ParseAuthErrorResult> = this.constructorRef ?:
                ParseAuthErrorResult::class.java.getDeclaredConstructor(CredentialError::class.java,
                    UndefinedAuthError::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                credentialError,
                undefinedAuthError,
                inputValidationErrorList ?: throw Util.missingProperty("inputValidationErrorList",
                    "inputValidationErrorList", reader),
                isEmailVerificationForced,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ParseAuthErrorResult?) {
        // Null values are refused; to write null, the adapter must be wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credentialError")
        nullableCredentialErrorAdapter.toJson(writer, value.credentialError)
        writer.name("undefinedAuthError")
        nullableUndefinedAuthErrorAdapter.toJson(writer, value.undefinedAuthError)
        writer.name("inputValidationErrorList")
        listOfInputValidationErrorAdapter.toJson(writer, value.inputValidationErrorList)
        writer.name("isEmailVerificationForced")
        booleanAdapter.toJson(writer, value.isEmailVerificationForced)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ParseAuthErrorResult").append(')')
        }
}
