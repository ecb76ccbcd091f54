/*
 * Converts ProfileImageMedia to and from a JSON object with keys url, width and height. fromJson
 * reads the keys in any order and skips unknown ones. It also records in a bit mask which optional
 * fields appeared. It then builds the object directly, or through the reflective defaults
 * constructor when a field is absent. toJson writes url, width and height in that order.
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

@StabilityInferred(parameters = 0)
class ProfileImageMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileImageMedia>() {
    /**
     * Key order fixes the indexes selectName returns: 0 url, 1 width, 2 height; reordering this
     * list would mismatch the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url",
            "width",
            "height",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * Shared by width and height; the boxed Integer type lets a JSON null decode to a Kotlin null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "width")

    /**
     * Constructor found on the first read that needs defaults, then reused; concurrent first reads
     * may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileImageMedia>? = null

    /**
     * Capacity 39 equals the result's length: a 21-character prefix, the 17-character name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ProfileImageMedia").append(')') }

    override fun fromJson(reader: JsonReader): ProfileImageMedia {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        // Bit 1 stands for width and bit 2 for height; a bit still set means the value was not
        // read, so the constructor must use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // url has no mask bit: an explicit null fails here, and a missing key fails
                    // later with missingProperty.
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                            reader)
                }
                1 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so both width and height were present. Example: JSON
        // with url and width only leaves mask0 at -3, which takes the reflective path and defaults
        // height.
        if (mask0 == -7) {
            return ProfileImageMedia(
                url = url
                    ?: throw missingProperty("url", "url", reader),
                width = width,
                height = height
            )
        } else {
            val localConstructor: Constructor<ProfileImageMedia> = this.constructorRef ?:
                    ProfileImageMedia::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@ProfileImageMediaJsonAdapter.constructorRef = this }
            // Argument order matches the lookup above: the three fields, the mask, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                url ?: throw missingProperty("url", "url", reader),
                width,
                height,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileImageMedia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
