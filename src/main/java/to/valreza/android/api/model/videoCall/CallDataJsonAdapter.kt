/*
 * Converts CallData to and from JSON by hand with Moshi's streaming reader and writer. Reading
 * matches each key against a fixed option table and hands each value to a per-type adapter built
 * once per instance. It then checks that all six fields were seen. Writing emits the same six keys
 * in fixed order.
 */
package to.valreza.android.api.model.videoCall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallDataJsonAdapter(moshi: Moshi) : JsonAdapter<CallData>() {
    /**
     * Position in this list fixes the branch numbers in fromJson, from 0 for caller to 5 for
     * callId, so reordering names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "caller",
        "ringUntil",
        "calledOn",
        "fee",
        "callType",
        "callId"
    )

    /**
     * The trailing name only labels this adapter in error messages.
     */
    private val callerProfileAdapter: JsonAdapter<CallerProfile> =
        moshi.adapter(CallerProfile::class.java, kotlin.collections.emptySet(), "caller")
    /**
     * This one String adapter serves all four text fields, though it was requested under
     * ringUntil.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "ringUntil")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "fee")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CallData").append(')')
    }

    /**
     * Reads one JSON object; if a key repeats, its later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CallData {
        reader.beginObject()

        // Null here means not seen yet. A key sent as JSON null throws unexpectedNull at once,
        // while an absent key fails only after the loop.
        var caller: CallerProfile? = null
        var ringUntil: String? = null
        var calledOn: String? = null
        var fee: Int? = null
        var callType: String? = null
        var callId: String? = null

        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for any key not in the table.
            when (reader.selectName(options)) {
                0 -> caller = callerProfileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("caller", "caller", reader)

                1 -> ringUntil = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ringUntil", "ringUntil", reader)

                2 -> calledOn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("calledOn", "calledOn", reader)

                3 -> fee = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fee", "fee", reader)

                4 -> callType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("callType", "callType", reader)

                5 -> callId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("callId", "callId", reader)

                -1 -> {
                    // Unknown keys are dropped along with their value, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any field still null was never sent; for example, an object lacking fee throws
        // missingProperty naming fee.
        return CallData(
            caller = caller ?: throw Util.missingProperty("caller", "caller", reader),
            ringUntil = ringUntil ?: throw Util.missingProperty("ringUntil", "ringUntil", reader),
            calledOn = calledOn ?: throw Util.missingProperty("calledOn", "calledOn", reader),

            fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
            callType = callType ?: throw Util.missingProperty("callType", "callType", reader),
            callId = callId ?: throw Util.missingProperty("callId", "callId", reader)
        )
    }

    /**
     * Null is refused here, so callers that must write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CallData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("caller")
        callerProfileAdapter.toJson(writer, value.caller)

        writer.name("ringUntil")
        stringAdapter.toJson(writer, value.ringUntil)

        writer.name("calledOn")
        stringAdapter.toJson(writer, value.calledOn)

        writer.name("fee")
        intAdapter.toJson(writer, value.fee)

        writer.name("callType")
        stringAdapter.toJson(writer, value.callType)

        writer.name("callId")
        stringAdapter.toJson(writer, value.callId)

        writer.endObject()
    }
}
