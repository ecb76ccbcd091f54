/*
 * Converts RequestVerificationCodeRequest to and from a JSON object with five required keys.
 * fromJson reads keys in any order and skips unknown ones. One shared String adapter serves phone,
 * nationalCode and locale, and one Boolean adapter serves isSignup and toUserOnly. Each field is
 * checked twice: a JSON null fails at once, and a key still absent at the end of the object fails
 * after endObject. As a result, the constructor only ever receives non-null values.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RequestVerificationCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RequestVerificationCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "nationalCode",
            "isSignup", "toUserOnly", "locale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "phone")
    /**
     * Shared by isSignup and toUserOnly; Boolean::class.java asks Moshi for the primitive boolean
     * type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isSignup")

    override fun toString(): String {
        return StringBuilder(52).append("GeneratedJsonAdapter").append('(').append("RequestVerificationCodeRequest").append(')').toString()
    }

    override fun fromJson(
        reader: JsonReader,
    ): RequestVerificationCodeRequest {
        // Locals start null to mean "not yet seen"; a repeated key overwrites the earlier value,
        // so the last occurrence wins.
        var isSignup: Boolean? = null
        var toUserOnly: Boolean? = null
        var phone: String? = null
        var nationalCode: String? = null
        var locale: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phone = stringAdapter.fromJson(reader)
                    // Util.unexpectedNull builds a JsonDataException naming the property and the
                    // reader path; for example, {"phone": null} fails here before any later key is
                    // read.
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
                    isSignup = booleanAdapter.fromJson(reader)
                    if (isSignup == null) {
                        throw Util.unexpectedNull("isSignup", "isSignup", reader)
                    }
                }
                3 -> {
                    toUserOnly = booleanAdapter.fromJson(reader)
                    if (toUserOnly == null) {
                        throw Util.unexpectedNull("toUserOnly", "toUserOnly", reader)
                    }
                }
                4 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        throw Util.unexpectedNull("locale", "locale", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject so that keys may arrive in any order. For example, an
        // object without locale gets through the loop and fails only at the last check.
        if (phone == null) {
            throw Util.missingProperty("phone", "phone", reader)
        }
        if (nationalCode == null) {
            throw Util.missingProperty("nationalCode", "nationalCode", reader)
        }
        if (isSignup == null) {
            throw Util.missingProperty("isSignup", "isSignup", reader)
        }
        if (toUserOnly == null) {
            throw Util.missingProperty("toUserOnly", "toUserOnly", reader)
        }
        if (locale == null) {
            throw Util.missingProperty("locale", "locale", reader)
        }
        return RequestVerificationCodeRequest(phone, nationalCode, isSignup, toUserOnly, locale)
    }

    override fun toJson(writer: JsonWriter, value_: RequestVerificationCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order with no null handling, since every property is
        // non-null.
        writer.beginObject()
        writer.name("phone")
        this.stringAdapter.toJson(writer, value_.phone)
        writer.name("nationalCode")
        this.stringAdapter.toJson(writer, value_.nationalCode)
        writer.name("isSignup")
        this.booleanAdapter.toJson(writer, value_.isSignup)
        writer.name("toUserOnly")
        this.booleanAdapter.toJson(writer, value_.toUserOnly)
        writer.name("locale")
        this.stringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }
}
