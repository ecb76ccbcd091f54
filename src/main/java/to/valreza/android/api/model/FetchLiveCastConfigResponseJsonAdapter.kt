/*
 * Converts FetchLiveCastConfigResponse to and from JSON with four optional keys. fromJson reads
 * each known key through a nullable adapter for its type and records which keys appeared in the
 * bit mask mask0. If all four appeared, it calls the constructor directly. Otherwise it calls the
 * Kotlin defaults constructor by reflection, so absent keys take their declared defaults. That
 * constructor is looked up once and cached in constructorRef.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchLiveCastConfigResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchLiveCastConfigResponse>() {

    /**
     * The order of these names fixes indices 0 to 3 in fromJson's when. Index n pairs with bit n
     * of mask0, so reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "lowerLimitMembership",
        "notice",
        "backgroundImage"
    )

    /**
     * This single String adapter serves both title and notice.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "title"
    )

    private val nullableMembershipPlanResponseAdapter: JsonAdapter<MembershipPlanResponse?> =
        moshi.adapter<MembershipPlanResponse?>(
            MembershipPlanResponse::class.java,
            emptySet(),
            "lowerLimitMembership"
        )

    private val nullableLiveStreamBackgroundImagePayloadAdapter: JsonAdapter<LiveStreamBackgroundImagePayload?> =
        moshi.adapter<LiveStreamBackgroundImagePayload?>(
            LiveStreamBackgroundImagePayload::class.java,
            emptySet(),
            "backgroundImage"
        )

    /**
     * Volatile makes a constructor cached by one thread visible to others. Concurrent first calls
     * may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FetchLiveCastConfigResponse>? = null

    override fun toString(): String {
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("FetchLiveCastConfigResponse")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FetchLiveCastConfigResponse {
        // mask0 starts with every bit set. Clearing bit n marks that parameter n was read from
        // JSON, and in the defaults constructor a still-set bit means use the default.
        var mask0 = -1
        reader.beginObject()
        var title: String? = null
        var lowerLimitMembership: MembershipPlanResponse? = null
        var notice: String? = null
        var backgroundImage: LiveStreamBackgroundImagePayload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // title is null safe
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lowerLimitMembership = nullableMembershipPlanResponseAdapter.fromJson(reader)
                    // lowerLimitMembership is null safe
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    notice = nullableStringAdapter.fromJson(reader)
                    // notice is null safe
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    backgroundImage = nullableLiveStreamBackgroundImagePayloadAdapter.fromJson(reader)
                    // backgroundImage is null safe
                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four low bits are cleared, mask0 equals 0xFFFFFFF0. For example, if only title
        // and notice are present, bits 0 and 2 are cleared, giving 0xFFFFFFFA. The reflective path
        // then runs, and lowerLimitMembership and backgroundImage take their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            FetchLiveCastConfigResponse(
                title = title,
                lowerLimitMembership = lowerLimitMembership,
                notice = notice,
                backgroundImage = backgroundImage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FetchLiveCastConfigResponse> = this.constructorRef ?:
            FetchLiveCastConfigResponse::class.java.getDeclaredConstructor(
                String::class.java, MembershipPlanResponse::class.java,
                String::class.java, LiveStreamBackgroundImagePayload::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // mask0 tells the defaults constructor which arguments to replace, and the trailing
            // null fills its marker parameter.
            localConstructor.newInstance(
                title,
                lowerLimitMembership,
                notice,
                backgroundImage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FetchLiveCastConfigResponse?) {
        // A null value is rejected here, so writing null needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in the same order as options, each passing its possibly null
        // value to its adapter.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("lowerLimitMembership")
        nullableMembershipPlanResponseAdapter.toJson(writer, value.lowerLimitMembership)
        writer.name("notice")
        nullableStringAdapter.toJson(writer, value.notice)
        writer.name("backgroundImage")
        nullableLiveStreamBackgroundImagePayloadAdapter.toJson(writer, value.backgroundImage)
        writer.endObject()
    }
}
