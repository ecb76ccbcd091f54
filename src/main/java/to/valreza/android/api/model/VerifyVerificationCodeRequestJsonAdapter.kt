/*
 * Converts VerifyVerificationCodeRequest to and from a JSON object with three required string
 * keys. fromJson accepts the keys in any order and skips unknown ones. It fails if any of the
 * three is explicitly null or never appears. Because no field has a default, the constructor is
 * always called directly, with no mask or reflection. toJson writes the three fields in
 * declaration order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class VerifyVerificationCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyVerificationCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "nationalCode", "code")

    /**
     * One adapter serves all three fields. It can return null for a JSON null, which fromJson then
     * rejects.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phone")

    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("VerifyVerificationCodeRequest").append(')') }

    public override fun fromJson(reader: JsonReader): VerifyVerificationCodeRequest {
        // These locals are nullable only to track whether a key was seen. If a key appears twice,
        // its last value wins.
        var phone: String? = null
        var nationalCode: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phone = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, and the error names
                    // the field and the reader's path.
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }
                1 -> {
                    nationalCode = stringAdapter.fromJson(reader)
                    if (nationalCode == null) {
                        throw Util.unexpectedNull("nationalCode", "nationalCode", reader)
                    }
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared fails with a missing-property error, checked in order:
        // phone, then nationalCode, then code.
        return VerifyVerificationCodeRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            nationalCode = nationalCode ?: throw Util.missingProperty("nationalCode", "nationalCode",
                    reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    /**
     * A null value is refused; all three fields are non-null, so each is written as a string.
     */
    public override fun toJson(writer: JsonWriter, value_: VerifyVerificationCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)

        writer.name("nationalCode")
        stringAdapter.toJson(writer, value_.nationalCode)

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.endObject()
    }
}
