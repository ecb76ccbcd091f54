/*
 * Reads and writes LiveAblyMessage.LiveWarning as a JSON object with "title" and "message" keys
 * through Moshi. fromJson records in a bit mask whether title was read. It then calls the plain
 * constructor when title was read, or a reflective constructor that fills in title's default when
 * it was not. toJson always writes both keys, and title may be written as null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LiveAblyMessage_LiveWarningJsonAdapter(moshi: Moshi): JsonAdapter<LiveAblyMessage.LiveWarning>() {
    @Volatile
    private var constructorRef: Constructor<LiveAblyMessage.LiveWarning>? = null

    /**
     * The key order here sets the indices that selectName returns: 0 is title, 1 is message, and
     * -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message")
    
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")
    
    override fun toString(): String {
        val StringBuilder = StringBuilder(49).append("GeneratedJsonAdapter(").append("LiveAblyMessage.LiveWarning")
            .append(')')
        return StringBuilder.toString()
    }
    
    override fun fromJson(reader: JsonReader): LiveAblyMessage.LiveWarning {
        var title: String? = null
        var message: String? = null
        // Starts with every bit set. Clearing bit 0 records that title was read, even when its
        // value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Marks title as present
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null for message throws at once, while title accepts null.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every parameter with a default value was read, so the primary constructor can be used.
        if (mask0 == -2) {
            // Example: {"title":null,"message":"m"} clears bit 0, so -1 becomes -2 and title is
            // passed as null.
            return LiveAblyMessage.LiveWarning(
                title = title,
                message = message ?: throw Util.missingProperty("message", "message", reader)
            )
        }
        // Uses the synthetic constructor so that a missing title takes its default value.
        val localConstructor: Constructor<LiveAblyMessage.LiveWarning> = this.constructorRef
            ?: LiveAblyMessage.LiveWarning::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // mask0 is passed as the Int argument, so a set bit 0 makes title take its default, and
        // the trailing null fills the marker parameter. Example: {"message":"m"} leaves mask0 at
        // -1 and arrives here.
        return localConstructor.newInstance(
            title,
            message ?: throw Util.missingProperty("message", "message", reader),
            mask0,
            null
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: LiveAblyMessage.LiveWarning?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
