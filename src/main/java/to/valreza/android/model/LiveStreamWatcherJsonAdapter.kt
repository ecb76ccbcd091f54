/*
 * Converts LiveStreamWatcher objects to and from JSON with Moshi, passing each property to an
 * adapter fetched once from the Moshi instance when the adapter is built. fromJson matches keys by
 * their position in options and keeps the last value seen for each key. After the object closes,
 * it builds the result through the primary constructor, or through a reflectively found
 * constructor that takes a bitmask when observingReason never appeared. That constructor is cached
 * in constructorRef. toJson writes all six properties in a fixed order, and a required property
 * that is null or absent ends reading with a throw.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class LiveStreamWatcherJsonAdapter(moshi: Moshi) : JsonAdapter<LiveStreamWatcher>() {
    /**
     * Position in this list is the index that selectName returns, so the numbered branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid", "uid", "liveId",
        "isOwner", "state", "observingReason",
    )
    /**
     * One String adapter serves uuid, uid and liveId alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "uuid",
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, kotlin.collections.emptySet(), "isOwner"
    )
    private val liveStreamWatcherStateAdapter:
            JsonAdapter<LiveStreamWatcherState> =
        moshi.adapter(
            LiveStreamWatcherState::class.java,
            kotlin.collections.emptySet(), "state",
        )
    /**
     * Unlike the other adapters, a null from this one is kept as a value, since observingReason
     * may be null.
     */
    private val nullableLiveStreamWatcherObservingReasonAdapter:
            JsonAdapter<LiveStreamWatcherObservingReason?> =
        moshi.adapter(
            LiveStreamWatcherObservingReason::class.java,
            kotlin.collections.emptySet(), "observingReason",
        )

    /**
     * Filled by the first fromJson call that needs the defaults constructor and reused after that;
     * Volatile so a stored value is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LiveStreamWatcher>? = null

    /**
     * The capacity matches the built text exactly: 21 + 17 + 1 = 39 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LiveStreamWatcher").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveStreamWatcher {
        reader.beginObject()
        // Nullable holders let an absent key be told apart from a read value; the checks after the
        // loop decide which absences throw.
        var uuid: String? = null; var uid: String? = null; var liveId: String? = null; var isOwner: Boolean? = null
        var state: LiveStreamWatcherState? = null
        var observingReason: LiveStreamWatcherObservingReason? = null
        // All 32 bits start set, and each set bit marks a constructor default still to apply; only
        // bit 5, for observingReason, is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays in
                    // step.
                    reader.skipName(); reader.skipValue()
                }
                // A JSON null for a required property throws at once, before the rest of the
                // object is read.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uuid", "uuid", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uid", "uid", reader)
                2 -> liveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "liveId", "liveId", reader)
                3 -> isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isOwner", "isOwner", reader)
                4 -> state = liveStreamWatcherStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state", "state", reader)
                5 -> {
                    // A JSON null here still counts as present, so null is passed explicitly
                    // instead of the default.
                    observingReason = nullableLiveStreamWatcherObservingReasonAdapter.fromJson(reader)
                    // Clear bit 5: observingReason was read, so its constructor default is not used
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        // Absent required properties are checked only after this, once the whole object is
        // consumed.
        reader.endObject()
        // All optional properties present: the primary constructor can be used directly
        if (mask0 == -33) {
            // Worked example: -1 and 0xffffffdf gives 0xffffffdf, which is -33 as an Int, so this
            // branch runs exactly when key 5 was read.
            return LiveStreamWatcher(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
                isOwner = isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                observingReason = observingReason,
            )
        } else {
            // Synthetic defaults constructor fills in the properties flagged in the mask
            val localConstructor: Constructor<LiveStreamWatcher> = this.constructorRef ?:
                LiveStreamWatcher::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, LiveStreamWatcherState::class.java,
                    LiveStreamWatcherObservingReason::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // When mask0 is still -1, bit 5 stays set, so the constructor supplies
            // observingReason's default instead of the null passed beside it.
            return localConstructor.newInstance(
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
                isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                observingReason, mask0,
                null,
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null; wrapping the adapter with nullSafe() allows
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: LiveStreamWatcher?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid"); stringAdapter.toJson(writer, value_.uuid)
        writer.name("uid"); stringAdapter.toJson(writer, value_.uid)
        writer.name("liveId"); stringAdapter.toJson(writer, value_.liveId)
        writer.name("isOwner"); booleanAdapter.toJson(writer, value_.isOwner)
        writer.name("state"); liveStreamWatcherStateAdapter.toJson(writer, value_.state)
        // The key is written even when observingReason is null; the value is left to the nullable
        // adapter.
        writer.name("observingReason")
        nullableLiveStreamWatcherObservingReasonAdapter.toJson(writer, value_.observingReason)
        writer.endObject()
    }
}
