/*
 * Reads and writes ValidateUserTypeSwitchApplicationResponse as a JSON object with one key,
 * status. fromJson skips unknown keys and tracks in a one-bit mask whether status appeared. If
 * status appeared, it calls the constructor directly. Otherwise it calls the reflective
 * default-argument constructor, which is cached in a volatile field. toJson always writes the
 * status name, whatever its value.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ValidateUserTypeSwitchApplicationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateUserTypeSwitchApplicationResponse>() {
    /**
     * selectName returns 0 for status and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ValidateUserTypeSwitchApplicationResponse>? = null

    public override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("ValidateUserTypeSwitchApplicationResponse").append(')')
            }

    public override fun fromJson(reader: JsonReader): ValidateUserTypeSwitchApplicationResponse {
        var status: String? = null
        // Starts with all bits set; reading status clears bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra fields are consumed and ignored, so they never cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so status was present, even if it was explicitly
        // null.
        if (mask0 == 0xfffffffe.toInt()) {
            return ValidateUserTypeSwitchApplicationResponse(
                status = status
            )
        } else {
            // This branch runs only when status was absent. The mask then stays -1, so bit 0 tells
            // the default constructor to apply status's default.
            val localConstructor: Constructor<ValidateUserTypeSwitchApplicationResponse> =
                    this.constructorRef ?:
                    ValidateUserTypeSwitchApplicationResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ValidateUserTypeSwitchApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.endObject()
    }
}
