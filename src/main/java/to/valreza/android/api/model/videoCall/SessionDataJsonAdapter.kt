/*
 * Converts SessionData to and from a JSON object with Moshi, using one key per constructor
 * property. fromJson reads the object's keys once and matches each one by position against the
 * options table. It decodes each value with one of three delegate adapters and records in a bit
 * mask which defaultable properties appeared. After the object closes, it checks the required
 * properties. The mask then decides between calling the primary constructor directly and calling
 * the reflected defaults constructor, which is cached in constructorRef. toJson writes every
 * property back under the same keys, in the same order.
 */
package to.valreza.android.api.model.videoCall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to fetch the delegate adapters. Apart from the cached
 * constructor, an instance keeps no state between calls, so a single adapter can serve any number
 * of reads and writes.
 */
class SessionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionData>() {
    /**
     * Each name's position here is the index selectName returns. The when branches, the mask bits,
     * the expected mask value and the constructor argument order all depend on it: referPage is 0
     * with bit 0x1, noticeText is 16 with bit 0x10000, and modifiedOn is 26. Inserting or
     * reordering a name means renumbering all of these together.
     */
    private val options = JsonReader.Options.of("referPage",
        "lastChargedOn",
        "rejectedReason",
        "closedReason",
        "closedReasonDetail",
        "closedByUid",
        "closedOn",
        "connectedOn",
        "acceptedOn",
        "calledOn",
        "createdOn",
        "timeIntervalToCheckCharge",
        "timeIntervalToCharge",
        "state",
        "heartsSent",
        "heartsChargedByFee",
        "noticeText",
        "minMinutes",
        "fee",
        "performer",
        "calleeUid",
        "callerUid",
        "callType",
        "ablyChannel",
        "agoraChannel",
        "callId",
        "modifiedOn")

