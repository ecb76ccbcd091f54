/*
 * Reads and writes EmailVerificationLoginInfo as a JSON object with email and password. email is
 * required and checked only for null. Only password has a mask bit. fromJson uses the plain
 * constructor when password appeared, and the cached reflective default-arguments constructor when
 * it did not.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class EmailVerificationLoginInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailVerificationLoginInfo>() {
    /**
     * Volatile so a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<EmailVerificationLoginInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "password")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("EmailVerificationLoginInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EmailVerificationLoginInfo {
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        // Only bit 2, for password, is ever cleared; email gets no bit since it has no default.
        var mask: Int = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An email that is present but null fails here; an absent email fails later
                    // through missingProperty.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 2 cleared, which means password was present even if its value was
        // null.
        return if (mask == -3) {
            EmailVerificationLoginInfo(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password,
            )
        } else {
            // Reached only when password was absent: mask stays -1, so the constructor gives
            // password its default of null; the constructor is looked up once and kept in
            // constructorRef.
            val localConstructor: Constructor<EmailVerificationLoginInfo> = this.constructorRef ?: EmailVerificationLoginInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                password,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter,
        value_: EmailVerificationLoginInfo?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, with password going through the nullable adapter.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
