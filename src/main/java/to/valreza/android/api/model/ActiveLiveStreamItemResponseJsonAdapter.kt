/*
 * Converts ActiveLiveStreamItemResponse to and from JSON with Moshi, delegating each field to a
 * child adapter built once in the constructor. Reading gathers fields into nullable locals. It
 * then calls the primary constructor, or a reflective synthetic constructor that applies the
 * startedAt default when that key was absent. Writing emits all five keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import to.valreza.android.model.Profile
import java.lang.reflect.Constructor

internal class ActiveLiveStreamItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveLiveStreamItemResponse>() {
    /**
     * The index order here is what selectName returns and what the when branches in fromJson match
     * on, so reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userKey", "liveId", "user", "startedAt", "target")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "uid")
    private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, setOf<Annotation>(),
        "profile")
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
        setOf<Annotation>(), "startedAt")
    @Volatile
    private var constructorRef: Constructor<ActiveLiveStreamItemResponse>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ActiveLiveStreamItemResponse").append(')')
    }

    /**
     * With duplicate keys the later value wins. A JSON null on a required key throws at once,
     * while a required key never seen throws only after the object ends.
     */
    override fun fromJson(reader: JsonReader): ActiveLiveStreamItemResponse {
        // Bit mask of properties whose default value is used (bit 3: startedAt)
        var mask0 = -1

        var uid: String? = null
        var liveId: String? = null
        var profile: Profile? = null
        var startedAt: Instant? = null
        var target: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "userKey", reader)
                1 -> liveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveId", "liveId", reader)
                2 -> profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "user", reader)
                3 -> {
                    startedAt = nullableInstantAdapter.fromJson(reader)
                    // 0xFFFFFFF7 clears bit 3 (value 8), so -1 becomes -9, marking startedAt as
                    // supplied even when its JSON value was null.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)

                -1 -> {
                    // Unknown keys are skipped along with their values, so parsing continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when startedAt was read. Every argument is then known, and the plain
        // constructor runs without reflection.
        if (mask0 == 0xFFFFFFF7.toInt()) {
            return ActiveLiveStreamItemResponse(
                uid = uid ?: throw Util.missingProperty("uid", "userKey", reader),
                liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
                profile = profile ?: throw Util.missingProperty("profile", "user", reader),
                startedAt = startedAt,
                target = target ?: throw Util.missingProperty("target", "target", reader)
            )
        } else {
            // Here startedAt was absent and mask0 is still -1. The Kotlin-generated constructor
            // takes that mask plus a marker argument and uses the default null for startedAt.
            val localConstructor: Constructor<ActiveLiveStreamItemResponse> = this.constructorRef
                ?: ActiveLiveStreamItemResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Profile::class.java, Instant::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                uid ?: throw Util.missingProperty("uid", "userKey", reader),  // 0
                liveId ?: throw Util.missingProperty("liveId", "liveId", reader),  // 1
                profile ?: throw Util.missingProperty("profile", "user", reader),  // 2
                startedAt,  // 3
                target ?: throw Util.missingProperty("target", "target", reader),  // 4
                mask0,                // (mask) 5
                null                                                          // ctor marker 6
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActiveLiveStreamItemResponse?) {
        // Non-null contract: callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")

        writer.beginObject()
        writer.name("userKey")
        stringAdapter.toJson(writer, value_.uid)

        writer.name("liveId")
        stringAdapter.toJson(writer, value_.liveId)

        writer.name("user")
        profileAdapter.toJson(writer, value_.profile)

        // startedAt is always named and passed to the writer, even when null; the writer's own
        // null setting decides what appears.
        writer.name("startedAt")
        nullableInstantAdapter.toJson(writer, value_.startedAt)

        writer.name("target")
        stringAdapter.toJson(writer, value_.target)

        writer.endObject()
    }
}
