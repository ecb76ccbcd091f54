/*
 * Reads and writes DeleteSocialMediaRequest as a JSON object with one optional "oldLink" key
 * through Moshi. While parsing, a bit mask records which properties appeared. If all of them
 * appeared, the normal constructor runs. Otherwise a reflected default-arguments constructor is
 * looked up once, cached and given the mask, so absent properties keep their defaults.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteSocialMediaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteSocialMediaRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("oldLink")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "oldLink")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, both just look it up.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteSocialMediaRequest>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("DeleteSocialMediaRequest").append(')') }

    override fun fromJson(reader: JsonReader): DeleteSocialMediaRequest {
        var oldLink: String? = null
        // A set bit marks a property not yet seen, and bit 0 is oldLink; -1 starts with every bit
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    oldLink = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 records oldLink as present even when its value is JSON null,
                    // so -1 becomes 0xfffffffe and the check below passes.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            DeleteSocialMediaRequest(
                oldLink = oldLink
            )
        } else {
            // Missing fields fall back to defaults through the synthetic default-args constructor
            val localConstructor: Constructor<DeleteSocialMediaRequest> = this.constructorRef ?:
                    DeleteSocialMediaRequest::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                oldLink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeleteSocialMediaRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldLink")
        this.nullableStringAdapter.toJson(writer, value_.oldLink)
        writer.endObject()
    }
}
