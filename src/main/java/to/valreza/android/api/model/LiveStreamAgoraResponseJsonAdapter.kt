/*
 * Converts between a JSON object and LiveStreamAgoraResponse in both directions using Moshi.
 * Reading walks the object's keys through one fixed name table. Six fields are required, and a
 * null or absent value for any of them throws. Seven optional fields each clear one bit of an int
 * mask when their key is read. At the end, the mask picks the path: if every optional key
 * appeared, the primary constructor is called directly. Otherwise a reflected synthetic
 * constructor is called, and it applies the Kotlin defaults for the keys that were absent. Writing
 * emits all thirteen keys in the same fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class LiveStreamAgoraResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveStreamAgoraResponse>() {
    /**
     * The position of each name in this table is the index that selectName returns, so the
     * branches in fromJson depend on this exact order. The JSON key "userKey" feeds uid, and
     * "agoraChannel" feeds agoraChannelId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("liveId", "userKey", "title",
        "state", "needAdultConfirm", "target", "lowerLimitMembershipId", "startedAt", "updatedAt",
        "agoraChannel", "streamerUuid", "notice", "backgroundImage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "liveId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "needAdultConfirm")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lowerLimitMembershipId")

    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
        emptySet(), "startedAt")

    private val nullableLiveStreamBackgroundImagePayloadAdapter:
            JsonAdapter<LiveStreamBackgroundImagePayload?> =
        moshi.adapter(LiveStreamBackgroundImagePayload::class.java, emptySet(), "backgroundImage")

    /**
     * Lazily filled cache for the synthetic defaults constructor, so reflection runs at most once
     * per adapter in the common case. Volatile makes the stored reference visible across threads.
     * Two threads racing would both look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LiveStreamAgoraResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LiveStreamAgoraResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveStreamAgoraResponse {
        var liveId: String? = null
        var uid: String? = null
        var title: String? = null
        var state: String? = null
        var needAdultConfirm: Boolean? = null
        var target: String? = null
        var lowerLimitMembershipId: String? = null
        var startedAt: Instant? = null
        var updatedAt: Instant? = null
        var agoraChannelId: String? = null
        var streamerUuid: String? = null
        var notice: String? = null
        var backgroundImage: LiveStreamBackgroundImagePayload? = null
        // All bits start set. Each optional field clears the bit at its constructor parameter
        // index, so lowerLimitMembershipId (parameter 6) clears 0x40 and backgroundImage
        // (parameter 12) clears 0x1000. A bit still set tells the synthetic constructor to use
        // that parameter's default.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys missing from the options table are consumed along with their values and
                    // ignored, so extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required key present with a JSON null fails at once. The exception names
                    // both the Kotlin property and the JSON key, for example uid and userKey.
                    liveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveId",
                        "liveId", reader)
                }
                1 -> {
                    uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                        "userKey", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                3 -> {
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                }
                4 -> {
                    needAdultConfirm = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("needAdultConfirm", "needAdultConfirm", reader)
                }
                5 -> {
                    target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
                        "target", reader)
                }
                6 -> {
                    lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is an explicit null. In that
                    // case null is passed to the constructor instead of the property's default.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    startedAt = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    updatedAt = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    agoraChannelId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    streamerUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    notice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    backgroundImage = nullableLiveStreamBackgroundImagePayloadAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFE03F is the starting mask with bits 6 through 12 cleared, meaning all seven
        // optional keys were read. If only "notice" is absent, bit 0x800 stays set, the mask is
        // 0xFFFFE83F, and control falls through to the synthetic constructor.
        if (mask == 0xFFFFE03F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LiveStreamAgoraResponse(
                liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
                uid = uid ?: throw Util.missingProperty("uid", "userKey", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                needAdultConfirm = needAdultConfirm ?:
                        throw Util.missingProperty("needAdultConfirm", "needAdultConfirm", reader),
                target = target ?: throw Util.missingProperty("target", "target", reader),
                lowerLimitMembershipId = lowerLimitMembershipId,
                startedAt = startedAt,
                updatedAt = updatedAt,
                agoraChannelId = agoraChannelId,
                streamerUuid = streamerUuid,
                notice = notice,
                backgroundImage = backgroundImage
            )
        }
        // The signature lists the thirteen declared parameter types, followed by the int mask and
        // the marker type that Kotlin appends to a constructor with default arguments. The
        // primitive boolean matches the non-null needAdultConfirm.
        val localConstructor: Constructor<LiveStreamAgoraResponse> = this.constructorRef ?:
        LiveStreamAgoraResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, Instant::class.java, Instant::class.java,
            String::class.java, String::class.java, String::class.java,
            LiveStreamBackgroundImagePayload::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).
                also { this.constructorRef = it }
        // Call the synthetic constructor with a mask and a default ctor marker
        return localConstructor.newInstance(
            liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
            uid ?: throw Util.missingProperty("uid", "userKey", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            state ?: throw Util.missingProperty("state", "state", reader),
            needAdultConfirm ?:
                    throw Util.missingProperty("needAdultConfirm", "needAdultConfirm", reader),
            target ?: throw Util.missingProperty("target", "target", reader),
            lowerLimitMembershipId,
            startedAt,
            updatedAt,
            agoraChannelId,
            streamerUuid,
            notice,
            backgroundImage,
            mask,
            null)
    }

    /**
     * Always writes every key, including the optional ones. Whether a null optional value appears
     * as a JSON null depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: LiveStreamAgoraResponse?) {
        if (value == null) {
            // This adapter rejects a null root value. Callers that must write null have to wrap it
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveId")
        stringAdapter.toJson(writer, value.liveId)

        writer.name("userKey")
        stringAdapter.toJson(writer, value.uid)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("state")
        stringAdapter.toJson(writer, value.state)

        writer.name("needAdultConfirm")
        booleanAdapter.toJson(writer, value.needAdultConfirm)

        writer.name("target")
        stringAdapter.toJson(writer, value.target)

        writer.name("lowerLimitMembershipId")
        nullableStringAdapter.toJson(writer, value.lowerLimitMembershipId)

        writer.name("startedAt")
        nullableInstantAdapter.toJson(writer, value.startedAt)

        writer.name("updatedAt")
        nullableInstantAdapter.toJson(writer, value.updatedAt)

        writer.name("agoraChannel")
        nullableStringAdapter.toJson(writer, value.agoraChannelId)

        writer.name("streamerUuid")
        nullableStringAdapter.toJson(writer, value.streamerUuid)

        writer.name("notice")
        nullableStringAdapter.toJson(writer, value.notice)

        writer.name("backgroundImage")
        nullableLiveStreamBackgroundImagePayloadAdapter.toJson(writer, value.backgroundImage)
        writer.endObject()
    }

}
