/*
 * Converts UpdateRouletteRewardStateRequest to and from a JSON object with the string keys "state"
 * and "from", using Moshi. fromJson reads the keys in any order and records in a bit mask whether
 * "from" was read. If it was, the plain constructor is called; if not, a constructor taking that
 * mask is looked up once by reflection and cached, so the class's own default fills the missing
 * value. toJson always writes both keys.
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
class UpdateRouletteRewardStateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateRouletteRewardStateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "state")

    @Volatile
    private var constructorRef: Constructor<UpdateRouletteRewardStateRequest>? = null

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("UpdateRouletteRewardStateRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateRouletteRewardStateRequest {
        reader.beginObject()
        var state: String? = null
        var from: String? = null
        // Every bit starts set; bit 1 stands for "from" and is cleared once it is read, so -1 and
        // ~2 gives -3.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once instead of counting as absent; a missing "state"
                    // key is only caught after the loop.
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
                1 -> {
                    from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means "from" was assigned a non-null string, so the cast below holds and no
        // reflection is needed.
        if (mask0 == -3) {
            return UpdateRouletteRewardStateRequest(
                state = state ?: throw Util.missingProperty("state", "state", reader),
                from = from as String
            )
        }
        // The lookup runs only while constructorRef is empty; the @Volatile field makes the cached
        // result visible to other threads, and a race just repeats the lookup.
        val localConstructor: Constructor<UpdateRouletteRewardStateRequest> = this.constructorRef ?:
            UpdateRouletteRewardStateRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Here "from" is still null and bit 1 is still set in mask0, which tells this constructor
        // to use its default; the last argument is the marker and is passed as null.
        return localConstructor.newInstance(
            state ?: throw Util.missingProperty("state", "state", reader),
            from,
            mask0,
            null
        )
    }

    /**
     * Keys are written in a fixed order, and a null request is rejected rather than written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateRouletteRewardStateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.endObject()
    }
}
