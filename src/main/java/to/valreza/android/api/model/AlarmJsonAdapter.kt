/*
 * Converts Alarm to and from a JSON object with seven keys: aid, createdAt and type are required,
 * fromUid, data and feedCursor may be null or absent, and flag is optional. fromJson reads each
 * key into a local and keeps a bit mask that records whether flag was seen. If flag was seen it
 * calls the plain constructor; if not, it calls a reflected defaulting constructor so that Alarm's
 * own default fills flag. That reflected constructor is cached in a field shared by all calls.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

// Code is generated for "Alarm"
class AlarmJsonAdapter(moshi: Moshi) : JsonAdapter<Alarm>() {
    /**
     * Looked up only on the first input that lacks "flag". Concurrent first calls may each look it
     * up and store it, and any of the stored values works.
     */
    @Volatile
    private var constructorRef: Constructor<Alarm>? = null

    private val options = JsonReader.Options.of("aid", "fromUid", "createdAt", "type", "data", "feedCursor", "flag")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "aid")
    /**
     * Built the same way as stringAdapter; the difference lies only in the callers here, which
     * keep a null result instead of rejecting it.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "fromUid")
    private val instantAdapter = moshi.adapter<Instant>(Instant::class.java, emptySet(), "createdAt")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "flag")

    override fun toString(): String = "GeneratedJsonAdapter(Alarm)"

    override fun fromJson(reader: JsonReader): Alarm {
        var aid: String? = null
        var fromUid: String? = null
        var createdAt: Instant? = null
        var type: String? = null
        var data: String? = null
        var feedCursor: String? = null
        // This 0 only fills the primitive slot; when flag is absent, the defaulting constructor
        // ignores it.
        var flag: Int? = 0
        // All bits set means every parameter takes its default. Bit 6 (0x40) belongs to flag, the
        // seventh parameter, and is cleared only when "flag" is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> aid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aid", "aid", reader)
                // A JSON null and a missing key both leave fromUid null; no error is raised for
                // either.
                1 -> fromUid = nullableStringAdapter.fromJson(reader)
                2 ->
                    createdAt =
                        instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> data = nullableStringAdapter.fromJson(reader)
                5 -> feedCursor = nullableStringAdapter.fromJson(reader)
                6 -> {
                    flag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffbf is -1 with bit 0x40 cleared, so this is true exactly when "flag" was present.
        // For example, input without "flag" keeps mask0 at -1 and takes the else branch.
        if (mask0 == 0xffffffbf.toInt()) {
            return Alarm(
                aid = aid ?: throw Util.missingProperty("aid", "aid", reader),
                fromUid = fromUid,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data,
                feedCursor = feedCursor,
                flag = flag!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            return (this.constructorRef ?: run {
                // The parameter list is the seven fields, then the mask int, then the marker,
                // which is passed as null.
                val constructorRef = Alarm::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Instant::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
                constructorRef
            }).newInstance(
                aid ?: throw Util.missingProperty("aid", "aid", reader),
                fromUid,
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                data,
                feedCursor,
                flag,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all seven keys in a fixed order, and writes flag even when it equals its default.
     */
    override fun toJson(writer: JsonWriter, value_: Alarm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aid")
        stringAdapter.toJson(writer, value_.aid)
        writer.name("fromUid")
        nullableStringAdapter.toJson(writer, value_.fromUid)
        writer.name("createdAt")
        instantAdapter.toJson(writer, value_.createdAt)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("feedCursor")
        nullableStringAdapter.toJson(writer, value_.feedCursor)
        writer.name("flag")
        intAdapter.toJson(writer, value_.flag)
        writer.endObject()
    }
}
