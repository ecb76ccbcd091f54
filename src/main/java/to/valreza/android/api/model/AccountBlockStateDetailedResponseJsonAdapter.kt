/*
 * Converts AccountBlockStateDetailedResponse to and from JSON with Moshi, in the form that Moshi
 * code generation uses. fromJson reads fields by name into locals and uses a bit mask to track
 * whether the defaulted "code" key appeared. It then calls either the primary constructor or a
 * cached synthetic constructor that applies Kotlin's default. toJson always writes all three keys.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class AccountBlockStateDetailedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountBlockStateDetailedResponse>() {
    /**
     * Index order matches the cases in fromJson: 0 is block, 1 is code, 2 is desc.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block", "code", "desc")
    private val accountBlockStateResponseAdapter: JsonAdapter<AccountBlockStateResponse> =
        moshi.adapter(AccountBlockStateResponse::class.java, emptySet(), "block")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "codeDesc")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reasonDesc")

    /**
     * Cached defaults constructor. It is volatile so other threads see a stored value, and a race
     * only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AccountBlockStateDetailedResponse>? = null

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("AccountBlockStateDetailedResponse")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): AccountBlockStateDetailedResponse {
        var block: AccountBlockStateResponse? = null
        var codeDesc: String? = null
        var reasonDesc: String? = null
        reader.beginObject()
        // All bits set means every defaulted parameter takes its default. Bit 1 (value 2) stands
        // for codeDesc, the second constructor parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws unexpectedNull, while an absent key is
                // reported later as missingProperty.
                0 -> block = accountBlockStateResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("block", "block", reader)

                1 -> {
                    codeDesc = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks codeDesc as supplied even when the JSON value is null,
                    // so an explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> reasonDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reasonDesc", "desc", reader)

                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, which means "code" was present, so no default is needed and
        // the plain constructor is used.
        if (mask0 == -3) {
            val blockNonNull: AccountBlockStateResponse =
                block ?: throw Util.missingProperty("block", "block", reader)
            val reasonDescNonNull: String =
                reasonDesc ?: throw Util.missingProperty("reasonDesc", "desc", reader)
            return AccountBlockStateDetailedResponse(
                block = blockNonNull,
                codeDesc = codeDesc,
                reasonDesc = reasonDescNonNull
            )
        }
        // Reached only when "code" was absent. The synthetic constructor takes the mask and a
        // trailing marker argument, and applies the default for each set bit.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<AccountBlockStateDetailedResponse> =
            this.constructorRef ?:
            AccountBlockStateDetailedResponse::class.java.getDeclaredConstructor(
                AccountBlockStateResponse::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            block ?: throw Util.missingProperty("block", "block", reader),
            codeDesc,
            reasonDesc ?: throw Util.missingProperty("reasonDesc", "desc", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountBlockStateDetailedResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("block")
        accountBlockStateResponseAdapter.toJson(writer, value_.block)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.codeDesc)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.reasonDesc)
        writer.endObject()
    }
}
