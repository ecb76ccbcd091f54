/*
 * Converts LiveCallCurrentState to and from JSON with Moshi. fromJson reads the object's fields by
 * name and records which ones were present in a bitmask. When all five are present it calls the
 * primary constructor. Otherwise it calls the Kotlin defaults constructor, so absent fields take
 * their declared defaults. toJson always writes all five fields in a fixed order. The delegate
 * adapters are obtained once from the Moshi instance when the adapter is built.
 */
package to.valreza.android.ably

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.videoCall.SessionData

class LiveCallAblyPresenceMessage_LiveCallCurrentStateJsonAdapter(moshi: Moshi) : JsonAdapter<LiveCallAblyPresenceMessage.LiveCallCurrentState>() {

    override fun fromJson(reader: JsonReader): LiveCallAblyPresenceMessage.LiveCallCurrentState {
        var fromUid: String? = null
        // These are only placeholders. For an absent field, its mask bit stays set and the
        // defaults constructor uses the declared default (true, or "available") instead.
        var sendingAudio = false
        var sendingVideo = false
        var availability: String? = null
        var sessionData: SessionData? = null
        // Starts with every bit set. Each field read clears its own bit: 0x1 fromUid, 0x2
        // sendingAudio, 0x4 sendingVideo, 0x8 availability, 0x10 sessionData.
        var mask = -1

        // Makes an explicit JSON null for a non-null boolean field throw the exception built by
        // Util.unexpectedNull instead of being accepted.
        fun <T : Any> JsonReader.readNonNull(name: String, adapter: JsonAdapter<T>): T =
            adapter.fromJson(this) ?: throw Util.unexpectedNull(name, name, this)

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the field's index in options, or -1 for a name that is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fromUid = stringAdapter.fromJson(reader)
                    .also { mask = mask and 0x1.inv() }
                1 -> sendingAudio = reader.readNonNull("sendingAudio", booleanAdapter)
                    .also { mask = mask and 0x2.inv() }
                2 -> sendingVideo = reader.readNonNull("sendingVideo", booleanAdapter)
                    .also { mask = mask and 0x4.inv() }
                // An explicit JSON null still clears the bit, so "availability": null gives a null
                // availability instead of the "available" default.
                3 -> availability = stringAdapter.fromJson(reader)
                    .also { mask = mask and 0x8.inv() }
                4 -> sessionData = sessionDataAdapter.fromJson(reader)
                    .also { mask = mask and 0x10.inv() }
            }
        }
        reader.endObject()

        // With all five bits cleared, -1 becomes binary ...11100000, which is -32. Any missing
        // field leaves its bit set, so the check fails.
        return if (mask == -32) {
            // All parameters present
            LiveCallAblyPresenceMessage.LiveCallCurrentState(
                fromUid = fromUid,
                sendingAudio = sendingAudio,
                sendingVideo = sendingVideo,
                availability = availability,
                sessionData = sessionData,
            )
        } else {
            // The reflective constructor lookup is cached in constructorRef after the first use,
            // so later calls with missing fields skip it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LiveCallAblyPresenceMessage.LiveCallCurrentState> =
                constructorRef ?: LiveCallAblyPresenceMessage.LiveCallCurrentState::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    SessionData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace. For example,
            // JSON {"fromUid":"a"} gives mask -2, so every field except fromUid takes its default.
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                fromUid,
                sendingAudio,
                sendingVideo,
                availability,
                sessionData,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected because this adapter only writes non-null states; wrapping it with
     * nullSafe() handles nulls.
     */
    override fun toJson(writer: JsonWriter, value_: LiveCallAblyPresenceMessage.LiveCallCurrentState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromUid")
        stringAdapter.toJson(writer, value_.fromUid)
        writer.name("sendingAudio")
        booleanAdapter.toJson(writer, value_.sendingAudio)
        writer.name("sendingVideo")
        booleanAdapter.toJson(writer, value_.sendingVideo)
        writer.name("availability")
        stringAdapter.toJson(writer, value_.availability)
        writer.name("sessionData")
        sessionDataAdapter.toJson(writer, value_.sessionData)
        writer.endObject()
    }

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(")
        append("LiveCallAblyPresenceMessage.LiveCallCurrentState")
        append(')')
    }

    /**
     * The order of these names sets the indices 0 to 4 matched in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fromUid", "sendingAudio", "sendingVideo", "availability", "sessionData")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<LiveCallAblyPresenceMessage.LiveCallCurrentState>? = null

    /**
     * Shared by fromUid and availability; it accepts and writes JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fromUid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "sendingAudio")

    private val sessionDataAdapter: JsonAdapter<SessionData?> = moshi.adapter(SessionData::class.java, emptySet(), "sessionData")
}
