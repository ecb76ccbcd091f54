/*
 * Reads and writes LiveCallConfig as JSON and keeps the class's Kotlin defaults for keys the JSON
 * omits. fromJson records in a bit mask which of the five keys it saw. When all five were present,
 * it calls the primary constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor, which is found once by reflection and cached in constructorRef. toJson always emits
 * the five keys in declaration order.
 */
package to.valreza.android.api.model.videoCall

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
internal class LiveCallConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveCallConfig>() {
    /**
     * Each position here is both the when-branch number in fromJson and a mask bit, as a power of
     * two: noticeText 1, showNotice 2, minMinutes 4, fee 8, state 16.
     */
    private val options: Options = Options.of(
        "noticeText",
        "showNotice",
        "minMinutes",
        "fee",
        "state"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "noticeText"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "showNotice"
        )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "minMinutes"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "state"
    )

    /**
     * Volatile so that a constructor found by one thread is seen by others; concurrent first calls
     * may each look it up, and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<LiveCallConfig>? = null

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("LiveCallConfig").append(')') }

    override fun fromJson(reader: JsonReader): LiveCallConfig {
        reader.beginObject()
        // The mask starts with every bit set, and any bit still set at the end tells the defaults
        // constructor to use that parameter's default. Example: JSON with only fee and state gives
        // -1 & ~8 & ~16 = -25, so noticeText, showNotice and minMinutes take their defaults.
        var mask = -1
        var showNotice: Boolean? = null
        var minMinutes: Int? = null
        var fee: Int? = null
        var state: String? = null
        var noticeText: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default "".
                    noticeText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    showNotice = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    minMinutes = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    fee = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    // state has no nullable form, so an explicit null throws; an absent key leaves
                    // bit 16 set and the default state is used instead.
                    state = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()
        // -32 means all five properties were read, so no defaults are needed
        return if (mask == -32) {
            // The cast on state holds because mask -32 means bit 16 was cleared, and that happens
            // only after a non-null read.
            LiveCallConfig(
                noticeText,
                showNotice,
                minMinutes,
                fee,
                state as String
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list must match the synthetic constructor: the five property
                // types, then the Int mask and the marker type; a mismatch throws
                // NoSuchMethodException on first use.
                localConstructor = LiveCallConfig::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { this@LiveCallConfigJsonAdapter.constructorRef = this }
            }

            // The trailing null fills the marker parameter, which only sets this constructor's
            // signature apart.
            localConstructor.newInstance(noticeText, showNotice, minMinutes, fee, state, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveCallConfig?) {
        var config: LiveCallConfig = value_ ?: run {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // If the writer's serializeNulls is off, Moshi drops null-valued pairs such as a null fee
        // instead of writing JSON null.
        writer.name("noticeText")
        nullableStringAdapter.toJson(writer, config.noticeText)
        writer.name("showNotice")
        nullableBooleanAdapter.toJson(writer, config.showNotice)
        writer.name("minMinutes")
        nullableIntAdapter.toJson(writer, config.minMinutes)
        writer.name("fee")
        nullableIntAdapter.toJson(writer, config.fee)
        writer.name("state")
        stringAdapter.toJson(writer, config.state)
        writer.endObject()
    }
}
