/*
 * Converts CredentialError to and from JSON for Moshi. fromJson reads the object in one pass,
 * matching each key to its index in options and skipping unknown keys. When every field that has a
 * default was present, it calls the constructor directly. Otherwise it goes through the synthetic
 * defaults constructor, passing a bitmask of the missing fields. toJson always writes both keys
 * and emits null for an absent message.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialError>() {
    /**
     * Caches the reflective defaults constructor; volatile makes a lookup done by one thread
     * visible to the others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CredentialError>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CredentialError").append(')')
    }

    override fun fromJson(reader: JsonReader): CredentialError {
        var code: String? = null
        var message: String? = null
        // All bits start set; if bit 1 is still set at the end, message was never read and takes
        // its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null for code fails right away, while a missing code key
                    // fails only after the whole object is read.
                    code ?: throw Util.unexpectedNull("code", "code", reader)
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Marks "message" as present so the default value is not applied
                    mask = mask and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 1 from -1 gives -3, so this matches only when message appeared in the JSON.
        if (mask == -3) {
            return CredentialError(code ?: throw Util.missingProperty("code", "code", reader), message)
        }

        // The trailing Int and marker parameters are what Kotlin adds to the constructor that
        // fills in default arguments.
        val localConstructor: Constructor<CredentialError> =
            this.constructorRef ?: CredentialError::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            message,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CredentialError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
