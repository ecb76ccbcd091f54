/*
 * Reads and writes EmailVerificationInfo as a JSON object keyed email, newEmail, password and
 * nonce. fromJson records which keys it saw in a bit mask. When all four keys appear it uses the
 * plain constructor. Otherwise it uses a mask-taking constructor, found by reflection and cached,
 * so the class's defaults fill the gaps. toJson writes all four keys in a fixed order.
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
class EmailVerificationInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailVerificationInfo>() {
    /**
     * Caches the mask-taking constructor; volatile so a lookup made on one thread is visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmailVerificationInfo>? = null

    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "newEmail", "password", "nonce")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "newEmail")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("EmailVerificationInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EmailVerificationInfo {
        reader.beginObject()
        var rawEmail: String? = null
        var newEmail: String? = null
        var password: String? = null
        var nonce: String? = null
        // All bits start set, and each key read clears its own bit (email 1, newEmail 2, password
        // 4, nonce 8).
        var mask: Int = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown keys are skipped along with their values so the reader stays in step
                    // with the object.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null for email fails at once instead of being stored.
                    rawEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    newEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key appeared; for example, only
        // email and nonce present gives -1 & ~1 & ~8 = -10, so the reflective branch runs.
        return if (mask == -16) {
            EmailVerificationInfo(
                email = rawEmail as String,
                newEmail = newEmail,
                password = password,
                nonce = nonce as String,
            )
        } else {
            // Kotlin's default-arguments constructor takes the values, then the mask and a marker,
            // and gives each parameter whose bit is still set its declared default.
            val localConstructor: Constructor<EmailVerificationInfo> = this.constructorRef ?: EmailVerificationInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                rawEmail,
                newEmail,
                password,
                nonce,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter,
        value_: EmailVerificationInfo?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("newEmail")
        nullableStringAdapter.toJson(writer, value_.newEmail)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("nonce")
        stringAdapter.toJson(writer, value_.nonce)
        writer.endObject()
    }
}
