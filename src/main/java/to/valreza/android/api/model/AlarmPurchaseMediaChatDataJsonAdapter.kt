/*
 * Converts AlarmPurchaseMediaChatData to and from JSON, mapping the JSON key url onto the
 * thumbnailUrl property while type keeps its own name. fromJson reads the object once, rejects a
 * missing or null type, and tracks in mask0 whether url was seen. With url present it calls the
 * constructor directly. Otherwise it reflectively calls the defaults constructor, cached in
 * constructorRef, so thumbnailUrl takes its default of null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class AlarmPurchaseMediaChatDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlarmPurchaseMediaChatData>() {
    /**
     * Index 0 is type and 1 is url; selectName returns -1 for other names, which are skipped along
     * with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Shares the String type with stringAdapter but accepts null, since thumbnailUrl is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "thumbnailUrl")

    @Volatile
    private var constructorRef: Constructor<AlarmPurchaseMediaChatData>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AlarmPurchaseMediaChatData").append(')')
    }

    override fun fromJson(reader: JsonReader): AlarmPurchaseMediaChatData {
        var type: String? = null
        var thumbnailUrl: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val typeValue: String? = stringAdapter.fromJson(reader)
                    if (typeValue == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    } else {
                        type = typeValue
                    }
                }
                1 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks thumbnailUrl as supplied, so an explicit "url": null
                    // still goes through the direct constructor.
                    mask0 = mask0 and (0x00000002.inv())
                }
            }
        }
        reader.endObject()
        // For example, {"type":"video"} leaves mask0 at -1 and takes the reflective branch, while
        // adding "url":null gives 0xFFFFFFFD and this branch.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            return AlarmPurchaseMediaChatData(type, thumbnailUrl)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef: Constructor<AlarmPurchaseMediaChatData> = this.constructorRef ?:
            AlarmPurchaseMediaChatData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }

            // A mask0 of -1 has bit 1 set, so the defaults constructor ignores the passed null
            // thumbnailUrl and applies its default; the final null fills the marker parameter.
            return localConstructorRef.newInstance(type, thumbnailUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AlarmPurchaseMediaChatData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        // Written under url rather than the property name, so the output reads back through
        // fromJson.
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.endObject()
    }
}
