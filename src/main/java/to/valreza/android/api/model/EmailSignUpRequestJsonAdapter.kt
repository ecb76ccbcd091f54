/*
 * Converts EmailSignUpRequest objects to and from JSON with Moshi. Reading matches each key
 * against a fixed name list and decodes its value with a per-type delegate adapter. It also
 * tracks, in a bitmask, which defaultable constructor arguments were seen. The object is then
 * built by a direct constructor call or by a cached reflective call to the constructor that takes
 * that mask. Writing emits all eleven keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The delegate adapters are created once per instance and reused for every read and write, and the
 * constructor is cached on the instance after its first lookup.
 */
@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
class EmailSignUpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailSignUpRequest>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the case
     * numbers in fromJson; any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
        "locale", "country", "oauthProvider", "platform", "name", "gender", "checkEmailVerified",
        "nonce", "emailNotiOn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "checkEmailVerified")

    @Volatile
    private var constructorRef: Constructor<EmailSignUpRequest>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EmailSignUpRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EmailSignUpRequest {
        var email: String? = null
        var password: String? = null
        var locale: String? = null
        var country: String? = null
        var oauthProvider: String? = null
        var platform: String? = null
        var name: String? = null
        var gender: String? = null
        // Starts as false rather than null so that the reflective path can pass a non-null value
        // for the primitive boolean parameter, while the mask bit decides whether that value is
        // used.
        var checkEmailVerified: Boolean? = false
        var nonce: String? = null
        var emailNotiOn: Boolean? = null
        // All bits start set, and each defaultable key that is read clears the bit at its
        // constructor argument index; oauthProvider is index 4, so 0xffffffef clears bit 4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value so that the reader lands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null value is rejected here, while a key that
                    // never appears is reported later by missingProperty.
                    email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email",
                        "email", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
                        "password", reader)
                }
                2 -> {
                    locale = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locale",
                        "locale", reader)
                }
                3 -> {
                    country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country",
                        "country", reader)
                }
                4 -> {
                    oauthProvider = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "oauthProvider", "oauthProvider", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform",
                        "platform", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // name and gender accept JSON null and still clear their bit, so an explicit
                    // null replaces the constructor default.
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    checkEmailVerified = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "checkEmailVerified", "checkEmailVerified", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    nonce = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nonce",
                        "nonce", reader)
                }
                10 -> {
                    emailNotiOn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "emailNotiOn", "emailNotiOn", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffe0f is -1 with bits 4 through 8 cleared, which means all five defaultable keys
        // were read. For example, a body lacking only gender leaves bit 7 set, giving 0xfffffe8f,
        // and takes the reflective branch.
        if (mask == 0xfffffe0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EmailSignUpRequest(
                email = email ?: throw missingProperty("email", "email", reader),
                password = password ?: throw missingProperty("password", "password", reader),
                locale = locale ?: throw missingProperty("locale", "locale", reader),
                country = country ?: throw missingProperty("country", "country", reader),
                oauthProvider = oauthProvider as String,
                platform = platform as String,
                name = name,
                gender = gender,
                checkEmailVerified = checkEmailVerified!!,
                nonce = nonce ?: throw missingProperty("nonce", "nonce", reader),
                emailNotiOn = emailNotiOn ?: throw missingProperty("emailNotiOn", "emailNotiOn",
                    reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default mask arg)
            val localConstructor: Constructor<EmailSignUpRequest> = this.constructorRef
                ?: EmailSignUpRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask follows the eleven values, and the trailing null fills the marker
            // parameter. Each set bit makes the constructor ignore the value in that position and
            // use its default, which is why an unread oauthProvider or platform can be passed as
            // null here.
            return localConstructor.newInstance(
                email ?: throw missingProperty("email", "email", reader),
                password ?: throw missingProperty("password", "password", reader),
                locale ?: throw missingProperty("locale", "locale", reader),
                country ?: throw missingProperty("country", "country", reader),
                oauthProvider,
                platform,
                name,
                gender,
                checkEmailVerified,
                nonce ?: throw missingProperty("nonce", "nonce", reader),
                emailNotiOn ?: throw missingProperty("emailNotiOn", "emailNotiOn", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmailSignUpRequest?) {
        // A null request is refused; a caller must wrap the adapter with nullSafe() to write a
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every call writes all eleven keys in the order of options, and name and gender go
        // through the nullable adapter so that a null value does not throw.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("oauthProvider")
        stringAdapter.toJson(writer, value_.oauthProvider)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("checkEmailVerified")
        booleanAdapter.toJson(writer, value_.checkEmailVerified)
        writer.name("nonce")
        stringAdapter.toJson(writer, value_.nonce)
        writer.name("emailNotiOn")
        booleanAdapter.toJson(writer, value_.emailNotiOn)
        writer.endObject()
    }
}
