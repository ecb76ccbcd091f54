/*
 * Reads and writes EventActionJson with Moshi, mapping the "authedLink" key onto isAuthRequired.
 * fromJson walks the object once, matching keys by their index in options and recording in a bit
 * mask whether authedLink appeared. If it did, the primary constructor is called directly.
 * Otherwise the Kotlin default must apply, so the synthetic default constructor is found by
 * reflection and cached in constructorRef. toJson always writes all three keys in a fixed order.
 */
package to.valreza.android.data.model.action

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class EventActionJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventActionJson>() {
    /**
     * Key order fixes the indices that selectName returns: 0 is type, 1 is authedLink, 2 is
     * target.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "authedLink", "target")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAuthRequired")

    @Volatile
    private var constructorRef: Constructor<EventActionJson>? = null

    override fun fromJson(reader: JsonReader): EventActionJson {
        var type: String? = null
        var isAuthRequired: Boolean? = null
        var target: String? = null
        // All bits set means no defaultable parameter has been supplied yet; bit 1 stands for
        // isAuthRequired, the only parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    isAuthRequired = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 1 (mask -1 becomes 0xfffffffd, i.e. -3) marks isAuthRequired as
                    // supplied, even when the JSON value itself was null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    target = stringAdapter.fromJson(reader)
                    if (target == null) {
                        throw Util.unexpectedNull("target", "target", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means authedLink was present. A missing type or target still throws
        // missingProperty on either branch.
        if (mask0 == 0xfffffffd.toInt()) {
            return EventActionJson(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    isAuthRequired = isAuthRequired,
                    target = target ?: throw Util.missingProperty("target", "target", reader)
            )
        } else {
            // The volatile field is read once into a local. Threads racing here may each look up
            // the constructor, and the last write is kept.
            val localConstructor: Constructor<EventActionJson>? = this.constructorRef
            val constructorToUse =
                    localConstructor ?: EventActionJson::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // A mask of -1 makes the synthetic constructor use the declared default of null for
            // isAuthRequired; the trailing null fills the marker parameter.
            return constructorToUse.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    isAuthRequired,
                    target ?: throw Util.missingProperty("target", "target", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EventActionJson?) {
        // Null values are rejected, so callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("authedLink")
        nullableBooleanAdapter.toJson(writer, value.isAuthRequired)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventActionJson)"
    }
}
