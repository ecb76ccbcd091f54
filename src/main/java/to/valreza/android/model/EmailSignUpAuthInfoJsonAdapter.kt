/*
 * Converts EmailSignUpAuthInfo to and from a JSON object with five optional string fields, all
 * read and written through one shared nullable string adapter. fromJson matches names by their
 * position in the options table and records which fields appeared in a bit mask. It then builds
 * the object either directly or through a cached reflective constructor that applies defaults for
 * the absent fields. toJson always passes all five properties in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class EmailSignUpAuthInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<to.valreza.android.model.EmailSignUpAuthInfo>() {
    /**
     * The index order here must match the when branches in fromJson: email 0, password 1, nonce 2,
     * locale 3, country 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "nonce",
            "locale", "country")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "email")

    /**
     * The constructor is looked up once and cached. Volatile makes a published reference visible
     * to other threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<to.valreza.android.model.EmailSignUpAuthInfo>? = null

    public override fun fromJson(reader: JsonReader): to.valreza.android.model.EmailSignUpAuthInfo {
        var email: String? = null
        var password: String? = null
        var nonce: String? = null
        var locale: String? = null
        var country: String? = null
        // Bit i set means field i was not seen. The mask starts as all ones and each read clears
        // its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of leaving it in place.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    nonce = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed to keep the reader positioned
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has only the low five bits clear, meaning every field was present. If only
        // email and password appear, the mask ends as 0xfffffffc, so the reflective path runs and
        // defaults fill nonce, locale and country.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return to.valreza.android.model.EmailSignUpAuthInfo(
                    email = email, 
                    password = password, 
                    nonce = nonce, 
                    locale = locale, 
                    country = country)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<to.valreza.android.model.EmailSignUpAuthInfo> =
                this.constructorRef ?: to.valreza.android.model.EmailSignUpAuthInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The mask becomes the int argument that tells the constructor which arguments to
            // replace with defaults. The marker argument is always null.
            return localConstructor.newInstance(
                email, 
                password, 
                nonce, 
                locale, 
                country, 
                mask0, 
                null as DefaultConstructorMarker?
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: to.valreza.android.model.EmailSignUpAuthInfo?) {
        // A null object is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        // Null properties go to the string adapter like any other value. Whether they appear in
        // the output depends on the writer's null settings.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("nonce")
        nullableStringAdapter.toJson(writer, value_.nonce)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("EmailSignUpAuthInfo").append(')')
        }
}
