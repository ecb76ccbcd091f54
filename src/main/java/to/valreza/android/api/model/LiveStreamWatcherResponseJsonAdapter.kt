/*
 * Reads and writes LiveStreamWatcherResponse as a JSON object with Moshi. fromJson walks the
 * object once, matching each key by its index in options and collecting values in locals. A bit
 * mask records which of the two defaulted fields appeared. The instance is then built either
 * directly or through the Kotlin defaults constructor, which is looked up once and cached in
 * constructorRef. toJson writes all seven keys in a fixed order and uses userKey as the name for
 * uid.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LiveStreamWatcherResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveStreamWatcherResponse>() {
    /**
     * Order matters: selectName returns a key's position in this list, and the branches in
     * fromJson depend on these indexes, where 1 stands for userKey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "userKey", "liveId",
            "isOwner", "state", "observingReason", "membershipToJoin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isOwner")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "observingReason")

    private val nullableMembershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse?> =
            moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "membershipToJoin")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("LiveStreamWatcherResponse").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<LiveStreamWatcherResponse>? = null

    override fun fromJson(reader: JsonReader): LiveStreamWatcherResponse {
        var uuid: String? = null
        var uid: String? = null
        var liveId: String? = null
        var isOwner: Boolean? = null
        var state: String? = null
        var observingReason: String? = null
        var membershipToJoin: MembershipPlanResponse? = null
        // Starts with all bits set, and a set bit means the parameter was not seen and takes its
        // default. Only bit 5 (observingReason) and bit 6 (membershipToJoin) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Required fields throw at once on an explicit JSON null. A key that is absent is
            // caught only after the loop.
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                    "userKey", reader)
                2 -> liveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveId",
                    "liveId", reader)
                3 -> isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
                    "isOwner", reader)
                4 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                    "state", reader)
                5 -> {
                    observingReason = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    membershipToJoin = nullableMembershipPlanResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both optional keys are seen, -1 and 0xdf and 0xbf gives 0xffffff9f. If only
        // observingReason appears, the mask is 0xffffffdf, so the reflective path runs and the
        // still-set bit 6 makes membershipToJoin take its default.
        if (mask0 == 0xffffff9f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LiveStreamWatcherResponse(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                uid = uid ?: throw Util.missingProperty("uid", "userKey", reader),
                liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
                isOwner = isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                observingReason = observingReason,
                membershipToJoin = membershipToJoin
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: LiveStreamWatcherResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, MembershipPlanResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing arguments are the mask and the null marker the defaults constructor
            // expects. Missing required fields still throw while the arguments are evaluated,
            // before the call.
            return localConstructor.newInstance(
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                uid ?: throw Util.missingProperty("uid", "userKey", reader),
                liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
                isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                observingReason,
                membershipToJoin,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveStreamWatcherResponse?) {
        if (value_ == null) {
            // A null value must go through a nullSafe wrapper, because this adapter refuses it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        // The property uid is written under the JSON name userKey, matching the read side.
        writer.name("userKey")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("liveId")
        stringAdapter.toJson(writer, value_.liveId)
        writer.name("isOwner")
        booleanAdapter.toJson(writer, value_.isOwner)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("observingReason")
        nullableStringAdapter.toJson(writer, value_.observingReason)
        writer.name("membershipToJoin")
        nullableMembershipPlanResponseAdapter.toJson(writer, value_.membershipToJoin)
        writer.endObject()
    }
}
