/*
 * Reads a JSON object with the keys phone, nationalCode, password and platform into a
 * PhoneNumbLoginRequest, and writes one back as the same four keys. fromJson collects each value
 * through one shared String adapter and uses a bitmask to track whether the defaulted platform
 * parameter was seen. It then calls the primary constructor or, when platform is absent, a
 * defaults constructor that it finds by reflection and caches in a volatile field. toJson needs a
 * non-null value.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class PhoneNumbLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNumbLoginRequest>() {
    /**
     * The order of keys here sets the indexes that selectName returns, so index 3 must stay
     * platform to match the mask step in fromJson.
     */
    private val options: JsonReader.Options
    /**
     * Serves all four fields; when it returns null, the caller turns that into an unexpectedNull
     * error.
     */
    private val stringAdapter: JsonAdapter<String>
    @Volatile
    private var constructorRef: Constructor<PhoneNumbLoginRequest>? = null

    init {
        this.options = JsonReader.Options.of("phone", "nationalCode", "password", "platform")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "phone")
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(PhoneNumbLoginRequest)"
    }

    /**
     * Unknown keys are skipped, and an explicit JSON null for any key throws unexpectedNull. A
     * missing phone, nationalCode or password throws missingProperty after the object is closed,
     * so only platform may be absent.
     */
    public override fun fromJson(reader: JsonReader): PhoneNumbLoginRequest {
        reader.beginObject()
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask: Int = -1
        var phone: String? = null
        var nationalCode: String? = null
        var password: String? = null
        var platform: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phone = this.stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }
                1 -> {
                    nationalCode = this.stringAdapter.fromJson(reader)
                    if (nationalCode == null) {
                        throw Util.unexpectedNull("nationalCode", "nationalCode", reader)
                    }
                }
                2 -> {
                    password = this.stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                3 -> {
                    platform = this.stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }

                    // -9 is every bit except bit 3 (value 8), which marks platform as read; for
                    // example, -1 and -9 gives -9.
                    mask = mask and -9
                }
            }
        }

        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used directly.
        if (mask == -9) {
            if (phone == null) {
                throw Util.missingProperty("phone", "phone", reader)
            }

            if (nationalCode == null) {
                throw Util.missingProperty("nationalCode", "nationalCode", reader)
            }

            if (password == null) {
                throw Util.missingProperty("password", "password", reader)
            }

            return PhoneNumbLoginRequest(phone, nationalCode, password, platform as String)
        }

        // The lookup runs only for the first object that lacks platform; later calls reuse
        // constructorRef.
        var localConstructor: Constructor<PhoneNumbLoginRequest>? = this.constructorRef
        if (localConstructor == null) {
            // Kotlin's defaults constructor takes the four values, then an Int mask whose set bits
            // select declared defaults, then a marker argument that is passed as null.
            localConstructor = PhoneNumbLoginRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }

        val args: Array<Any?> = arrayOfNulls(6)
        if (phone == null) {
            throw Util.missingProperty("phone", "phone", reader)
        }

        args[0] = phone
        if (nationalCode == null) {
            throw Util.missingProperty("nationalCode", "nationalCode", reader)
        }

        args[1] = nationalCode
        if (password == null) {
            throw Util.missingProperty("password", "password", reader)
        }

        args[2] = password
        args[3] = platform
        // With platform absent the mask stays -1, so bit 3 is set and the constructor uses
        // platform's declared default instead of the null in args[3].
        args[4] = mask
        args[5] = null
        return localConstructor!!.newInstance(*args)
    }

    /**
     * Writes all four keys in a fixed order; a null value throws instead of producing JSON null,
     * unless the adapter is wrapped with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: PhoneNumbLoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("phone")
            this.stringAdapter.toJson(writer, value_.phone)
            writer.name("nationalCode")
            this.stringAdapter.toJson(writer, value_.nationalCode)
            writer.name("password")
            this.stringAdapter.toJson(writer, value_.password)
            writer.name("platform")
            this.stringAdapter.toJson(writer, value_.platform)
            writer.endObject()
        }
    }
}
