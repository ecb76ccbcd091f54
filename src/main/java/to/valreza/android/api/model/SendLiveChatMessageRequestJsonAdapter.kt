/*
 * Converts SendLiveChatMessageRequest to and from JSON and keeps the Kotlin default of the type
 * property when that key is absent. Reading records in a bit mask whether type was seen. It then
 * either calls the primary constructor directly or, if type was missing, calls the synthetic
 * defaults constructor, which is found once by reflection and kept in constructorRef. Writing
 * always emits all three keys.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SendLiveChatMessageRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendLiveChatMessageRequest>() {
    private val options = JsonReader.Options.of("localId", "type", "text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "localId")

    @Volatile
    private var constructorRef: Constructor<SendLiveChatMessageRequest>? = null

    override fun fromJson(reader: JsonReader): SendLiveChatMessageRequest {
        var localId: String? = null
        var typeValue: String? = null
        var text: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> localId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("localId", "localId", reader)
                1 -> {
                    typeValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    // Bit 1 stands for the second constructor parameter, type, and clearing it
                    // from -1 gives -3.
                    mask = mask and 2.inv()
                }
                2 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means type was present, so typeValue is non-null and the plain constructor
        // applies. With type absent the mask stays -1 and control falls through to the reflective
        // path.
        if (mask == -3) {
            return SendLiveChatMessageRequest(
                localId = localId ?: throw Util.missingProperty("localId", "localId", reader),
                type = typeValue as String,
                text = text ?: throw Util.missingProperty("text", "text", reader),
            )
        }
        // The synthetic constructor takes the three properties, then the int mask and a marker
        // argument, and each set bit tells it to substitute that parameter's default.
        val constructor = constructorRef ?: SendLiveChatMessageRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Here typeValue is null and bit 1 is still set, so the built request gets type "text",
        // while localId and text stay required either way.
        return constructor.newInstance(
            localId ?: throw Util.missingProperty("localId", "localId", reader),
            typeValue,
            text ?: throw Util.missingProperty("text", "text", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: SendLiveChatMessageRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("localId")
        stringAdapter.toJson(writer, value.localId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendLiveChatMessageRequest)"
}
