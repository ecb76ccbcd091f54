/*
 * Converts RegisterSocialMediaRequest to and from JSON with Moshi, using one nullable string
 * adapter for all four fields. Reading records which fields appeared in a bitmask. It then uses
 * the plain constructor when all four appeared, and otherwise a reflective defaults constructor
 * that is cached after first use. Writing names the four fields in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterSocialMediaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterSocialMediaRequest>() {
    private val options = JsonReader.Options.of("token", "username", "link", "oldLink")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "token")

    /**
     * Looked up on the first partial object and then reused; volatile so other threads see the
     * stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterSocialMediaRequest>? = null

    override fun fromJson(reader: JsonReader): RegisterSocialMediaRequest {
        var token: String? = null
        var username: String? = null
        var link: String? = null
        var oldLink: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { token = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { username = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { link = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { oldLink = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -16 is -1 with all four low bits cleared, meaning every property appeared.
        if (mask == -16) {
            return RegisterSocialMediaRequest(token = token, username = username, link = link, oldLink = oldLink)
        }
        // Missing properties fall back to their defaults through the synthetic constructor.
        val localConstructor = this.constructorRef
            ?: RegisterSocialMediaRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask picks which arguments become defaults, and the final null fills the marker
        // parameter.
        return localConstructor.newInstance(token, username, link, oldLink, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RegisterSocialMediaRequest?) {
        // Null values need nullSafe. Null fields still go through the adapter, so whether their
        // names appear depends on the writer's serializeNulls setting.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token"); nullableStringAdapter.toJson(writer, value.token)
        writer.name("username"); nullableStringAdapter.toJson(writer, value.username)
        writer.name("link"); nullableStringAdapter.toJson(writer, value.link)
        writer.name("oldLink"); nullableStringAdapter.toJson(writer, value.oldLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterSocialMediaRequest)"
}