    /**
     * Reads the ten optional strings at indices 0 to 9, plus noticeText, where a JSON null is kept
     * as null. The third argument is only the property name attached to this lookup; the adapter
     * is used for every one of these keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "referPage")

    /**
     * Shared by every required String property. Each branch that uses it rejects a null result
     * right away.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(),
        "createdOn")

    /**
     * Shared by the six required Int properties, which likewise reject a null result as soon as it
     * is read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(),
        "timeIntervalToCheckCharge")

    @Volatile
    private var constructorRef: Constructor<SessionData>? = null

    /**
     * The capacity 33 is exactly 21 + 11 + 1, the characters appended below, so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("SessionData").append(')')
    }

    /**
     * Keys may arrive in any order. An unknown key is skipped, and a key that appears twice keeps
     * its last value, since each branch simply overwrites its local. A required property that is
     * null fails while reading; one that is absent fails after the object closes.
     */
    override fun fromJson(reader: JsonReader): SessionData {
        // Fails unless the next token starts an object, so a JSON null or an array in this
        // position is rejected instead of being turned into a null result.
        reader.beginObject()
        var referPage: String? = null
        var lastChargedOn: String? = null
        var rejectedReason: String? = null
        var closedReason: String? = null
        var closedReasonDetail: String? = null
        var closedByUid: String? = null
        var closedOn: String? = null
        var connectedOn: String? = null
        var acceptedOn: String? = null
        var calledOn: String? = null
        var createdOn: String? = null
        var timeIntervalToCheckCharge: Int? = null
        var timeIntervalToCharge: Int? = null
        var state: String? = null
        var heartsSent: Int? = null
        var heartsChargedByFee: Int? = null
        var noticeText: String? = null
        var minMinutes: Int? = null
        var fee: Int? = null
        var performer: String? = null
        var calleeUid: String? = null
        var callerUid: String? = null
        var callType: String? = null
        var ablyChannel: String? = null
        var agoraChannel: String? = null
        var callId: String? = null
        var modifiedOn: String? = null
        // Starts with all 32 bits set. Reading an optional property clears the bit numbered by its
        // option index, so a bit still set means the constructor should use that parameter's
        // declared default. Required properties never change the mask.
        var mask0 = -1
        // Stops at the closing brace. An empty object leaves every local null and the mask at -1,
        // so it ends in missingProperty for createdOn, the first required argument checked.
        while (reader.hasNext()) {
            // Returns the matched index into options, or -1 when the name is not in the table.
            when (reader.selectName(options)) {
                // An explicit "referPage": null still clears bit 0x1, so the object gets null
                // rather than the declared default; only an absent key selects the default.
                0 -> {
                    referPage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lastChargedOn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    rejectedReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    closedReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    closedReasonDetail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    closedByUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    closedOn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    connectedOn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    acceptedOn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    calledOn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    createdOn = stringAdapter.fromJson(reader)
                    // A required key that is present with a null value fails here with
                    // unexpectedNull. An absent one is only caught later, when building the
                    // object, by missingProperty. Every required branch below follows this
                    // pattern.
                    if (createdOn == null) {
                        throw Util.unexpectedNull("createdOn", "createdOn", reader)
                    }
                }
                11 -> {
                    timeIntervalToCheckCharge = intAdapter.fromJson(reader)
                    if (timeIntervalToCheckCharge == null) {
                        throw Util.unexpectedNull("timeIntervalToCheckCharge",
                            "timeIntervalToCheckCharge",
                            reader)
                    }
                }
                12 -> {
                    timeIntervalToCharge = intAdapter.fromJson(reader)
                    if (timeIntervalToCharge == null) {
                        throw Util.unexpectedNull("timeIntervalToCharge", "timeIntervalToCharge", reader)
                    }
                }
                13 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
                14 -> {
                    heartsSent = intAdapter.fromJson(reader)
                    if (heartsSent == null) {
                        throw Util.unexpectedNull("heartsSent", "heartsSent", reader)
                    }
                }
                15 -> {
                    heartsChargedByFee = intAdapter.fromJson(reader)
                    if (heartsChargedByFee == null) {
                        throw Util.unexpectedNull("heartsChargedByFee", "heartsChargedByFee", reader)
                    }
                }
                16 -> {
                    noticeText = nullableStringAdapter.fromJson(reader)
                    // noticeText is the only defaultable property past index 9, which is why its
                    // bit, 0x10000, sits apart from the low ten bits.
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    minMinutes = intAdapter.fromJson(reader)
                    if (minMinutes == null) {
                        throw Util.unexpectedNull("minMinutes", "minMinutes", reader)
                    }
                }
                18 -> {
                    fee = intAdapter.fromJson(reader)
                    if (fee == null) {
                        throw Util.unexpectedNull("fee", "fee", reader)
                    }
                }
                19 -> {
                    performer = stringAdapter.fromJson(reader)
                    if (performer == null) {
                        throw Util.unexpectedNull("performer", "performer", reader)
                    }
                }
                20 -> {
                    calleeUid = stringAdapter.fromJson(reader)
                    if (calleeUid == null) {
                        throw Util.unexpectedNull("calleeUid", "calleeUid", reader)
                    }
                }
                21 -> {
                    callerUid = stringAdapter.fromJson(reader)
                    if (callerUid == null) {
                        throw Util.unexpectedNull("callerUid", "callerUid", reader)
                    }
                }
                22 -> {
                    callType = stringAdapter.fromJson(reader)
                    if (callType == null) {
                        throw Util.unexpectedNull("callType", "callType", reader)
                    }
                }
                23 -> {
                    ablyChannel = stringAdapter.fromJson(reader)
                    if (ablyChannel == null) {
                        throw Util.unexpectedNull("ablyChannel", "ablyChannel", reader)
                    }
                }
                24 -> {
                    agoraChannel = stringAdapter.fromJson(reader)
                    if (agoraChannel == null) {
                        throw Util.unexpectedNull("agoraChannel", "agoraChannel", reader)
                    }
                }
                25 -> {
                    callId = stringAdapter.fromJson(reader)
                    if (callId == null) {
                        throw Util.unexpectedNull("callId", "callId", reader)
                    }
                }
                26 -> {
                    modifiedOn = stringAdapter.fromJson(reader)
                    if (modifiedOn == null) {
                        throw Util.unexpectedNull("modifiedOn", "modifiedOn", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so the name is skipped first
                    // and then its whole value. Skipping only one of them would leave the reader
                    // misaligned for the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader sits just after this object, for example at
        // the next element of an enclosing array.
        reader.endObject()
        // 0xfffefc00 is the inverse of 0x3FF or 0x10000: bits 0 to 9 and bit 16 are cleared, and
        // every other bit is still set. Equality therefore means all eleven defaultable keys were
        // present, so no default is needed. Example: a payload lacking only closedOn leaves bit
        // 0x40 set, giving 0xfffefc40. The reflective branch then runs, and closedOn takes its
        // default.
        if (mask0 == 0xfffefc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SessionData(
                referPage = referPage,
                lastChargedOn = lastChargedOn,
                rejectedReason = rejectedReason,
                closedReason = closedReason,
                closedReasonDetail = closedReasonDetail,
                closedByUid = closedByUid,
                closedOn = closedOn,
                connectedOn = connectedOn,
                acceptedOn = acceptedOn,
                calledOn = calledOn,
                createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
                timeIntervalToCheckCharge = timeIntervalToCheckCharge ?: throw Util.missingProperty("timeIntervalToCheckCharge",
                    "timeIntervalToCheckCharge",
                    reader),
                timeIntervalToCharge = timeIntervalToCharge ?: throw Util.missingProperty("timeIntervalToCharge",
                    "timeIntervalToCharge",
                    reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                heartsSent = heartsSent ?: throw Util.missingProperty("heartsSent", "heartsSent", reader),
                heartsChargedByFee = heartsChargedByFee ?: throw Util.missingProperty("heartsChargedByFee",
                    "heartsChargedByFee",
                    reader),
                noticeText = noticeText,
                minMinutes = minMinutes ?: throw Util.missingProperty("minMinutes", "minMinutes", reader),
                fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
                performer = performer ?: throw Util.missingProperty("performer", "performer", reader),
                calleeUid = calleeUid ?: throw Util.missingProperty("calleeUid", "calleeUid", reader),
                callerUid = callerUid ?: throw Util.missingProperty("callerUid", "callerUid", reader),
                callType = callType ?: throw Util.missingProperty("callType", "callType", reader),
                ablyChannel = ablyChannel ?: throw Util.missingProperty("ablyChannel", "ablyChannel", reader),
                agoraChannel = agoraChannel ?: throw Util.missingProperty("agoraChannel",
                    "agoraChannel",
                    reader),
                callId = callId ?: throw Util.missingProperty("callId", "callId", reader),
                modifiedOn = modifiedOn ?: throw Util.missingProperty("modifiedOn", "modifiedOn", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (it has extra parameters)
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SessionData> =
                this.constructorRef ?:
                SessionData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    SessionData.RtmToken::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask at position 29 tells
            // the defaults constructor which parameters to replace with their defaults, and the
            // trailing null fills the marker slot. The looked-up signature matches this: 29
            // property types, with primitive int for the Int properties, then an int for the mask
            // and the marker class. Required values still pass through ?: throw, so a missing one
            // is reported by name before the constructor is invoked.
            return localConstructor.newInstance(
                referPage, // 0
                lastChargedOn, // 1
                rejectedReason, // 2
                closedReason, // 3
                closedReasonDetail, // 4
                closedByUid, // 5
                closedOn, // 6
                connectedOn, // 7
                acceptedOn, // 8
                calledOn, // 9
                createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader), // 10
                timeIntervalToCheckCharge ?:
                throw Util.missingProperty("timeIntervalToCheckCharge",
                    "timeIntervalToCheckCharge",
                    reader), // 11
                timeIntervalToCharge ?:
                throw Util.missingProperty("timeIntervalToCharge",
                    "timeIntervalToCharge",
                    reader), // 12
                state ?: throw Util.missingProperty("state", "state", reader), // 13
                heartsSent ?: throw Util.missingProperty("heartsSent", "heartsSent", reader), // 14
                heartsChargedByFee ?:
                throw Util.missingProperty("heartsChargedByFee", "heartsChargedByFee", reader), // 15
                noticeText, // 16
                minMinutes ?: throw Util.missingProperty("minMinutes", "minMinutes", reader), // 17
                fee ?: throw Util.missingProperty("fee", "fee", reader), // 18
                performer ?: throw Util.missingProperty("performer", "performer", reader), // 19
                calleeUid ?: throw Util.missingProperty("calleeUid", "calleeUid", reader), // 20
                callerUid ?: throw Util.missingProperty("callerUid", "callerUid", reader), // 21
                callType ?: throw Util.missingProperty("callType", "callType", reader), // 22
                ablyChannel ?: throw Util.missingProperty("ablyChannel", "ablyChannel", reader), // 23
                agoraChannel ?: throw Util.missingProperty("agoraChannel", "agoraChannel", reader), // 24
                callId ?: throw Util.missingProperty("callId", "callId", reader), // 25
                modifiedOn ?: throw Util.missingProperty("modifiedOn", "modifiedOn", reader), // 26
                null, // 27 imageUrl, not read: its mask bit stays set, so it takes its default
                null, // 28 rtmToken, likewise
                mask0, // 29
                null, // 30
            )
        }
    }

    /**
     * Always writes all 27 keys, in the same order as options. A null value_ is rejected, so a
     * caller that may hold null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SessionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties reach their delegate as null. Whether such a key then appears with a
        // null value depends on the writer's serializeNulls setting.
        writer.beginObject()
        // Each key string written here must match its entry in options exactly, so output read
        // back through fromJson lands in the same property.
        writer.name("referPage")
        nullableStringAdapter.toJson(writer, value_.referPage)

        writer.name("lastChargedOn")
        nullableStringAdapter.toJson(writer, value_.lastChargedOn)

        writer.name("rejectedReason")
        nullableStringAdapter.toJson(writer, value_.rejectedReason)

        writer.name("closedReason")
        nullableStringAdapter.toJson(writer, value_.closedReason)

        writer.name("closedReasonDetail")
        nullableStringAdapter.toJson(writer, value_.closedReasonDetail)

        writer.name("closedByUid")
        nullableStringAdapter.toJson(writer, value_.closedByUid)

        writer.name("closedOn")
        nullableStringAdapter.toJson(writer, value_.closedOn)

        writer.name("connectedOn")
        nullableStringAdapter.toJson(writer, value_.connectedOn)

        writer.name("acceptedOn")
        nullableStringAdapter.toJson(writer, value_.acceptedOn)

        writer.name("calledOn")
        nullableStringAdapter.toJson(writer, value_.calledOn)

        // Required properties are written with the non-null delegates, matching how fromJson reads
        // them, so a round trip keeps the same null rules.
        writer.name("createdOn")
        stringAdapter.toJson(writer, value_.createdOn)

        writer.name("timeIntervalToCheckCharge")
        intAdapter.toJson(writer, value_.timeIntervalToCheckCharge)

        writer.name("timeIntervalToCharge")
        intAdapter.toJson(writer, value_.timeIntervalToCharge)

        writer.name("state")
        stringAdapter.toJson(writer, value_.state)

        writer.name("heartsSent")
        intAdapter.toJson(writer, value_.heartsSent)

        writer.name("heartsChargedByFee")
        intAdapter.toJson(writer, value_.heartsChargedByFee)

        writer.name("noticeText")
        nullableStringAdapter.toJson(writer, value_.noticeText)

        writer.name("minMinutes")
        intAdapter.toJson(writer, value_.minMinutes)

        writer.name("fee")
        intAdapter.toJson(writer, value_.fee)

        writer.name("performer")
        stringAdapter.toJson(writer, value_.performer)

        writer.name("calleeUid")
        stringAdapter.toJson(writer, value_.calleeUid)

        writer.name("callerUid")
        stringAdapter.toJson(writer, value_.callerUid)

        writer.name("callType")
        stringAdapter.toJson(writer, value_.callType)

        writer.name("ablyChannel")
        stringAdapter.toJson(writer, value_.ablyChannel)

        writer.name("agoraChannel")
        stringAdapter.toJson(writer, value_.agoraChannel)

        writer.name("callId")
        stringAdapter.toJson(writer, value_.callId)

        writer.name("modifiedOn")
        stringAdapter.toJson(writer, value_.modifiedOn)

        // Closes the object without checking anything further. Each property has been written
        // exactly once, so the output never contains duplicate keys.
        writer.endObject()
    }
}
