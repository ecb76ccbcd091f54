/*
 * Converts LiveCallInvitation to and from JSON objects with Moshi. It reads keys by their position
 * in a fixed name table and writes them back in that same order. While reading, each field goes
 * into a local nullable slot and unknown keys are skipped. The object is built only after the
 * closing brace, so keys may arrive in any order. Every field except profileUrl is required: a
 * null value fails as soon as it is read, while an absent key fails only after the whole object
 * has been consumed.
 */
package to.valreza.android.api.model.videoCall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class LiveCallInvitationJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveCallInvitation>() {
    /**
     * The index order here is the contract with the when branches in fromJson: selectName returns
     * 0 for callId through 7 for calleeId, and -1 for any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("callId", "callType",
            "profileUrl", "callerName", "callTypeDes", "fee", "callerId", "calleeId")

    /**
     * One non-null String adapter serves callId, callerName, callTypeDes, callerId and calleeId;
     * the last argument names the field in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "callId")

    private val callTypeAdapter: JsonAdapter<CallType> = moshi.adapter(CallType::class.java,
            emptySet(), "callType")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "profileUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")

    /**
     * The capacity of 40 equals the text length: 21 for the prefix, 18 for the class name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("LiveCallInvitation").append(')') }

    public override fun fromJson(reader: JsonReader): LiveCallInvitation {
        // Null here means the key has not been seen yet; fee is a boxed Int so that absence can be
        // told apart from zero.
        var callId: String? = null
        var callType: CallType? = null
        var profileUrl: String? = null
        var callerName: String? = null
        var callTypeDes: String? = null
        var fee: Int? = null
        var callerId: String? = null
        var calleeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    callId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId",
                            "callId", reader)
                }
                1 -> {
                    callType = callTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callType",
                            "callType", reader)
                }
                2 -> {
                    profileUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    callerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callerName",
                            "callerName", reader)
                }
                4 -> {
                    callTypeDes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callTypeDes",
                            "callTypeDes", reader)
                }
                5 -> {
                    fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee",
                            reader)
                }
                6 -> {
                    callerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callerId",
                            "callerId", reader)
                }
                7 -> {
                    calleeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calleeId",
                            "calleeId", reader)
                }
            }
        }
        reader.endObject()
        return LiveCallInvitation(
                callId = callId ?: throw Util.missingProperty("callId", "callId", reader),
                callType = callType ?: throw Util.missingProperty("callType", "callType",
                reader), profileUrl = profileUrl, callerName = callerName ?: throw Util.missingProperty("callerName",
                "callerName", reader), callTypeDes = callTypeDes ?: throw Util.missingProperty("callTypeDes",
                "callTypeDes", reader), fee = fee ?: throw Util.missingProperty("fee", "fee",
                reader), callerId = callerId ?: throw Util.missingProperty("callerId", "callerId",
                reader), calleeId = calleeId ?: throw Util.missingProperty("calleeId", "calleeId",
                reader))
    }

    public override fun toJson(writer: JsonWriter, value_: LiveCallInvitation?) {
        if (value_ == null) {
            // A null invitation is refused outright; callers that want null output must use the
            // nullSafe wrapper, as the message states.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("callId")
        stringAdapter.toJson(writer, value_.callId)
        writer.name("callType")
        callTypeAdapter.toJson(writer, value_.callType)
        writer.name("profileUrl")
        nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.name("callerName")
        stringAdapter.toJson(writer, value_.callerName)
        writer.name("callTypeDes")
        stringAdapter.toJson(writer, value_.callTypeDes)
        writer.name("fee")
        intAdapter.toJson(writer, value_.fee)
        writer.name("callerId")
        stringAdapter.toJson(writer, value_.callerId)
        writer.name("calleeId")
        stringAdapter.toJson(writer, value_.calleeId)
        writer.endObject()
    }
}
