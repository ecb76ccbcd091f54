/*
 * Converts UndefinedAuthError to and from a JSON object with the keys "code" and "message" using
 * Moshi. fromJson records in mask0 whether "message" was present. If it was, the normal
 * constructor is called. If not, the defaults-aware constructor is found by reflection once,
 * cached in constructorRef, and left to supply the default for message. toJson always writes both
 * names.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UndefinedAuthErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UndefinedAuthError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<UndefinedAuthError>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UndefinedAuthError").append(')')
    }

    override fun fromJson(reader: JsonReader): UndefinedAuthError {
        var code: String? = null
        var message: String? = null
        // Bit value 2 stands for message. Reading that key clears it, so -1 and ~2 gives -3, while
        // a missing key leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "code" throws here, and a missing "code" throws
                    // after the loop ends.
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and value of an unknown key are both consumed, so extra fields do
                    // not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -3) {
            return UndefinedAuthError(
                code = code ?: throw missingProperty("code", "code", reader),
                message = message
            )
        } else {
            // Two threads may both find the cache empty and each look up the constructor; either
            // result can be stored and used.
            @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef
            if (constructor == null) {
                constructor = UndefinedAuthError::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // The trailing null fills the marker parameter, and mask0 tells the constructor to use
            // the default for message.
            return constructor.newInstance(
                code ?: throw missingProperty("code", "code", reader),
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UndefinedAuthError?) {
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
