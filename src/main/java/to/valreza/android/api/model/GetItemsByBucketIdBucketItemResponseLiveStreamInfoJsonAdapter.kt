/*
 * Reads and writes GetItemsByBucketIdBucketItemResponseLiveStreamInfo as a JSON object through
 * Moshi's streaming API. fromJson matches each key against a fixed name table and hands value
 * parsing to per-type adapters created once from Moshi, recording in a bit mask which optional
 * keys appeared. If every optional key appeared it calls the primary constructor; otherwise it
 * calls the Kotlin default-argument constructor through a cached reflective handle, so absent
 * fields take their declared defaults. toJson writes the nine properties in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

class GetItemsByBucketIdBucketItemResponseLiveStreamInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetItemsByBucketIdBucketItemResponseLiveStreamInfo>() {

    /**
     * selectName returns a key's position in this table, so this order must match the branch
     * numbers in fromJson and the bit positions in mask0. Reordering it would route values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("liveId", "userKey", "title",
        "state", "needAdultConfirm", "target", "lowerLimitMembershipId", "startedAt", "updatedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "liveId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "needAdultConfirm")

    /**
     * Kept apart from stringAdapter because here a JSON null is accepted and stored as null rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lowerLimitMembershipId")

    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
        emptySet(), "startedAt")

    @Volatile
    private var constructorRef: Constructor<GetItemsByBucketIdBucketItemResponseLiveStreamInfo>? =
        null

    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("GetItemsByBucketIdBucketItemResponseLiveStreamInfo")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): GetItemsByBucketIdBucketItemResponseLiveStreamInfo {
        var liveId: String? = null
        var userKey: String? = null
        var title: String? = null
        var state: String? = null
        var needAdultConfirm: Boolean? = null
        var target: String? = null
        var lowerLimitMembershipId: String? = null
        var startedAt: Instant? = null
        var updatedAt: Instant? = null
        // Starts with every bit set. Reading lowerLimitMembershipId, startedAt and updatedAt
        // clears bits 6, 7 and 8, so a bit still set means that key was absent and its default
        // applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    liveId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here with unexpectedNull; an
                    // absent key fails later with missingProperty.
                    if (liveId == null) {
                        throw Util.unexpectedNull("liveId", "liveId",
                            reader)
                    }
                }
                1 -> {
                    userKey = stringAdapter.fromJson(reader)
                    if (userKey == null) {
                        throw Util.unexpectedNull("userKey", "userKey", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
                4 -> {
                    needAdultConfirm = booleanAdapter.fromJson(reader)
                    if (needAdultConfirm == null) {
                        throw Util.unexpectedNull("needAdultConfirm", "needAdultConfirm", reader)
                    }
                }
                5 -> {
                    target = stringAdapter.fromJson(reader)
                    if (target == null) {
                        throw Util.unexpectedNull("target", "target", reader)
                    }
                }
                6 -> {
                    lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on as null instead of taking the default.
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    startedAt = nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    updatedAt = nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 6, 7 and 8 cleared is -1 - 64 - 128 - 256 = -449, which means all three
        // optional keys were present.
        if (mask0 == -449) {
            return GetItemsByBucketIdBucketItemResponseLiveStreamInfo(
                liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
                userKey = userKey ?: throw Util.missingProperty("userKey", "userKey",
                    reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                needAdultConfirm = needAdultConfirm ?: throw Util.missingProperty(
                    "needAdultConfirm", "needAdultConfirm", reader),
                target = target ?: throw Util.missingProperty("target", "target",
                    reader),
                lowerLimitMembershipId = lowerLimitMembershipId,
                startedAt = startedAt,
                updatedAt = updatedAt
            )
        } else {
            // The default-argument constructor takes the nine fields in declaration order, then
            // the mask, then a marker parameter. This type list must follow that exact order.
            val localConstructor = this.constructorRef
                ?: GetItemsByBucketIdBucketItemResponseLiveStreamInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Instant::class.java, Instant::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // For example, input without startedAt leaves bit 7 set (mask -321), so the
            // constructor ignores the null passed for startedAt and uses its default. The trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
                userKey ?: throw Util.missingProperty("userKey", "userKey", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                needAdultConfirm ?: throw Util.missingProperty(
                    "needAdultConfirm", "needAdultConfirm", reader),
                target ?: throw Util.missingProperty("target", "target", reader),
                lowerLimitMembershipId,
                startedAt,
                updatedAt,
                mask0,
                null
            )
        }
    }

    /**
     * Emits the nine properties in the same order as the options table, using the same per-type
     * adapters as fromJson.
     */
    override fun toJson(writer: JsonWriter,
            value_: GetItemsByBucketIdBucketItemResponseLiveStreamInfo?) {
        // A null value is rejected rather than written as JSON null; the adapter must be wrapped
        // with nullSafe() to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveId")
        stringAdapter.toJson(writer, value_.liveId)
        writer.name("userKey")
        stringAdapter.toJson(writer, value_.userKey)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("needAdultConfirm")
        booleanAdapter.toJson(writer, value_.needAdultConfirm)
        writer.name("target")
        stringAdapter.toJson(writer, value_.target)
        writer.name("lowerLimitMembershipId")
        nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
        writer.name("startedAt")
        nullableInstantAdapter.toJson(writer, value_.startedAt)
        writer.name("updatedAt")
        nullableInstantAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
